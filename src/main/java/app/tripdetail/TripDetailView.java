/*
 * Adds to LoadingState LiveData for the loaded trip list and a loading flag.
 */
package app.tripdetail;

import androidx.lifecycle.MutableLiveData;
import app.booking.model.Trip;
import app.mvp.loading.LoadingState;

import java.util.ArrayList;

public interface TripDetailView extends LoadingState {

    public MutableLiveData<ArrayList<Trip>> getTrips();

    MutableLiveData<Boolean> isLoading();


}
