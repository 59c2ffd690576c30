/*
 * Presenter contract for a TripDetailView: loads trips and changes an employee's status on a trip.
 */
package app.tripdetail;

import app.booking.model.Trip;
import app.mvp.loading.Presenter;

public interface TripDetailPresenter extends Presenter<TripDetailView> {

    void changeEmployeeTripStatus(Trip trip, String status,
                                  String tripStatus);

    void loadTrips(int position);
}
