package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.mibeza.employee.ui.login.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its users do, with Robolectric as the host: the Application, then the launcher
 * activity, against the stand-in backend, and prints the screen it reaches. Run it with the README's
 * start command; with -Dlan=... -Dpassword=... it also logs in there.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        // The backend starts and the API URL is set before the splash activity runs, so the first
        // request goes there.
        System.out.println("Stand-in backend: " + AppRun.useStandInServer());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs main-looper tasks posted up to 3 s ahead without waiting 3 s of real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = AppRun.nextStarted(splash);
        System.out.println("Screen reached: " + next.getComponent().getShortClassName());
        if (System.getProperty("lan") != null) {
            Activity login = AppRun.typeLogin(System.getProperty("lan"), System.getProperty("password"));
            // Ends on either outcome: the login screen finishing, or an alert showing.
            AppRun.idleUntil(() -> login.isFinishing() || AppRun.alertMessage() != null);
            Intent after = AppRun.nextStarted(login);
            // after is null when login started no activity; the alert text then gives the reason.
            System.out.println(after != null ? "Screen reached: " + after.getComponent().getShortClassName()
                    : "Login refused: " + AppRun.alertMessage());
        }
    }
}
