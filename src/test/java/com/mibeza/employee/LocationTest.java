/*
 * Drives the location screen, which shows the stored pickup and home points, moves the map camera
 * onto them and sends a chosen point to the backend on update. setUp logs in, grants fine location
 * and turns GPS on. Each test then calls open(), which builds the screen and fetches the GoogleMap
 * through getMapAsync, so screen and map are only usable after open(). Tests that change the
 * permission, GPS or the logged-in user do so before open(), because the screen acts on them as it
 * starts.
 */
package com.mibeza.employee;

import static app.AppRun.alertMessage;
import static app.AppRun.idleUntil;
import static app.AppRun.prefs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import app.AppRun;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.mibeza.employee.ui.location.LocationActivity;
import com.mibeza.transportrider.R;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Setting the pickup and home points on the map, saved on the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    private LocationActivity screen;
    /**
     * This field is filled only by the getMapAsync callback in open() and is null before that.
     */
    private GoogleMap map;

    @Before
    public void setUp() throws Exception {
        AppRun.useStandInServer();
        AppRun.loginAs("asha.rao", "asha123");
        // Granted for every test; anInterruptedPermissionRequestEndsAsDenied withdraws it before
        // opening the screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        gps(true);
    }

    private static void gps(boolean on) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    private void open() {
        screen = Robolectric.buildActivity(LocationActivity.class).setup().get();
        // Running posted main-thread work lets the screen finish creating its map fragment before
        // the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        SupportMapFragment fragment = (SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map);
        fragment.getMapAsync(m -> map = m);
        // This second idle delivers the getMapAsync callback, which assigns map.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String shown() {
        return ((TextView) screen.findViewById(R.id.tvLocation)).getText().toString();
    }

    private String target() {
        LatLng at = map.getCameraPosition().target;
        // Each coordinate goes through Double.toString and the two are joined by a comma, so a
        // target at 12.979, 77.64 gives "12.979,77.64"; shown() expects " : " between them
        // instead.
        return at.latitude + "," + at.longitude;
    }

    @Test
    public void pickupAndHomeShowTheStoredPoints() {
        open();
        // With no radio button clicked, the screen shows the pickup point and the camera sits on
        // it.
        assertEquals("12.979 : 77.64", shown());
        assertEquals("12.979,77.64", target());
        screen.findViewById(R.id.rbHome).performClick();
        assertEquals("12.9784 : 77.6408", shown());
        assertEquals("12.9784,77.6408", target());
    }

    @Test
    public void aClickedPointIsSavedAndComesBackAtTheNextLogin() throws Exception {
        open();
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(12.95, 77.61))); // the user pans the map
        // The click takes the camera's centre, so the shown point equals the panned target 12.95,
        // 77.61.
        screen.findViewById(R.id.map).performClick();
        assertEquals("12.95 : 77.61", shown());
        screen.findViewById(R.id.btnUpdateLocation).performClick();
        idleUntil(() -> alertMessage() != null);
        assertEquals("Location updated successfully", alertMessage());

        // After clearing the session and logging in again, the stored user comes from the
        // backend's login reply, which must now carry the saved point.
        prefs().clearSession();
        AppRun.loginAs("asha.rao", "asha123");
        assertEquals("12.95", prefs().getUser().getNodalPointLatitude());
        assertEquals("77.61", prefs().getUser().getNodalPointLongitude());
    }

    @Test
    public void aRefusedUpdateShowsTheServersDescription() throws Exception {
        open();
        MockWebServer backend = new MockWebServer();
        backend.enqueue(new MockResponse().setResponseCode(400).setBody("{\"responseCode\":400,\"responseDescription\":\"Point outside the service area\"}"));
        // The URL is switched after open(), so the screen's loading has already used the earlier
        // backend and the update is the request this server receives.
        prefs().setApiUrl(backend.url("").toString());
        screen.findViewById(R.id.btnUpdateLocation).performClick();
        idleUntil(() -> alertMessage() != null);
        assertEquals("Point outside the service area", alertMessage());
        assertEquals("PUT", backend.takeRequest().getMethod());
        backend.shutdown();
    }

    @Test
    public void withoutAPointNothingIsSent() throws Exception {
        prefs().clearSession();
        AppRun.loginAs("neha.das", "neha123"); // no pickup or home point stored
        open();
        // The dialog count is taken before the click. An unchanged count afterwards shows that no
        // progress dialog appeared, so no request was started.
        int dialogs = ShadowDialog.getShownDialogs().size();
        screen.findViewById(R.id.btnUpdateLocation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("GPS did not found, please try again", ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size()); // no progress: nothing sent
    }

    @Test
    public void anInterruptedPermissionRequestEndsAsDenied() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        open();
        assertEquals(99, shadowOf(screen).getLastRequestedPermission().requestCode);
        // Empty permission and result arrays are what Android delivers when a request is
        // cancelled, and the screen must treat that as a denial.
        screen.onRequestPermissionsResult(99, new String[0], new int[0]); // what the system sends when the request is interrupted
        assertEquals("GPS permission denied.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withGpsOffItAsksToTurnItOn() {
        gps(false);
        open();
        // With GPS off, the screen opens the system location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, AppRun.nextStarted(screen).getAction());
    }
}
