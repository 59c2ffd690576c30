/*
 * Drives the rider's trip-details screen end to end. Each test first writes trip T101's state to
 * the backend as the driver's app would, then opens the screen from its dashboard row and acts on
 * it. Gestures are replayed as raw touch events on the slide button and the list, and
 * confirmations go through the latest dialog. Results are checked in the row's status dot and then
 * in the backend's own copy of the trip. GPS fixes are fed through Robolectric's location manager
 * shadow, which also lets the tests count the screen's active location requests.
 */
package com.mibeza.employee;

import static app.AppRun.alertMessage;
import static app.AppRun.idleUntil;
import static app.AppRun.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.AppRun;

import com.mibeza.employee.ui.dashboard.DashboardActivity;
import com.mibeza.employee.ui.tripdetail.TripDetailsActivity;
import com.mibeza.transportrider.R;
import com.squareup.picasso.PicassoProvider;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Trip details against the stand-in backend, with GPS fixes through the location client. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class TripDetailsTest {
    /**
     * Path prefix shared by every backend call; backend() appends the endpoint name to it.
     */
    private static final String TRIPS = "/trip-microsrv/tripManagement/";
    private String server;
    /**
     * Both are set by open(), so slide(), the SOS test and the GPS test must run after it.
     */
    private TripDetailsActivity screen;
    private ActivityController<TripDetailsActivity> details;

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class); // as the OS does at start, for the dashboard
        // The returned base URL is what backend() talks to, so the test and the app see the same
        // trip data.
        server = AppRun.useStandInServer();
        AppRun.loginAs("asha.rao", "asha123");
        // Granted before any screen is built, so the screen's location request is not refused at
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(gps()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private static LocationManager gps() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** A call on the backend with Asha's token; returns the body. */
    private String backend(String method, String path, String body) throws Exception {
        // Example: getTripDetailsById/T101 becomes server +
        // "/trip-microsrv/tripManagement/getTripDetailsById/T101".
        HttpURLConnection c = (HttpURLConnection) new URL(server + TRIPS + path).openConnection();
        c.setRequestMethod(method);
        // Reads the token of whoever is signed in at call time, so calls made after a second login
        // carry that user's token.
        c.setRequestProperty("Authorization", "Bearer " + prefs().getAuthToken());
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // The "\A" delimiter matches only at the start of input, so next() returns the whole body
        // as one token; an empty body makes next() throw.
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    /** What the driver's app does on the same backend: sets the trip's status and riders' statuses (id, status, ...). */
    private void driverSets(String tripId, String tripStatus, String... riders) throws Exception {
        StringBuilder list = new StringBuilder();
        // The riders arrive as id, status pairs, so i steps by two; an odd count throws at
        // riders[i + 1]. Example: ("E1001", "Checked-In") builds
        // [{"employeeId":"E1001","status":"Checked-In"}].
        for (int i = 0; i < riders.length; i += 2) {
            list.append(i == 0 ? "" : ",").append("{\"employeeId\":\"").append(riders[i]).append("\",\"status\":\"").append(riders[i + 1]).append("\"}");
        }
        backend("PUT", "updateTripDetails", "{\"tripId\":\"" + tripId + "\",\"tripStatus\":\"" + tripStatus + "\",\"tripRiderList\":[" + list + "]}");
    }

    private boolean serverHas(String text) {
        try {
            // Always reads T101, the trip every test here uses.
            return backend("GET", "getTripDetailsById/T101", null).contains(text);
        } catch (Exception e) {
            // Wraps the checked exception so callers and lambdas need no throws clause, and a
            // failed call still fails the test.
            throw new AssertionError(e);
        }
    }

    /** Opens T101's details from its row on the dashboard, optionally with a GPS fix coming in. */
    private RecyclerView open(boolean withFix) throws Exception {
        ActivityController<DashboardActivity> home = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity dashboard = home.get();
        // Drops anything the dashboard started during setup, so nextStarted() below picks up the
        // intent from the row's click.
        shadowOf(dashboard).clearNextStartedActivities();
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so
        // position 1 is the pager's second page.
        View today = dashboard.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1").getView();
        idleUntil(() -> DashboardTest.texts(today).contains("T101"));
        ((RecyclerView) today.findViewById(R.id.rvList)).getChildAt(0).performClick();
        home.pause().stop(); // covered by the details, as on a device
        // Robolectric does not launch started activities itself, so the details screen is built by
        // hand from the started intent.
        details = Robolectric.buildActivity(TripDetailsActivity.class, AppRun.nextStarted(dashboard));
        screen = details.setup().get();
        RecyclerView list = screen.findViewById(R.id.rvList);
        // The trip loads in the background; until rows exist, row() and dot() would find no view
        // holders.
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // The fix is sent after setup so it reaches the listener the screen has already
        // registered; without it the screen has no location.
        if (withFix) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(12.9784);
            fix.setLongitude(77.6408);
            fix.setTime(System.currentTimeMillis());
            shadowOf(gps()).simulateLocation(fix);
        }
        // Advances the main looper's clock by one second so delayed work after the fix, such as
        // layout and the cab's placement, has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return list;
    }

    /** Drags the slide button's knob to the right or left end and lets go. */
    private void slide(boolean right) {
        View slider = screen.findViewById(R.id.cvSlideButton);
        assertTrue(slider.isShown());
        View knob = slider.findViewById(R.id.btnCenter);
        // The drag starts at the slider's centre and ends 2 px inside the chosen edge. Example: x
        // 16 and width 328 give from 180, and to 342 to the right or 18 to the left.
        float from = slider.getX() + slider.getWidth() / 2f, to = right ? slider.getX() + slider.getWidth() - 2 : slider.getX() + 2;
        long t = SystemClock.uptimeMillis();
        // The three events share down time t, so they form one gesture; y stays at 20 because only
        // horizontal travel counts.
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 20, 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to, 20, 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, 20, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drags the list down from its top and lets go; the spinner's move animation ends (frames aren't drawn here). */
    private static void pullDown(ViewGroup view) throws Exception {
        long t = SystemClock.uptimeMillis();
        // The finger moves from y 10 to 600, a 590 px drag in steps 20 ms apart.
        int[] ys = {10, 40, 200, 600};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, 50, ys[i], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 600, 0));
        // onAnimationEnd is protected on View, so it is reached by reflection and made accessible.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        animationEnd.invoke(view.getChildAt(1));
    }

    private static void confirm() {
        // Throws a NullPointerException if no dialog has been shown yet, so each caller first
        // checks the alert's text.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositiveButton).performClick();
    }

    private static View row(RecyclerView list, int position) {
        // Gives null, and so a NullPointerException, for a position that is not laid out; the
        // 800dp screen height keeps all four rows on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The status dot of a rider's row. */
    private static int dot(RecyclerView list, int position) {
        ImageView dot = (ImageView) ((ViewGroup) ((ViewGroup) row(list, position)).getChildAt(0)).getChildAt(0);
        // Compares resource ids rather than bitmaps; Robolectric records which drawable resource
        // each drawable was inflated from.
        return shadowOf(dot.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsStopsAndRidersWithTheCabAtTheNextStopAndRefreshes() throws Exception {
        driverSets("T101", "Trip Started", "E1001", "Checked-In", "E1002", "Driver Assigned");
        RecyclerView list = open(false);
        // Four rows: first stop, its rider E1001, second stop, its rider E1002.
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(DashboardTest.texts(row(list, 0)).contains("Lake View bus stop\n12 Lake View Road, Indiranagar"));
        assertTrue(DashboardTest.texts(row(list, 1)).contains("- E1001 (F)"));
        assertTrue(DashboardTest.texts(row(list, 2)).contains("Forum Mall gate\n4 Temple Street, Koramangala"));
        assertTrue(DashboardTest.texts(row(list, 3)).contains("- E1002 (M)"));
        // Green for the checked-in rider, gray for the rider still at "Driver Assigned".
        assertEquals(R.drawable.circle_green_dot, dot(list, 1));
        assertEquals(R.drawable.circle_gray_dot, dot(list, 3));
        View cab = screen.findViewById(R.id.ivCab);
        assertEquals(View.VISIBLE, cab.getVisibility());
        // With E1001 aboard, the cab sits between that rider's row and the next stop's row.
        assertTrue(cab.getY() > row(list, 1).getY() && cab.getY() < row(list, 2).getY());
        // The strip beside the list is wide enough to reach its line under the cab's centre.
        View strip = screen.findViewById(R.id.tripDetailStripView);
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertTrue(strip.getWidth() >= cab.getX() + cab.getWidth() / 2);

        // Only E1002 is listed, so that is the only rider whose status changes here.
        driverSets("T101", "Trip Started", "E1002", "Checked-In");
        pullDown((ViewGroup) list.getParent().getParent());
        // The new status shows only if the pull triggered a fresh load from the backend.
        idleUntil(() -> dot(list, 3) == R.drawable.circle_green_dot);
    }

    @Test
    public void checkInWithFixIsSentAndShown() throws Exception {
        driverSets("T101", "Driver Accepted", "E1001", "Pending");
        RecyclerView list = open(true);
        slide(true);
        // The confirmation text tells a check-in, shown for a rider who is still Pending on a trip
        // the driver has accepted.
        assertEquals("Do you want to check in?", alertMessage());
        confirm();
        idleUntil(() -> dot(list, 1) == R.drawable.circle_green_dot);
        // The row turns green first; the backend's copy may catch up later, so the check waits
        // again.
        idleUntil(() -> serverHas("\"empoyeeStatus\":\"Checked-In\""));
    }

    @Test
    public void nextUserSignedInOnTheDeviceChecksInAsThemselves() throws Exception {
        driverSets("T101", "Driver Accepted", "E1001", "Pending", "E1002", "Pending");
        open(false);
        // A second employee signs in on the same device while the first user's state is still in
        // memory.
        AppRun.loginAs("vikram.nair", "vikram123");
        // Waits until the stored user is the new one, or the second open() could still act as
        // E1001.
        idleUntil(() -> "E1002".equals(prefs().getUser().getEmployeeId()));
        open(true);
        slide(true);
        confirm();
        idleUntil(() -> serverHas("\"empoyeeStatus\":\"Checked-In\""));
        // E1001 is still Pending, so the check-in went out under E1002 and not under the first
        // user.
        assertTrue(serverHas("\"employeeId\":\"E1001\",\"status\":\"Pending\""));
    }

    @Test
    public void checkInWithoutFixAsksToTryAgain() throws Exception {
        driverSets("T101", "Driver Accepted", "E1001", "Pending");
        open(false);
        slide(true);
        // Without a fix the check is refused before any confirmation dialog.
        assertEquals("GPS location not found, please try again.", alertMessage());
    }

    @Test
    public void absentIsSentAndShown() throws Exception {
        driverSets("T101", "Driver Accepted", "E1001", "Pending");
        RecyclerView list = open(true);
        slide(false);
        assertEquals("Do you want to mark yourself absent for this trip?", alertMessage());
        confirm();
        idleUntil(() -> dot(list, 1) == R.drawable.circle_red_dot);
        idleUntil(() -> serverHas("\"empoyeeStatus\":\"Rejected\""));
    }

    @Test
    public void checkOutOnStartedTripIsSent() throws Exception {
        // A checked-in rider on a started trip slides left to check out rather than to mark
        // absent.
        driverSets("T101", "Trip Started", "E1001", "Checked-In");
        open(true);
        slide(false);
        assertEquals("Do you want to check out?", alertMessage());
        confirm();
        idleUntil(() -> serverHas("\"empoyeeStatus\":\"Checked-Out\""));
    }

    @Test
    public void checkOutBeforeTheTripStartsIsRefused() throws Exception {
        driverSets("T101", "Driver Accepted", "E1001", "Checked-In");
        open(true);
        slide(false);
        // The same slide is refused while the trip is only "Driver Accepted".
        assertEquals("Trip is not started to Checkout", alertMessage());
    }

    @Test
    public void sosOnStartedTripIsSent() throws Exception {
        driverSets("T101", "Trip Started", "E1001", "Checked-In");
        open(true);
        View sos = screen.findViewById(R.id.sos);
        assertTrue(sos.isShown());
        sos.performClick();
        assertEquals("Send an SOS alert for this trip?", alertMessage());
        confirm();
        idleUntil(() -> "SOS alert sent successfully".equals(ShadowToast.getTextOfLatestToast()));
        // After the toast, the SOS shows in the backend as the trip's status.
        assertTrue(serverHas("\"tripStatus\":\"Emergency\""));
    }

    private static int gpsRequests() {
        // Counts the GPS listeners the screen has active; the location client routes its requests
        // through LocationManager's GPS provider.
        return shadowOf(gps()).getLocationRequests(LocationManager.GPS_PROVIDER).size();
    }

    @Test
    public void gpsIsOnOnlyWhileTheScreenIsInFront() throws Exception {
        open(false);
        // One request is active while the screen is in front, even without any fix.
        assertEquals(1, gpsRequests());
        details.pause().stop(); // the user switches to another app
        assertEquals(0, gpsRequests());
        details.restart().resume(); // restart starts it
        // After restart and resume the request is back, as a single entry again.
        assertEquals(1, gpsRequests());
    }

    @Test
    public void callingARiderDialsTheirNumber() throws Exception {
        RecyclerView list = open(false);
        // The rider app keeps the call icon hidden (the code shows it in the driver app only); its tap dials.
        DriverProfileTest.installHandler(screen, Intent.ACTION_DIAL, "tel");
        // Row 1 is the first rider, E1001, so the dialled number is that rider's.
        row(list, 1).findViewById(R.id.ivCall).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9800000001", dial.getDataString());
    }
}
