package app.ui.schedule;

import androidx.lifecycle.MutableLiveData;
import app.booking.model.Trip;
import app.common.AppConstants;
import app.map.MapView;
import app.mvp.loading.LoadingViewModel;
import com.mibeza.transportlibrary.network.response.Route;

import java.util.ArrayList;

/**
 * Most commands share one integer holder, so observers of getRequestState see only the last
 * command's code, from 0 to 7 or the constant from AppConstants.
 */
public final class ScheduleViewModel extends LoadingViewModel implements MapView {

    private MutableLiveData<Trip> scheduleLive = new MutableLiveData<>();
    private MutableLiveData<ArrayList<Object>> resultsLive = new MutableLiveData<>();
    private MutableLiveData<Boolean> savingLive = new MutableLiveData<>();
    private MutableLiveData<Integer> stateLive = new MutableLiveData<>();
    private MutableLiveData<Boolean> confirmLive = new MutableLiveData<>();
    private MutableLiveData<Integer> codeLive = new MutableLiveData<>();
    private MutableLiveData<Route> profileLive = new MutableLiveData<>();

    public ScheduleViewModel() {
        // Created and discarded; not stored in any field.
        new MutableLiveData<>();
    }

    @Override
    public MutableLiveData<Boolean> getSelectionCleared() {
        return confirmLive;
    }

    @Override
    public MutableLiveData<ArrayList<Object>> getMarkerList() {
        return resultsLive;
    }

    @Override
    public void statusChanging() {
        // Codes written to the shared holder: requestFinished 0, tripLoading 1, showCab 2,
        // stopTracking 3, statusChanging 4, startTracking 5, clearMarkers 6, sosSent 7.
        stateLive.setValue(4);
    }

    @Override
    public MutableLiveData<Integer> getCabPosition() {
        return codeLive;
    }

    @Override
    public void showCab() {
        stateLive.setValue(2);
    }

    @Override
    public MutableLiveData<Integer> getRequestState() {
        return stateLive;
    }

    @Override
    public void requestFailed() {
        // This value is the server-error code from AppConstants; the activity ends loading on it
        // as on 0.
        stateLive.setValue(AppConstants.accessor.getStatusInternalError());
    }

    @Override
    public MutableLiveData<Boolean> isNoTripFound() {
        return savingLive;
    }

    @Override
    public void stopTracking() {
        stateLive.setValue(3);
    }

    @Override
    public void clearMarkers() {
        stateLive.setValue(6);
    }

    @Override
    public MutableLiveData<Trip> getSelectedTrip() {
        return scheduleLive;
    }

    @Override
    public void noTripFound() {
        // noTripFound writes the holder returned by isNoTripFound, not the integer holder, so it
        // does not replace the last command code.
        savingLive.setValue(true);
    }

    @Override
    public MutableLiveData<Route> getRoute() {
        return profileLive;
    }

    @Override
    public void requestFinished() {
        stateLive.setValue(0);
    }

    @Override
    public void tripLoading() {
        stateLive.setValue(1);
    }

    @Override
    public void sosSent() {
        stateLive.setValue(7);
    }

    @Override
    public void startTracking() {
        stateLive.setValue(5);
    }
}
