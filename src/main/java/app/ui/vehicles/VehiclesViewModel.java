/*
 * Exposes one LiveData list of trips for TripDetailView, returning the same holder on every call
 * and never setting it itself.
 */
package app.ui.vehicles;

import androidx.lifecycle.MutableLiveData;
import app.booking.model.Trip;
import app.mvp.loading.LoadingViewModel;
import app.tripdetail.TripDetailView;

import java.util.ArrayList;

public final class VehiclesViewModel extends LoadingViewModel implements TripDetailView {

    private MutableLiveData<ArrayList<Trip>> vehiclesLive = new MutableLiveData<>();

    @Override
    public MutableLiveData<ArrayList<Trip>> getTrips() {
        return vehiclesLive;
    }
}
