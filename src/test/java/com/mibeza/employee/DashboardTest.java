/*
 * Drives the dashboard through Robolectric after a real login, against a fresh local server
 * started for each test, and checks what the user sees: the day tabs' trips, refresh, empty and
 * error states with retry, row taps, the drawer and sign-out. Helpers read the screen by walking
 * the view tree for visible text, find pages by the pager's fragment tags, and take started
 * activities from Robolectric's queue, cleared after setup so each test sees only the launches it
 * caused.
 */
package com.mibeza.employee;

import static app.AppRun.idleUntil;
import static app.AppRun.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.AppRun;
import app.booking.model.Trip;

import com.google.android.material.tabs.TabLayout;
import com.mibeza.employee.ui.dashboard.DashboardActivity;
import com.mibeza.employee.ui.location.LocationActivity;
import com.mibeza.employee.ui.login.LoginActivity;
import com.mibeza.employee.ui.tripHistory.TripHistoryActivity;
import com.mibeza.employee.ui.tripdetail.TripDetailsActivity;
import com.mibeza.transportlibrary.ui.helpdesk.HelpDeskActivity;
import com.mibeza.transportrider.R;
import com.squareup.picasso.PicassoProvider;

import java.net.ServerSocket;
import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The dashboard (day tabs, drawer, sign out), against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // the whole drawer menu in view
public class DashboardTest {
    /**
     * Each test sets this before tab, tapMenu or next run, since all three read it.
     */
    private DashboardActivity dashboard;
    private String standIn;

    @Before
    public void setUp() throws Exception {
        // The OS creates Picasso's provider at start; Robolectric only on demand.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // standIn keeps this server's URL so a test that points the app at a dead URL can switch
        // back.
        standIn = AppRun.useStandInServer();
    }

    static DashboardActivity openDashboard(String lanId, String password) throws Exception {
        AppRun.loginAs(lanId, password);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Drops activities started while the dashboard was set up, so nextStarted then returns
        // only those the test's own taps start.
        shadowOf(dashboard).clearNextStartedActivities();
        return dashboard;
    }

    /** A URL where nothing listens. */
    static String deadUrl() throws Exception {
        // The port is free while bound; closing the socket as the try ends leaves nothing
        // listening there, so calls to the returned URL fail to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    /** All the text a view shows, joined. */
    static String texts(View view) {
        // A hidden view hides its whole subtree; a TextView, buttons included, gives its text and
        // a newline without looking further, so three visible text views in a header read as three
        // lines, each ending in a newline.
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** The view under root showing text. */
    static View withText(View root, String text) {
        // Searches depth first with children in order, matches the exact text and returns the
        // first hit or null; unlike texts it does not skip hidden views.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private View tab(int position) {
        // The tag is the one FragmentPagerAdapter gives each page, ending in its position; a page
        // the pager has not created yet has no fragment, and this call then throws.
        Fragment fragment = dashboard.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
        return fragment.getView();
    }

    @Test
    public void eachTabListsItsDaysTrips() throws Exception {
        dashboard = openDashboard("asha.rao", "asha123");
        TabLayout tabs = dashboard.findViewById(R.id.tabs);
        assertEquals("Yesterday", tabs.getTabAt(0).getText());
        assertEquals("Tomorrow", tabs.getTabAt(2).getText());
        assertEquals("Today", tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
        // The wait ends once T102 shows; T101's row is then checked as it prints, the id followed
        // by the trip type label in brackets.
        idleUntil(() -> texts(tab(1)).contains("T102"));
        assertTrue(texts(tab(1)), texts(tab(1)).contains("Trip id: T101 (Pick Up)"));
        // The neighbouring tabs exist because the pager keeps one page on each side of the
        // selected one, and each loads its own day's trips.
        idleUntil(() -> texts(tab(0)).contains("T103") && texts(tab(2)).contains("T104"));
    }

    @Test
    public void pullToRefreshReloads() throws Exception {
        dashboard = openDashboard("asha.rao", "asha123");
        idleUntil(() -> texts(tab(1)).contains("T101"));
        // Points later calls at a dead URL, so the reload the refresh starts fails and shows the
        // connection error.
        prefs().setApiUrl(deadUrl());
        SwipeRefreshLayout pull = (SwipeRefreshLayout) ((ViewGroup) tab(1)).getChildAt(0);
        // A pull ends in the spinner's animation calling this listener; Robolectric draws no animation.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(pull, "mListener").onRefresh();
        idleUntil(() -> texts(tab(1)).contains("Could not able to connect to server"));
    }

    @Test
    public void noTripsShowsEmptyMessage() throws Exception {
        dashboard = openDashboard("meera.iyer", "meera123");
        idleUntil(() -> texts(tab(1)).contains("No trips found"));
    }

    @Test
    public void errorShowsMessageAndRetryReloads() throws Exception {
        // Logs in while the URL is live and only then points the app at a dead URL, before the
        // dashboard builds, so its first load fails.
        AppRun.loginAs("asha.rao", "asha123");
        prefs().setApiUrl(deadUrl());
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        idleUntil(() -> texts(tab(1)).contains("Could not able to connect to server"));
        // The live URL is restored before Retry is tapped, so the reload it starts succeeds and
        // the trips come back.
        prefs().setApiUrl(standIn);
        View retry = withText(tab(1), "Retry");
        assertEquals(View.VISIBLE, retry.getVisibility());
        retry.performClick();
        idleUntil(() -> texts(tab(1)).contains("T101"));
    }

    @Test
    public void rowSaysWhenTheRiderIsRejected() throws Exception {
        AppRun.loginAs("asha.rao", "asha123");
        // Asha is marked absent on T101, as the trip details screen sends it.
        Request reject = new Request.Builder().url(standIn + "/trip-microsrv/tripManagement/updateTripDetails")
            .header("Authorization", "Bearer " + prefs().getAuthToken())
            .put(RequestBody.create(MediaType.get("application/json"), "{\"tripId\":\"T101\",\"tripRiderList\":[{\"employeeId\":\"E1001\",\"status\":\"Rejected\"}]}"))
            .build();
        // The status change is sent before the dashboard is built, so its first load already
        // carries it; E1001 is the logged-in employee's id, which the rows use to look up the
        // rider's status.
        new OkHttpClient().newCall(reject).execute().close();
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        idleUntil(() -> texts(tab(1)).contains("T101") && texts(tab(1)).contains("T102"));
        RecyclerView list = tab(1).findViewById(R.id.rvList);
        // T101 is the first row after the fragment sorts the trips; it shows the rejection text
        // and no View trip button, while T102's row is untouched.
        assertTrue(texts(list.getChildAt(0)), texts(list.getChildAt(0)).contains("T101"));
        assertTrue(texts(list.getChildAt(0)), texts(list.getChildAt(0)).contains("You are Rejected / Absent for the Trip"));
        assertFalse(texts(list.getChildAt(0)), texts(list.getChildAt(0)).contains("View trip"));
        assertFalse(texts(list.getChildAt(1)), texts(list.getChildAt(1)).contains("Rejected"));
    }

    @Test
    public void rowOpensItsTrip() throws Exception {
        dashboard = openDashboard("asha.rao", "asha123");
        idleUntil(() -> texts(tab(1)).contains("T101"));
        RecyclerView list = tab(1).findViewById(R.id.rvList);
        list.getChildAt(0).performClick();
        android.content.Intent next = AppRun.nextStarted(dashboard);
        assertEquals(TripDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The row passes the trip itself as the serializable trip extra, so its id can be read
        // back from the intent.
        assertEquals("T101", ((Trip) next.getSerializableExtra("trip")).getTripId());
        // She is assigned to T102 too: its row offers the button, which opens that trip.
        View viewTrip = withText(list.getChildAt(1), "View trip");
        assertEquals(View.VISIBLE, viewTrip.getVisibility());
        viewTrip.performClick();
        assertEquals("T102", ((Trip) AppRun.nextStarted(dashboard).getSerializableExtra("trip")).getTripId());
    }

    /** Taps the drawer row with this title. */
    private void tapMenu(String title) {
        // The title text sits inside a row; climbing to the view whose parent is the RecyclerView
        // reaches the row itself, which is what gets clicked, and idling lets the click's work
        // run.
        View row = withText(dashboard.findViewById(R.id.cvNavigationMenu), title);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String next() {
        // nextStarted removes the intent it returns and gives null when there is none, so this
        // throws unless a tap has started a screen.
        return AppRun.nextStarted(dashboard).getComponent().getClassName();
    }

    @Test
    public void drawerHeaderShowsStoredUser() throws Exception {
        dashboard = openDashboard("asha.rao", "asha123");
        assertNull(AppRun.alertMessage()); // her home and pickup point are set
        View menu = dashboard.findViewById(R.id.cvNavigationMenu);
        // The header's lines come from the stored user, in the order texts walks them, each with
        // its label and a trailing newline.
        assertEquals("Asha Rao\nLAN id : asha.rao\nMobile no : +919800000001\n", texts(menu.findViewById(R.id.llHeader)));
        assertEquals("2.0.3", ((TextView) menu.findViewById(R.id.tvAppVersion)).getText().toString());
    }

    @Test
    public void drawerOpensItsScreens() throws Exception {
        dashboard = openDashboard("asha.rao", "asha123");
        tapMenu("Trip History");
        assertEquals(TripHistoryActivity.class.getName(), next());
        tapMenu("Help desk");
        assertEquals(HelpDeskActivity.class.getName(), next());
        tapMenu("Set Location");
        assertEquals(LocationActivity.class.getName(), next());
        TabLayout tabs = dashboard.findViewById(R.id.tabs);
        // Leaving tab 0 selected first shows that Home moves the pager back to Today; Home starts
        // no activity.
        tabs.getTabAt(0).select();
        tapMenu("Home");
        assertNull(AppRun.nextStarted(dashboard));
        assertEquals("Today", tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
    }

    /** Robolectric draws no frames: a second's worth, each moving the drawer's slide on as drawing would. */
    private static void frames(DrawerLayout drawer) {
        // 60 steps of 17 ms come to about one second; computeScroll advances the drawer's settle
        // animation by the time each step let pass.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            drawer.computeScroll();
        }
    }

    @Test
    public void backClosesTheOpenDrawerAndStays() throws Exception {
        dashboard = openDashboard("asha.rao", "asha123");
        DrawerLayout drawer = dashboard.findViewById(R.id.drawer_layout);
        Toolbar toolbar = dashboard.findViewById(R.id.toolbar);
        // Every ImageButton directly inside the toolbar is clicked, and the navigation button
        // among them opens the drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick(); // the menu button
        }
        frames(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        dashboard.onBackPressed();
        frames(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Back with the drawer open only closes the drawer: the activity does not finish.
        assertFalse(dashboard.isFinishing());
    }

    @Test
    public void missingHomeOrPickupPointPromptsForLocation() throws Exception {
        dashboard = openDashboard("neha.das", "neha123");
        // This user lacks a home or pickup point, so the dashboard prompts at once; the dialog's
        // positive button opens the location screen.
        assertEquals("Please set your Pickup/Home(Drop) location", AppRun.alertMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositiveButton).performClick();
        assertEquals(LocationActivity.class.getName(), next());
    }

    private void signOutAnswer(int button) {
        tapMenu("Sign out");
        // Both answers go through the same confirmation dialog, checked by its text before the
        // chosen button id is pressed.
        assertEquals("Do you want to sign out?", AppRun.alertMessage());
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    @Test
    public void signOutYesLogsOutAndOpensLogin() throws Exception {
        dashboard = openDashboard("asha.rao", "asha123");
        // The token is read before signing out, since sign-out clears it from the session.
        String token = prefs().getAuthToken();
        signOutAnswer(R.id.btnPositiveButton);
        idleUntil(() -> !prefs().isLoggedIn());
        assertEquals(LoginActivity.class.getName(), next());
        // The server has dropped the token: a call with it is refused.
        Request trips = new Request.Builder().url(standIn + "/trip-microsrv/tripManagement/getEmployeeTripList/E1001/a/b")
            .header("Authorization", "Bearer " + token).build();
        // A direct call with the old token gets 401, so sign-out also ended the token on the
        // server, not only in the app.
        assertEquals(401, new OkHttpClient().newCall(trips).execute().code());
    }

    @Test
    public void signOutNoStays() throws Exception {
        dashboard = openDashboard("asha.rao", "asha123");
        signOutAnswer(R.id.btnNegativeButton);
        // Idling lets any work the No button queued run before checking that the user stays logged
        // in, no screen starts and the dialog has closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs().isLoggedIn());
        assertNull(AppRun.nextStarted(dashboard));
        assertNull(AppRun.alertMessage());
    }
}
