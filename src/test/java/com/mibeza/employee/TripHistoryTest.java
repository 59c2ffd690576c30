/*
 * Checks the trip-history screen: which days it lists and in what order, how each day's one or two
 * trips and their statuses read and are coloured, and what happens when loads change or fail.
 * Expected dates are worked out from today's date, so the tests hold whatever day they run on. One
 * test puts a MockWebServer proxy in front of the real backend, so that later loads of the screen
 * get a trimmed answer, and another points the app at a port nothing listens on.
 */
package com.mibeza.employee;

import static app.AppRun.idleUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.AppRun;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.mibeza.employee.ui.tripHistory.TripHistoryActivity;
import com.mibeza.transportrider.R;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Trip history against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // all the days in view
public class TripHistoryTest {
    /**
     * Base URL of the backend; the proxy in rowsReboundOnReturnShowOnlyTheirOwnTrips forwards
     * requests to it.
     */
    private String standIn;

    @Before
    public void setUp() throws Exception {
        standIn = AppRun.useStandInServer();
        AppRun.loginAs("asha.rao", "asha123");
    }

    private static String text(View row, int id) {
        // Throws a ClassCastException if the id is not a TextView in that row.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void daysInRangeNewestFirstWithTwoTripsAndStatusColour() throws Exception {
        TripHistoryActivity history = Robolectric.buildActivity(TripHistoryActivity.class).setup().get();
        RecyclerView days = history.findViewById(R.id.rcList);
        // Asha's trips are 14 and 7 days ago, yesterday, today (two) and tomorrow; the range ends with this month.
        LocalDate today = LocalDate.now();
        List<String> expected = new ArrayList<>();
        // Offsets run newest first, tomorrow to a fortnight ago, which is the order the list must
        // show.
        for (int offset : new int[] {1, 0, -1, -7, -14}) {
            LocalDate day = today.plusDays(offset);
            // Past days are always kept; a day not in the past is kept only in the current month.
            // On the 31st, tomorrow falls in the next month and is left out, leaving four rows.
            if (day.getMonth() == today.getMonth() || offset < 0) expected.add(day.format(DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH)));
        }
        // Counts laid-out children, so every row must fit; the 1200dp height makes room for all
        // five.
        idleUntil(() -> days.getChildCount() == expected.size());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < days.getChildCount(); i++) shown.add(text(days.getChildAt(i), R.id.tvDate));
        assertEquals(expected, shown);
        View todayRow = days.getChildAt(expected.indexOf(today.format(DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH))));
        // Today's row carries both trips, each label followed by its status.
        assertEquals("T101(Pick Up) Assigned T102(Drop) Assigned", text(todayRow, R.id.tvTrip1) + " " + text(todayRow, R.id.tvTrip1Status)
            + " " + text(todayRow, R.id.tvTrip2) + " " + text(todayRow, R.id.tvTrip2Status));
        // The oldest day, 14 days ago, is the last row and the one marked Absent.
        TextView absent = days.getChildAt(days.getChildCount() - 1).findViewById(R.id.tvTrip1Status);
        assertEquals("Absent", absent.getText().toString());
        assertEquals(ContextCompat.getColor(history, R.color.red), absent.getCurrentTextColor());
        // Other statuses keep the normal text colour, so only Absent turns red.
        assertEquals(ContextCompat.getColor(history, R.color.text_black), ((TextView) todayRow.findViewById(R.id.tvTrip1Status)).getCurrentTextColor());
    }

    @Test
    @Config(qualifiers = "+fr")
    public void daysAreListedOnAFrenchDevice() throws Exception {
        RecyclerView days = Robolectric.buildActivity(TripHistoryActivity.class).setup().get().findViewById(R.id.rcList);
        idleUntil(() -> days.getChildCount() > 0);
        String fortnightAgo = LocalDate.now().minusDays(14).format(DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH));
        // Even with French resources the date keeps English month abbreviations, so the screen
        // must not reformat it by the device's locale.
        assertEquals(fortnightAgo, text(days.getChildAt(days.getChildCount() - 1), R.id.tvDate));
    }

    @Test
    public void rowsReboundOnReturnShowOnlyTheirOwnTrips() throws Exception {
        // Today's two trips are gone from the backend's answer by the time the user comes back to the screen.
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH));
        AtomicInteger loads = new AtomicInteger();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) {
                try {
                    // Forwards each request unchanged, with the caller's path and token, to the
                    // real backend and parses the answer.
                    JsonObject answer = JsonParser.parseString(new OkHttpClient().newCall(new Request.Builder().url(standIn + request.getPath())
                        .header("Authorization", request.getHeader("Authorization")).build()).execute().body().string()).getAsJsonObject();
                    JsonArray tripDays = answer.getAsJsonArray("responseObject");
                    // Only the first load is left whole; from the second load on, today's entries
                    // are removed.
                    if (loads.incrementAndGet() > 1) {
                        // Walks backwards so that removing an entry does not shift entries not yet
                        // visited.
                        for (int i = tripDays.size() - 1; i >= 0; i--) {
                            if (today.equals(tripDays.get(i).getAsJsonObject().get("tripDate").getAsString())) tripDays.remove(i);
                        }
                    }
                    return new MockResponse().setBody(answer.toString());
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        });
        // Every later request from the app now goes through the proxy.
        AppRun.prefs().setApiUrl("http://" + server.getHostName() + ":" + server.getPort());
        ActivityController<TripHistoryActivity> screen = Robolectric.buildActivity(TripHistoryActivity.class).setup();
        RecyclerView days = screen.get().findViewById(R.id.rcList);
        idleUntil(() -> days.getChildCount() > 0);
        int before = days.getChildCount();
        // Returning to the screen must fire a new load; the proxy now leaves out today.
        screen.pause().stop().restart().start().resume();
        // Exactly one day is gone: today's row.
        idleUntil(() -> days.getChildCount() == before - 1);
        for (int i = 0; i < days.getChildCount(); i++) {
            // Today was the only day with two trips, so any second-trip text left here would come
            // from a reused row that was not cleared.
            assertEquals("", text(days.getChildAt(i), R.id.tvTrip2) + text(days.getChildAt(i), R.id.tvTrip2Status));
        }
    }

    @Test
    public void failureShowsMessage() throws Exception {
        // Binding to port 0 picks a free port; once the socket closes nothing listens there, so
        // the app's connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            AppRun.prefs().setApiUrl("http://127.0.0.1:" + socket.getLocalPort());
        }
        TripHistoryActivity history = Robolectric.buildActivity(TripHistoryActivity.class).setup().get();
        idleUntil(() -> AppRun.alertMessage() != null);
        assertEquals("Could not able to connect to server", AppRun.alertMessage());
        // The empty-list message shows along with the alert.
        assertEquals("No trips found", ((TextView) history.findViewById(R.id.tvMessage)).getText().toString());
    }
}
