package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import app.session.UserDataStore;

import com.mibeza.employee.core.TransportApplication;
import com.mibeza.employee.ui.login.LoginActivity;
import com.mibeza.transportrider.R;

import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Runs the app as its users do: against the stand-in backend on this machine, through its screens. */
public final class AppRun {
    private AppRun() {
    }

    /** Starts a fresh stand-in backend and points the app's API URL setting at it. */
    public static String useStandInServer() throws Exception {
        int port;
        // Port 0 asks the OS for a free port. The socket closes so the server can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        stubserver.StubServer.main(new String[] {String.valueOf(port)});
        String url = "http://127.0.0.1:" + port;
        // Set only after the server is up, so no request goes to the URL before it listens.
        prefs().setApiUrl(url);
        return url;
    }

    public static UserDataStore prefs() {
        return ((TransportApplication) RuntimeEnvironment.getApplication()).prefs;
    }

    /** Lets the main looper run, with the network on its own threads, until done holds (10 s at most). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of a 20 ms sleep is 10 s of waiting, plus the time the looper spends running.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        // Thrown as an AssertionError, so a stuck wait fails the test instead of hanging.
        throw new AssertionError("timed out waiting");
    }

    /** Types the LAN id and password on the login screen and taps login. */
    public static LoginActivity typeLogin(String lanId, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edLanId)).setText(lanId);
        ((EditText) login.findViewById(R.id.edPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    /** Logs in through the login screen and waits until the session holds the user. */
    public static void loginAs(String lanId, String password) throws InterruptedException {
        typeLogin(lanId, password);
        // Login completes on other threads, so this waits for the session rather than returning
        // after the click.
        idleUntil(() -> prefs().isLoggedIn());
    }

    /** The message of the newest alert the app shows, or null when none shows. */
    public static String alertMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog still returns a dismissed dialog, hence the isShowing check.
        if (dialog == null || !dialog.isShowing()) return null;
        // A dialog without tvMessage also counts as showing no alert.
        TextView message = dialog.findViewById(R.id.tvMessage);
        return message == null ? null : message.getText().toString();
    }

    public static Intent nextStarted(Activity activity) {
        // Each call consumes one started intent, so successive calls step through them and return
        // null once none remain.
        return shadowOf(activity).getNextStartedActivity();
    }
}
