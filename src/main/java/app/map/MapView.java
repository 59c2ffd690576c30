/*
 * View contract for the map screen: LiveData for the route, selected trip, markers, cab row
 * position, request state and two flags, plus callbacks for tracking, SOS, status and request
 * progress.
 */
package app.map;

import androidx.lifecycle.MutableLiveData;
import app.booking.model.Trip;
import app.mvp.loading.LoadingState;

import com.mibeza.transportlibrary.network.response.Route;

import java.util.ArrayList;

public interface MapView extends LoadingState {

    MutableLiveData<Route> getRoute();

    MutableLiveData<Trip> getSelectedTrip();

    MutableLiveData<ArrayList<Object>> getMarkerList();

    /**
     * Adapter position of the row the cab sits beside; CabAnimator reads it on each scroll.
     */
    MutableLiveData<Integer> getCabPosition();

    MutableLiveData<Integer> getRequestState();

    MutableLiveData<Boolean> getSelectionCleared();

    MutableLiveData<Boolean> isNoTripFound();

    void startTracking();

    void stopTracking();

    void sosSent();

    void statusChanging();

    void noTripFound();

    void clearMarkers();

    void tripLoading();

    void requestFinished();

    void showCab();

    void requestFailed();

}
