/*
 * Runs the login screen. It reads the LAN id and password fields, passes them to an injected
 * TrackingPresenter, and reacts to LiveData streams from an injected TrackingView with alert
 * dialogs, a progress dialog, a move to the dashboard or an app update check. onCreate must inject
 * both fields before it attaches the presenter to the view and registers observers, because both
 * are null until then. The nested launcher starts this screen as the root of a new task.
 */
package com.mibeza.employee.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.mibeza.employee.core.BaseActivity;
import com.mibeza.employee.ui.dashboard.DashboardActivity;
import com.mibeza.transportrider.R;

import app.base.BaseLocationActivity;
import app.res.ViewIds;
import com.mibeza.transportlibrary.network.mvp.TrackingPresenter;
import com.mibeza.transportlibrary.network.mvp.TrackingView;

import java.util.HashMap;

import javax.inject.Inject;

public final class LoginActivity extends BaseActivity {
    /**
     * Single shared launcher, since its constructor is private.
     */
    public static final LoginActivityLauncher launcher = new LoginActivityLauncher();

    @Inject
    public TrackingPresenter loginViewModel;
    @Inject
    public TrackingView loginDatabindingView;

    public EditText edLanId;
    public EditText edPassword;

    private HashMap<Integer, View> findViewCache;

    public static final class LoginActivityLauncher {
        /**
         * Starts the login screen and finishes the caller. CLEAR_TASK together with NEW_TASK
         * empties the current task, so back cannot return to earlier screens.
         */
        public final void start(Activity context) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            context.finish();
        }

        private LoginActivityLauncher() { }
    }

    private void attemptLogin() {
        // Passes the raw text of both fields, possibly empty, with no local checks. Results come
        // back through the observers registered in observeViewModel.
        loginViewModel.login(edLanId.getText().toString(), edPassword.getText().toString());
    }

    /**
     * Each observer is bound to this activity's lifecycle, so LiveData stops calling it once the
     * activity is destroyed.
     */
    private void observeViewModel() {
        loginDatabindingView.getErrorMessage().observe(this, message -> {
            // A null error value shows nothing, so clearing the error does not open a dialog.
            if (message != null) {
                showAlertDialog(message, null, null, 0, getString(R.string.OK), null, null, null, false);
            }
        });

        // This observer and the next three ignore the emitted value, and each shows its own fixed
        // string resource in a one-button alert. Any emission, null included, opens a dialog.
        loginDatabindingView.getLoadingState().observe(this, state -> {
            String text = getString(R.string.blank_password_lan_id);
            showAlertDialog(text, null, null, 0, getString(R.string.OK), null, null, null, false);
        });

        loginDatabindingView.getSuccessState().observe(this, state -> {
            String text = getString(R.string.blank_password);
            showAlertDialog(text, null, null, 0, getString(R.string.OK), null, null, null, false);
        });

        loginDatabindingView.getNetworkState().observe(this, state -> {
            String text = getString(R.string.invalid_password);
            showAlertDialog(text, null, null, 0, getString(R.string.OK), null, null, null, false);
        });

        loginDatabindingView.getValidState().observe(this, state -> {
            String text = getString(R.string.blank_lan_id);
            showAlertDialog(text, null, null, 0, getString(R.string.OK), null, null, null, false);
        });
        // True shows the blocking progress dialog and false hides it. Null leaves the dialog as it
        // is.
        loginDatabindingView.getEmptyState2().observe(this, isLoading -> {
            if (isLoading != null) {
                if (isLoading) {
                    showProgressDialog(getString(R.string.please_wait), getString(R.string.progress_logging_in));
                } else {
                    hideProgressDialog();
                }
            }
        });

        // Any emission opens the dashboard and finishes this screen, so back from the dashboard
        // does not return to login.
        loginDatabindingView.getFinishedState().observe(this, state -> {
            DashboardActivity.launcher.start(this);
            finish();
        });
        loginDatabindingView.getEvents().observe(this, update -> {
            // Forwards the emitted value to the base class update check.
            checkForAppUpdate(17, update);
        });
    }

    // Looks up a view once and keeps it by id for later calls.
    public View findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = findViewCache.get(id);
        // A null result is stored as well, but get then returns null again, so a missing view is
        // looked up again on the next call.
        if (view == null) {
            view = findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Fields marked @Inject stay null until this call, so it must come before attach and
        // observeViewModel.
        getAppComponent().inject(this);

        loginViewModel.attach(loginDatabindingView);

        observeViewModel();

        // The text fields use a plain lookup, while the button goes through the cache with an id
        // from ViewIds.
        edLanId = (EditText) findViewById(R.id.edLanId);
        edPassword = (EditText) findViewById(R.id.edPassword);

        Button btnLogin = (Button) findCachedViewById(ViewIds.btnLogin);
        // If the layout has no such view, the button simply gets no listener.
        if (btnLogin != null) {
            btnLogin.setOnClickListener(view -> attemptLogin());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate.
        loginViewModel.fetchLatestTrip();
    }

}
