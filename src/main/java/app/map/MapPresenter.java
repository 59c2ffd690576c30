package app.map;

import com.google.android.gms.maps.model.LatLng;

import app.booking.model.Trip;
import app.booking.model.TripBooking;
import app.mvp.loading.Presenter;

import java.util.ArrayList;

/**
 * Presenter that turns trip and driver data into map content.
 */
public interface MapPresenter extends Presenter<MapView> {

    public void updateEmployeeStatus(Trip trip, String employeeId, String employeeTripStatus,
                                     LatLng latLng);

    /**
     * Lists the trip's stops and their riders; a non-null expandedFlag opens or closes them all.
     */
    public void updateMap(Trip trip, ArrayList<TripBooking> travelNodes,
                          Boolean expandedFlag);

    public void updateStatus(Trip trip, ArrayList<Object> itemsList,
                             String employeeTripStatus, LatLng latLng);

    public void fetchTrip(String tripId);
}
