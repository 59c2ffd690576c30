package app.ui.vehicles;

import androidx.lifecycle.m;

import app.booking.model.Trip;
import app.mvp.loading.LoadingViewModel;
import app.tripdetail.TripDetailView;

import java.util.ArrayList;

/**
 * Exposes the trip list and a loading flag; this class never writes either, so they stay unset
 * until something outside fills them.
 */
public final class VehiclesViewModel extends LoadingViewModel implements TripDetailView {

    private m<ArrayList<Trip>> vehiclesLive = new m<>();
    private m<Boolean> loadedLive = new m<>();

    @Override
    public m<Boolean> isLoading3() {
        return loadedLive;
    }

    @Override
    public m<ArrayList<Trip>> getTrips() {
        return vehiclesLive;
    }
}
