/*
 * Shows a splash layout and registers itself and three fixed strings with AppConstants.accessor.
 * On each resume it posts a delayed callback that opens the dashboard when SessionPrefs reports a
 * logged-in session, or login otherwise. The paused flag, set in onPause and cleared in onResume,
 * stops a delayed callback from navigating while the screen is not in the foreground.
 */
package com.mibeza.employee.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.mibeza.employee.core.BaseActivity;
import com.mibeza.employee.ui.dashboard.DashboardActivity;
import com.mibeza.transportrider.R;

import app.common.AppConstants;
import app.session.SessionPrefs;

import javax.inject.Inject;

public final class SplashActivity extends BaseActivity {
    /**
     * Delay before routing, in milliseconds: 3000 is three seconds.
     */
    private static int splashDelayMillis = 3000;

    @Inject
    public SessionPrefs prefs;

    private boolean paused;

    public final SessionPrefs getPrefs() {
        return prefs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AppConstants.accessor.setSplashActivity(this);
        // prefs stays null until this call. The delayed callback reads it later through getPrefs.
        getAppComponent().inject(this);
        AppConstants.accessor.setSearchText("com.mibeza.transportrider");
        AppConstants.accessor.setSearchFilter(getString(R.string.app_name));
        AppConstants.accessor.setSearchHint("https://downloads.example/app");
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // The no-argument Handler binds to the calling thread's Looper, here the main thread, so
        // the callback runs on the UI thread.
        new Handler().postDelayed(
                () -> {
                    // Skips navigation if the activity was paused when the delay ended. The next
                    // onResume posts a new callback.
                    if (paused) return;
                    Intent nextIntent =
                                getPrefs().isLoggedIn() ? new Intent(this, DashboardActivity.class)
                                : new Intent(this, LoginActivity.class);
                    startActivity(nextIntent);
                    // Finishing removes the splash from the back stack, so back from the next
                    // screen does not return here.
                    finish();
                },
                splashDelayMillis);
    }
}
