package com.mibeza.employee;

import static app.AppRun.alertMessage;
import static app.AppRun.idleUntil;
import static app.AppRun.prefs;
import static app.AppRun.typeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.AppRun;

import com.mibeza.employee.ui.dashboard.DashboardActivity;
import com.mibeza.employee.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Login against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void setUp() throws Exception {
        AppRun.useStandInServer();
    }

    @Test
    public void rightPasswordStoresUserAndOpensDashboard() throws Exception {
        LoginActivity login = typeLogin("asha.rao", "asha123");
        idleUntil(() -> login.isFinishing());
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
}
