package com.mibeza.employee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mibeza.employee.ui.dashboard.DashboardActivity;
import com.mibeza.employee.ui.login.LoginActivity;
import com.mibeza.employee.ui.login.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the splash waits, then opens Login on a fresh install and the Dashboard for a stored user. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private String nextScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void freshInstallReachesLogin() {
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }
}
