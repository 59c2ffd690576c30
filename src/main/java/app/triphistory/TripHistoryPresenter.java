/*
 * Presenter contract that loads trip history on behalf of the given activity.
 */
package app.triphistory;

import com.mibeza.employee.ui.tripHistory.TripHistoryActivity;

import app.mvp.loading.Presenter;

public interface TripHistoryPresenter extends Presenter<TripHistoryView> {

    public void loadHistory(TripHistoryActivity tripHistoryActivity);
}
