/*
 * Checks where the app goes from the splash, and what happens when the backend refuses the session
 * token. nextScreen() runs the splash past its wait and returns the screen it started: Login with
 * no stored user, Dashboard with one. The refused-token tests log in, then answer the dashboard's
 * requests with 401, which ends the session. The outcome depends on AppConstants.splashActivity,
 * which passing through the splash sets: either an alert whose Ok restarts the app at the splash,
 * or only a toast.
 */
package com.mibeza.employee;

import static app.AppRun.alertMessage;
import static app.AppRun.idleUntil;
import static app.AppRun.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.AppRun;
import app.common.AppConstants;

import com.mibeza.employee.ui.dashboard.DashboardActivity;
import com.mibeza.employee.ui.login.LoginActivity;
import com.mibeza.employee.ui.login.SplashActivity;
import com.mibeza.transportrider.R;
import com.squareup.picasso.PicassoProvider;

import java.security.Permission;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The start: the splash waits, then opens Login on a fresh install and the Dashboard for a stored user; an expired session starts over. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The message expected in the alert or toast after a 401.
     */
    private static final String EXPIRED = "Your session is expired, please re-login to continue";

    @Rule
    public final MockWebServer server = new MockWebServer();

    private String nextScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Three seconds of main-looper time covers the splash's wait before it starts the next
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void freshInstallReachesLogin() {
        // Nothing is stored and no backend is set up, so the splash must choose Login from local
        // state alone.
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    @Test
    public void storedUserReachesDashboard() throws Exception {
        AppRun.useStandInServer();
        AppRun.loginAs("asha.rao", "asha123");
        assertEquals(DashboardActivity.class.getName(), nextScreen());
    }

    @Test
    public void refusedTokenEndsSessionAndRestartsAtSplash() throws Exception {
        nextScreen(); // the app was started at the splash, which registers itself for restarts
        openDashboardWithRefusedToken();
        idleUntil(() -> EXPIRED.equals(alertMessage()));
        assertFalse(prefs().isLoggedIn());
        // The replacement manager allows every permission, including the reset to null below. It
        // turns System.exit into a SecurityException so the test survives the process ending.
        System.setSecurityManager(new SecurityManager() { // Ok ends the process: stopped here, after its alarm is set
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            // The thrown SecurityException shows that clicking Ok reached the exit.
            assertThrows(SecurityException.class, () -> ShadowDialog.getLatestDialog().findViewById(R.id.btnPositiveButton).performClick());
        } finally {
            // Restored in finally, so later tests run without this manager even if the assertion
            // fails.
            System.setSecurityManager(null);
        }
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // The alarm set before exiting must relaunch the splash: its PendingIntent's saved intent
        // names SplashActivity.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void refusedTokenWithoutSplashShowsToast() throws Exception {
        // Clearing the field the splash fills makes the app act as if opened directly, so the
        // expiry shows as a toast.
        AppConstants.splashActivity = null; // opened directly, never through the splash
        openDashboardWithRefusedToken();
        idleUntil(() -> EXPIRED.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(prefs().isLoggedIn());
    }

    @Test
    public void refusedTokenAfterComingBackShowsOneAlert() throws Exception {
        nextScreen();
        AppRun.useStandInServer();
        AppRun.loginAs("asha.rao", "asha123");
        Robolectric.setupContentProvider(PicassoProvider.class);
        ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class).setup();
        View[] tabs = new View[3];
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", which is
        // how the three tab fragments' views are found here.
        for (int i = 0; i < 3; i++) tabs[i] = dashboard.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i).getView();
        // Each tab must have loaded its trip before the backend is switched, so the 401 can only
        // come from the refresh.
        idleUntil(() -> DashboardTest.texts(tabs[0]).contains("T103") && DashboardTest.texts(tabs[1]).contains("T101") && DashboardTest.texts(tabs[2]).contains("T104"));
        // The dashboard goes through a stop and restart before the refresh; even after that, only
        // one expiry alert may appear.
        dashboard.pause().stop().restart().resume(); // the user leaves the app and comes back (restart starts it)
        // A single 401 is queued, and the refresh is the request that takes it.
        server.enqueue(new MockResponse().setResponseCode(401).setBody("{\"responseCode\":401,\"responseDescription\":\"Invalid access token\"}"));
        prefs().setApiUrl(server.url("/").toString());
        // The tab's first child is a SwipeRefreshLayout. Its private mListener is read by
        // reflection and onRefresh is called directly, as a pull-down gesture would do.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(((ViewGroup) tabs[1]).getChildAt(0), "mListener").onRefresh();
        idleUntil(() -> EXPIRED.equals(alertMessage()));
        // Idling again lets any second alert posted after the first one show before the count is
        // taken.
        shadowOf(Looper.getMainLooper()).idle();
        // Counts only dialogs over this dashboard whose tvMessage reads EXPIRED, and there must be
        // exactly one.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> ownerOf(d) == dashboard.get()
                && d.findViewById(R.id.tvMessage) != null && EXPIRED.contentEquals(((TextView) d.findViewById(R.id.tvMessage)).getText())).count());
    }

    /** The screen a dialog shows over. */
    private static Activity ownerOf(Dialog dialog) {
        Context context = dialog.getContext();
        while (!(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        return (Activity) context;
    }

    /** A stored user opens the Dashboard; once it is laid out, the server refuses the token of each call. */
    private void openDashboardWithRefusedToken() throws Exception {
        AppRun.useStandInServer();
        AppRun.loginAs("asha.rao", "asha123");
        // The latch has a count of one, so once it is released every later request goes straight
        // through.
        CountDownLatch laidOut = new CountDownLatch(1);
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Each request waits here until the dashboard has been set up and idled, so no 401
                // reply arrives while it is still being built.
                laidOut.await();
                return new MockResponse().setResponseCode(401).setBody("{\"responseCode\":401,\"responseDescription\":\"Invalid access token\"}");
            }
        });
        // Login used the earlier backend; from here on every call goes to the refusing server.
        prefs().setApiUrl(server.url("/").toString());
        Robolectric.setupContentProvider(PicassoProvider.class); // created at process start on a device
        Robolectric.buildActivity(DashboardActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        laidOut.countDown();
    }
}
