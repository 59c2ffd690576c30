/*
 * Checks the login screen against the backend from AppRun.useStandInServer, and the app-version
 * check that decides whether to prompt for an update. Tests that need a version answer use
 * loginScreen(), which enqueues the answer on the rule's MockWebServer, points the API URL there
 * and walks from splash to login. That makes the version call the first request the server sees.
 * The same server shows that blank fields send nothing.
 */
package com.mibeza.employee;

import static app.AppRun.alertMessage;
import static app.AppRun.idleUntil;
import static app.AppRun.prefs;
import static app.AppRun.typeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import app.AppRun;

import com.mibeza.employee.ui.dashboard.DashboardActivity;
import com.mibeza.employee.ui.login.LoginActivity;
import com.mibeza.employee.ui.login.SplashActivity;
import com.mibeza.transportrider.R;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Login against the stand-in backend (MockWebServer for the update prompt and for counting requests). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * As a JUnit rule, the MockWebServer is started before each test and shut down after it.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        AppRun.useStandInServer();
    }

    @Test
    public void rightPasswordStoresUserAndOpensDashboard() throws Exception {
        LoginActivity login = typeLogin("asha.rao", "asha123");
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog must be showing right after the click, while the login reply is
        // still pending.
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        assertEquals(login.getString(R.string.progress_logging_in), shadowOf((ProgressDialog) progress).getMessage());
        // The login screen finishes once login completes, and only then can the stored session be
        // checked.
        idleUntil(() -> login.isFinishing());
        assertFalse(progress.isShowing());
        assertTrue(prefs().isLoggedIn());
        assertNotNull(prefs().getAuthToken());
        assertEquals("E1001", prefs().getUser().getEmployeeId());
        assertEquals(DashboardActivity.class.getName(), AppRun.nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsServerDescription() throws Exception {
        typeLogin("asha.rao", "nope");
        idleUntil(() -> alertMessage() != null);
        assertEquals("Invalid LAN id or password", alertMessage());
    }

    @Test
    public void blankFieldsShowTheirAlertAndSendNothing() throws Exception {
        LoginActivity login = loginScreen(version(17, "2024-01-15T10:00:00.000Z")).get();
        // The first request the server records is the version check made while the screens open.
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getPath().contains("appVersion"));
        assertEquals(login.getString(R.string.blank_lan_id), alertOnLogin(login, " ", "asha123"));
        assertEquals(login.getString(R.string.blank_password), alertOnLogin(login, "asha.rao", ""));
        // A lone space counts as blank, so a blank LAN id together with a blank password gets the
        // combined message.
        assertEquals(login.getString(R.string.blank_password_lan_id), alertOnLogin(login, "", " "));
        // Nothing reaches the server within half a second of the three clicks, so blank input
        // never sends a login.
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void updatePromptAboveInstalledVersion() throws Exception {
        // The first version answer names version 17 with a past timestamp and raises no prompt.
        ActivityController<LoginActivity> screen = loginScreen(version(17, "2020-01-01T00:00:00.000Z")); // nothing
        // Takes the version request from the first opening so it does not mix with the next one.
        server.takeRequest(5, TimeUnit.SECONDS);
        server.enqueue(version(18, "2099-01-01T00:00:00.000Z"));
        screen.pause().resume(); // each resume asks again
        idleUntil(() -> alertMessage() != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(screen.get().getString(R.string.update_app_message), alertMessage());
        // The prompt cannot be dismissed with back or an outside touch.
        assertFalse(shadowOf(prompt).isCancelable());
        // While the answer's force-update timestamp lies in the future, the Close button stays
        // visible.
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.btnNegativeButton).getVisibility()); // before its date: Close (a prompt for 17 would have none)
        prompt.findViewById(R.id.btnPositiveButton).performClick();
        // The positive button opens the app's store page as a VIEW intent.
        Intent store = AppRun.nextStarted(screen.get());
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.mibeza.transportrider", store.getDataString());

        // Version 18 with a timestamp already passed makes the update forced.
        server.enqueue(version(18, "2020-01-01T00:00:00.000Z"));
        screen.pause().resume();
        // The second shown dialog is the new prompt, and without Close the user can only update.
        idleUntil(() -> ShadowDialog.getShownDialogs().size() == 2);
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.btnNegativeButton).getVisibility());
    }

    /**
     * Builds a version-check body with responseCode 200 whose responseObject holds a single entry:
     * the force-update version and its timestamp.
     */
    private static MockResponse version(int version, String date) {
        return new MockResponse().setBody("{\"responseCode\":200,\"responseObject\":[{\"appStoreForceUpdateVersion\":" + version
                + ",\"appStoreForceUpdateDateTimeStamp\":\"" + date + "\"}]}");
    }

    /** Opens the login screen the way users reach it, through the splash, with the server answering the version call. */
    private ActivityController<LoginActivity> loginScreen(MockResponse versionAnswer) {
        // Enqueued before the screens start, so the first request, the version check, gets this
        // answer.
        server.enqueue(versionAnswer);
        prefs().setApiUrl(server.url("/").toString());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the main looper three seconds lets the splash finish its wait and start the
        // next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Building login from the intent the splash started keeps whatever extras the splash
        // passes on.
        return Robolectric.buildActivity(LoginActivity.class, AppRun.nextStarted(splash)).setup();
    }

    private static String alertOnLogin(LoginActivity login, String lanId, String password) {
        ((EditText) login.findViewById(R.id.edLanId)).setText(lanId);
        ((EditText) login.findViewById(R.id.edPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        // Returns the newest alert after the click, so each call reads the alert its own click
        // raised.
        return alertMessage();
    }
}
