package app.base;

import android.app.ProgressDialog;

import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * Base class for all Fragments inherited
 *
 * @see androidx.fragment.app.Fragment
 */
public abstract class BaseFragment extends Fragment {

    private CompositeDisposable disposables;

    private ProgressDialog progressDialog;

    private HashMap viewCache;

    /**
     * onDestroy dismisses any dialog that is still showing before the superclass continues tearing down.
     * This keeps a shown dialog from outliving its window.
     */
    @Override
    public void onDestroy() {
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (disposables != null) {
            // Cleared, not disposed: the view may be created again from the back stack, and its
            // subscriptions go into the same container.
            disposables.clear();
        }
        super.onDestroyView();
        clearViewCache();
    }

    public final void addDisposable(Disposable disposable) {
        // The container is created lazily the first time a subscription is added. Fragments that
        // never subscribe never allocate one.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    public final void showProgress(String title, String message) {
        // Each call builds a new dialog; one still showing from an earlier call is dismissed first,
        // so the reference always holds the only dialog on screen.
        dismissProgress();
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle(title);
        // The dialog is not cancelable, so the user cannot close it with back or an outside
        // tap. It stays up until dismissProgress or onDestroy is called.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * When no dialog has ever been shown, this call does nothing.
     */
    public final void dismissProgress() {
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Gets the progress dialog instance if initialized, otherwise "null" is returned.
     *
     * @return [ProgressDialog]
     */
    public final ProgressDialog getProgressDialog() {
        return progressDialog;
    }
}
