/*
 * Shows past trips as a list. onCreate binds a data-binding layout, sets up the toolbar with an up
 * arrow, injects a TripHistoryPresenter, a TripHistoryView and a ProfileHandler, registers
 * observers on the view's LiveData and attaches the presenter. Each resume shows the progress bar
 * and asks the presenter to load history. The trip observer reverses TripDay's natural order and
 * fills TripHistoryAdapter, while other streams drive alerts, the progress bar and ProfileHandler
 * fields read by the layout. onDestroy detaches the presenter.
 */
package com.mibeza.employee.ui.tripHistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.employee.core.BaseActivity;
import com.mibeza.transportrider.R;

import app.booking.model.TripDay;
import app.res.ViewIds;
import app.databinding2.ListBaseBinding;
import app.triphistory.TripHistoryPresenter;
import app.triphistory.TripHistoryView;
import app.ui.binding.ProfileHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import javax.inject.Inject;

public final class TripHistoryActivity extends BaseActivity {
    public static final TripHistoryActivityLauncher launcher = new TripHistoryActivityLauncher();

    @Inject
    public TripHistoryPresenter viewModel;

    @Inject
    public TripHistoryView databindingModel;

    @Inject
    public ProfileHandler listBinding;

    /**
     * Created in onCreate and null before that, so the trip observer depends on onCreate having
     * already run.
     */
    public TripHistoryAdapter tripHistoryAdapter;

    /**
     * Binding for activity_trip_history. Its screen model is the injected ProfileHandler.
     */
    private ListBaseBinding databindingActivity;

    private HashMap<Integer, View> findViewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        databindingActivity = DataBindingUtil.setContentView(this, R.layout.activity_trip_history);
        // The toolbar comes from the view cache, and the cast fails if that id belongs to another
        // view type.
        setSupportActionBar((Toolbar) findCachedViewById(ViewIds.toolbar));
        setTitle(getString(R.string.trip_history));
        ActionBar actionBar = getSupportActionBar();
        // The up arrow is enabled only when an action bar exists. It is handled in
        // onOptionsItemSelected.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayShowHomeEnabled(true);
        }

        // Injection must come before observeViewModel, which would otherwise find databindingModel
        // null and register nothing. It must also come before attach and setScreenModel.
        getAppComponent().inject(this);
        observeViewModel();

        viewModel.attach(databindingModel);

        databindingActivity.setScreenModel(listBinding);

        RecyclerView rcList = (RecyclerView) findCachedViewById(ViewIds.rcList);
        // The adapter starts empty, and rows appear only once the trip history LiveData emits.
        rcList.setLayoutManager(new LinearLayoutManager(this));
        tripHistoryAdapter = new TripHistoryAdapter();
        rcList.setAdapter(tripHistoryAdapter);
    }

    private void observeViewModel() {

        // Each stream is null-checked before observing, so a stream the view returns as null is
        // simply left unobserved.
        if (databindingModel != null) {

            LiveData<Boolean> isLoading = databindingModel.isLoading();
            if (isLoading != null) {
                isLoading.observe(this, loading -> {
                    if (loading != null) {
                        // Copies the loading flag into retryVisible on the ProfileHandler, which
                        // the bound layout reads.
                        getListBinding().getRetryVisible().set(loading);
                    }
                });
            }

            LiveData<String> errorMessage = databindingModel.getErrorMessage();
            if (errorMessage != null) {
                errorMessage.observe(this, message -> {
                    if (message != null) {
                        showAlertDialog(message, null, null, 0, getString(R.string.OK), null, null, null, false);
                    }
                });
            }

            LiveData<String> hideLoading = databindingModel.getHideLoading();
            if (hideLoading != null) {
                // Hides the progress dialog on any emission, null included.
                hideLoading.observe(this, message -> {
                    hideProgressDialog();
                });
            }

            LiveData<String> showLoading = databindingModel.getShowLoading();
            if (showLoading != null) {
                showLoading.observe(this, message -> {
                    if (message != null) {
                        showAlertDialog(message, null, null, 0, getString(R.string.OK), null, null, null, false);
                    }
                });
            }

            LiveData<String> title = databindingModel.getTitle();
            if (title != null) {
                title.observe(this, message -> {
                    if (message != null) {
                        showAlertDialog(message, null, null, 0, getString(R.string.OK), null, null, null, false);
                    }
                });
            }

            LiveData<String> statusMessage = databindingModel.getMessage();
            if (statusMessage != null) {
                statusMessage.observe(this, message -> {
                    // Null is passed through, which clears the status field.
                    getListBinding().getStatus().set(message);
                });
            }

            LiveData<ArrayList<TripDay>> tripHistory = databindingModel.getTripHistory();
            if (tripHistory != null) {
                tripHistory.observe(this, trips -> {
                    if (trips != null) {
                        // Sorts in place by TripDay's Comparable order and then reverses, giving
                        // descending order. Trips with a < b < c that arrive as [b, a, c] end up
                        // as [c, b, a]. The list held by the LiveData is reordered as well.
                        Collections.sort(trips);
                        Collections.reverse(trips);
                        getTripHistoryAdapter().setTrips(trips);
                        // Full refresh, so the adapter receives no per-item change information.
                        getTripHistoryAdapter().notifyDataSetChanged();
                    }
                });
            }

            // Also writes the status field from getMessage, the same source as the observer above.
            LiveData<String> message = databindingModel.getMessage();
            if (message != null) {
                message.observe(this, text -> {
                    getListBinding().getStatus().set(text);
                });
            }

            LiveData<Boolean> progressView = databindingModel.getProgressView();
            if (progressView != null) {
                // True shows the inline ProgressBar and false hides it. Null is ignored.
                progressView.observe(this, loading -> {
                    if (loading != null) {
                        if (loading) {
                            showProgress();
                        } else {
                            hideProgress();
                        }
                    }
                });
            }
        }
    }

    public final ProfileHandler getListBinding() {
        return listBinding;
    }

    public final TripHistoryAdapter getTripHistoryAdapter() {
        return tripHistoryAdapter;
    }

    // Looks up a view once and keeps it by id for later calls.
    public View findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }

    public final void showMessage() {
        // Shows the no_trips string resource in tvMessage.
        showMessage(getString(R.string.no_trips));
    }

    public final void showMessage(String message) {
        TextView tvMessage = (TextView) findCachedViewById(ViewIds.tvMessage);
        tvMessage.setText(message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, which finishes this screen. The superclass call
        // still runs, and its result is returned.
        if (item != null && item.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public final void showProgress() {
        ProgressBar pbProgress = (ProgressBar) findCachedViewById(ViewIds.pbProgress);
        pbProgress.setVisibility(View.VISIBLE);
    }


    public final void hideProgress() {
        ProgressBar pbProgress = (ProgressBar) findCachedViewById(ViewIds.pbProgress);
        // GONE removes the bar from the layout instead of leaving empty space.
        pbProgress.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the attach call in onCreate and runs before the activity's own teardown.
        viewModel.detach();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bar shown here is hidden only when getProgressView emits false.
        showProgress();
        // Loads on every resume, so returning to this screen fetches the list again.
        viewModel.loadHistory(this);
    }

    public static final class TripHistoryActivityLauncher {
        private TripHistoryActivityLauncher() { }

        /**
         * A plain start with no flags, so the calling screen stays on the back stack.
         */
        public final void start(BaseActivity activity) {
            activity.startActivity(new Intent(activity, TripHistoryActivity.class));
        }
    }


}
