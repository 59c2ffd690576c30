/*
 * Covers two effects of the push service. A new token is stored and only sent with the profile
 * once the dashboard opens. A trip-update push reloads the trip details screen only when the push
 * names the trip being shown. prefs().isPushTokenSynced() signals that the token reached the
 * server. The trip test serves every call from a MockWebServer returning a trip body fetched first
 * from the backend, so a reload shows up as a further request for the open trip.
 */
package com.mibeza.employee;

import static app.AppRun.idleUntil;
import static app.AppRun.loginAs;
import static app.AppRun.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.AppRun;

import com.google.firebase.messaging.RemoteMessage;
import com.mibeza.employee.fcm.MyFirebaseMessagingService;
import com.mibeza.employee.ui.dashboard.DashboardActivity;
import com.mibeza.employee.ui.tripdetail.TripDetailsActivity;
import com.squareup.picasso.PicassoProvider;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push messages: a new token reaches the server with the profile; a trip update reloads the open trip. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private static MyFirebaseMessagingService push() {
        // A fresh service is built and created for each call, so pushes share only what the app
        // itself stores.
        return Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    @Test
    public void newTokenIsSentWithTheProfileWhenTheDashboardOpens() throws Exception {
        AppRun.useStandInServer();
        loginAs("asha.rao", "asha123");
        push().onNewToken("token-1");
        // Receiving the token alone does not send it.
        assertFalse(prefs().isPushTokenSynced());
        Robolectric.setupContentProvider(PicassoProvider.class); // the provider Picasso's own manifest declares
        Robolectric.buildActivity(DashboardActivity.class).setup();
        idleUntil(() -> prefs().isPushTokenSynced());
    }

    @Test
    public void tokenReceivedBeforeLoginIsTheOneTheServerGets() throws Exception {
        String standIn = AppRun.useStandInServer();
        // The token arrives while no one is logged in, and it must survive the login that follows.
        push().onNewToken("token-2");
        loginAs("asha.rao", "asha123");
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.buildActivity(DashboardActivity.class).setup();
        idleUntil(() -> prefs().isPushTokenSynced());
        // The user as the server now holds it, as its login returns it.
        String user = new OkHttpClient().newCall(new Request.Builder().url(standIn + "/%20/login/EmployeeLogin")
                .post(RequestBody.create(MediaType.get("application/json"), "{\"username\":\"asha.rao\",\"password\":\"asha123\"}"))
                .build()).execute().body().string();
        // The backend keeps the token in the user's tag field. Passing the body as the assertion
        // message shows what came back if the check fails.
        assertTrue(user, user.contains("\"tag\":\"token-2\""));
    }

    @Test
    public void tripUpdateReloadsTheOpenTripOnly() throws Exception {
        String standIn = AppRun.useStandInServer();
        loginAs("asha.rao", "asha123");
        String path = "/trip-microsrv/tripManagement/getTripDetailsById/T101";
        String trip = new OkHttpClient().newCall(new Request.Builder().url(standIn + path)
                .header("Authorization", "Bearer " + prefs().getAuthToken()).build()).execute().body().string();
        AtomicInteger loads = new AtomicInteger();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) {
                // Only requests for T101's details are counted, but every request still gets the
                // trip body.
                if (request.getPath().startsWith(path)) loads.incrementAndGet();
                return new MockResponse().setBody(trip);
            }
        });
        prefs().setApiUrl("http://" + server.getHostName() + ":" + server.getPort());
        Robolectric.buildActivity(TripDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TripDetailsActivity.class).putExtra("tripId", "T101")).setup();
        // This first load is the screen's own opening fetch.
        idleUntil(() -> loads.get() == 1);
        // T102 is not the open trip, so its push must trigger no reload; T101's push that follows
        // must trigger exactly one.
        push().onMessageReceived(new RemoteMessage(Map.of("push_type", "trip_updates", "trip_id", "T102", "trip_status", "Trip Started"), null));
        push().onMessageReceived(new RemoteMessage(Map.of("push_type", "trip_updates", "trip_id", "T101", "trip_status", "Trip Started"), null));
        idleUntil(() -> loads.get() >= 2);
        // A reload wrongly caused by T102's push would also request T101's path, so it would raise
        // the count above 2.
        Thread.sleep(300); // time for a wrong reload on T102's push to arrive
        idleUntil(() -> true);
        assertEquals(2, loads.get());
    }
}
