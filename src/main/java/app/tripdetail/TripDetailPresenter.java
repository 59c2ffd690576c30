package app.tripdetail;

import app.booking.model.Trip;
import app.mvp.loading.Presenter;

/**
 * Loads and selects trips for a TripDetailView.
 */
public interface TripDetailPresenter extends Presenter<TripDetailView> {

    void loadTripDetails(Trip staff, String trip_start_time,
                         String pickUpLat);

    void selectTrip(int position);
}
