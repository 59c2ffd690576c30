/*
 * Sends the saved user profile, with the current push token attached, to the server and reports
 * the outcome through the attached LocationView's LiveData. updateLocation posts a show-loading
 * signal, writes the token onto the stored user and saves it, then calls updateUser with a success
 * consumer and an error consumer. Both consumers post the hide-loading signal first. An OK
 * response then posts a success message, while a failed response or an error puts its description
 * into the view title.
 */
package app.location;

import androidx.lifecycle.MutableLiveData;
import app.booking.model.UserProfile;
import app.common.AppConstants;
import app.mvp.loading.BasePresenter;
import app.mvp.loading.LoadingState;
import app.session.UserDataStore;
import com.mibeza.transportlibrary.network.TripRepository;
import com.mibeza.transportlibrary.network.response.ApiException;
import com.mibeza.transportlibrary.network.response.BaseResponse;

import io.reactivex.functions.Consumer;
import javax.inject.Inject;

public final class LocationPresenterImpl extends BasePresenter<LocationView> implements LocationPresenter {

    private final TripRepository networkApi;
    private final UserDataStore prefs;

    @Inject
    public LocationPresenterImpl(TripRepository networkApi, UserDataStore prefs) {
        this.networkApi = networkApi;
        this.prefs = prefs;
    }

    @Override
    public void updateLocation() {

        LocationView view = getView();
        if (view != null) {
            // The loading channels carry plain strings, "show" here and "hide" in the callbacks,
            // rather than booleans.
            MutableLiveData<String> getShowLoading = view.getShowLoading();
            if (getShowLoading != null) {
                getShowLoading.setValue("show");
            }
        }

        // store the current push token on the saved user before sending
        UserProfile user = prefs.getUser();
        if (user != null) {
            user.setTag(prefs.getPushToken());
        }
        // The user is saved back whether or not getUser returned one.
        prefs.setUser(user);
        // The request goes through updateUser; its callbacks report the result as a location update.
        networkApi.updateUser(new Consumer<BaseResponse>() {
            @Override
            public final void accept(BaseResponse response) {
                // Each callback fetches the view again and null-checks it, so a result that
                // arrives while getView returns null posts nothing.
                LocationView view = getView();
                if (view != null) {
                    MutableLiveData<String> getHideLoading = view.getHideLoading();
                    if (getHideLoading != null) {
                        getHideLoading.setValue("hide");
                    }
                }
                // The response code must equal the app's OK status. A response with any other code
                // shows its description as the title when it has one, and a null response only
                // hides loading.
                if (response != null && response.getCode() == AppConstants.accessor.getStatusOk()) {
                    LocationView view1 = getView();
                    if (view1 != null) {
                        MutableLiveData<String> getSuccessMessage = view1.getSuccessMessage();
                        if (getSuccessMessage != null) {
                            getSuccessMessage.setValue("Location updated successfully");
                        }
                    }
                } else if (response != null) {
                    String description = response.getDescription();
                    if (description != null) {
                        // The title belongs to LoadingState, which LocationView extends.
                        LoadingState loadingView = getView();
                        if (loadingView != null) {
                            MutableLiveData<String> getTitle = loadingView.getTitle();
                            if (getTitle != null) {
                                getTitle.setValue(description);
                            }
                        }
                    }
                }
            }
        }, new Consumer<ApiException>() {
            @Override
            public final void accept(ApiException error) {

                LocationView view = getView();
                if (view != null) {
                    MutableLiveData<String> getHideLoading = view.getHideLoading();
                    if (getHideLoading != null) {
                        getHideLoading.setValue("hide");
                    }
                }
                // An error without a description only hides loading.
                if (error != null) {
                    String description = error.getDescription();
                    if (description != null) {
                        LoadingState loadingView = getView();
                        if (loadingView != null) {
                            MutableLiveData<String> getTitle = loadingView.getTitle();
                            if (getTitle != null) {
                                getTitle.setValue(description);
                            }
                        }
                    }
                }
            }
        });
    }

}
