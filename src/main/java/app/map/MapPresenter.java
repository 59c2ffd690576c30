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

    public void showTripInfo(Trip trip, String pickUpLat, String pickUpLong,
                             LatLng driverLocation);

    /**
     * Riders and the isOtp flag are supplied with the trip status.
     */
    public void updateTripStatus(Trip trip, ArrayList<TripBooking> riders,
                                 Boolean isOtp);

    public void showRouteMarker(Trip trip, ArrayList<Object> markerList,
                                String type, LatLng driverLocation);

    public void showMessage(String errorMessage);
}
