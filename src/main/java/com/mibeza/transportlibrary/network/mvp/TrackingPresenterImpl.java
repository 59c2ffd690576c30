/*
 * Presenter that validates two login inputs and reports to a TrackingView, which may be detached
 * at any time, so every view access is null-checked. Non-blank inputs lead to showLoading and a
 * TripRepository.login call; its success consumer stores the returned route in prefs and calls
 * showSuccess, and its error consumers push descriptions into the error LiveData. fetchLatestTrip
 * asks the same repository, as a RemoteDataSource, for a list and publishes the first
 * AppStoreForceUpdate item to the view's events. The disposable from login is handed to
 * addDisposable.
 */
package com.mibeza.transportlibrary.network.mvp;

import androidx.lifecycle.MutableLiveData;
import app.booking.model.AppStoreForceUpdate;
import app.booking.model.PickupDetails;
import app.booking.model.UserProfile;
import app.common.AppConstants;
import app.mvp.loading.BasePresenter;
import app.session.SessionPrefs;
import app.session.UserDataStore;

import com.mibeza.transportlibrary.network.RemoteDataSource;
import com.mibeza.transportlibrary.network.TripRepository;
import com.mibeza.transportlibrary.network.response.ApiException;
import com.mibeza.transportlibrary.network.response.DataListResponse;
import com.mibeza.transportlibrary.network.response.RouteResponse;

import io.reactivex.functions.Consumer;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import kotlin.text.StringsKt;

public final class TrackingPresenterImpl extends BasePresenter<TrackingView>
    implements TrackingPresenter {
  /**
   * Used both as TripRepository and as RemoteDataSource. Each request is skipped when this is
   * null.
   */
  private final TripRepository networkApi;
  /**
   * Supplies the stored push token and receives the logged-in route via setUser, where it is used
   * as SessionPrefs.
   */
  private final UserDataStore prefs;

  @Override
  public void login(String userName, String user_credentials) {
    // Outcomes by case: both inputs blank gives showEmptyInputs, a blank userName gives
    // showInvalidSecondInput, and blank credentials give showInvalidFirstInput. Only two non-blank
    // inputs send a request. Null is treated like blank.
    if (userName != null && !StringsKt.isBlank(userName) || user_credentials != null && !StringsKt.isBlank(user_credentials)) {
      if (userName == null || StringsKt.isBlank(userName)) {
        TrackingView view = this.getView();
        if (view != null) {
          view.showInvalidSecondInput();
        }
      } else if (user_credentials == null || StringsKt.isBlank(user_credentials)) {
        TrackingView view = this.getView();
        if (view != null) {
          view.showInvalidFirstInput();
        }
      } else {
        TrackingView view = this.getView();
        if (view != null) {
          view.showLoading();
        }

        TripRepository api = this.networkApi;
        this.addDisposable(api != null ? api.login(userName, user_credentials, new Consumer<RouteResponse>() {
          @Override
          public final void accept(RouteResponse response) {
            TrackingView view = TrackingPresenterImpl.this.getView();
            if (view != null) {
              view.hideLoading();
            }

            // Only code 200 counts as success; any other code, or a null response, goes to the
            // error branch.
            if (response != null && response.getCode() == 200) {
              // The device's push token, kept from the messaging service, is copied onto the returned
              // route as its tag.
              UserProfile userProfile = response.getRoute();
              if (userProfile != null) {
                userProfile.setTag(prefs.getPushToken());
              }

              SessionPrefs sessionPrefs = prefs;
              PickupDetails route = response.getRoute();
              if (route == null) {
                // A 200 response without a route throws here, after loading is hidden and before
                // showSuccess.
                throw new NullPointerException();
              }

              sessionPrefs.setUser(route);
              TrackingView successView = TrackingPresenterImpl.this.getView();
              if (successView != null) {
                successView.showSuccess();
              }
            } else {
              TrackingView errorView = TrackingPresenterImpl.this.getView();
              if (errorView != null) {
                MutableLiveData<String> errorMessage = errorView.getErrorMessage();
                if (errorMessage != null) {
                  // A null response or a missing description sets the message to null.
                  errorMessage.setValue(response != null ? response.getDescription() : null);
                }
                // A refusal without the server's description shows the invalid-password alert.
                if (response == null || response.getDescription() == null) {
                  errorView.getNetworkState().setValue(true);
                }
              }
            }
          }
        }, new Consumer<ApiException>() {
          @Override
          public final void accept(ApiException error) {
            TrackingView view = TrackingPresenterImpl.this.getView();
            if (view != null) {
              view.hideLoading();
            }

            if (error != null) {
              String description = error.getDescription();
              if (description != null) {
                TrackingView errorView = TrackingPresenterImpl.this.getView();
                if (errorView != null) {
                  MutableLiveData<String> errorMessage = errorView.getErrorMessage();
                  if (errorMessage != null) {
                    errorMessage.setValue(description);
                  }
                }
              }
            }
          }
        }) : null);
      }
    } else {
      TrackingView view = this.getView();
      if (view != null) {
        view.showEmptyInputs();
      }
    }

  }

  @Override
  public void fetchLatestTrip() {
    RemoteDataSource remoteDataSource = this.networkApi;
    if (remoteDataSource != null) {
      String accountId = AppConstants.accessor.getSearchFilter();
      String appType = "Android";
      Consumer<DataListResponse> success = new Consumer<DataListResponse>() {
        @Override
        public final void accept(DataListResponse response) {
          // The response must carry the status-OK code from AppConstants and a non-null item list.
          if (response.getCode() == AppConstants.accessor.getStatusOk() && response.getItems() != null) {
            // The nested checks below reduce to "items is non-null and non-empty". An empty list
            // publishes nothing, and [a, b] publishes a.
            Collection<AppStoreForceUpdate> items = response.getItems();
            Boolean notEmpty;
            if (items != null) {
              notEmpty = !items.isEmpty();
            } else {
              notEmpty = null;
            }

            if (notEmpty == null) {
              throw new NullPointerException();
            }

            if (notEmpty) {
              List<AppStoreForceUpdate> itemList = response.getItems();
              Integer size;
              if (itemList != null) {
                size = itemList.size();
              } else {
                size = null;
              }

              if (size == null) {
                throw new NullPointerException();
              }

              if (size > 0 && response.getItems() != null) {
                Collection<AppStoreForceUpdate> itemsAgain = response.getItems();
                if (itemsAgain != null) {
                  notEmpty = !itemsAgain.isEmpty();
                } else {
                  notEmpty = null;
                }

                if (notEmpty == null) {
                  throw new NullPointerException();
                }

                if (notEmpty) {
                  List<AppStoreForceUpdate> itemListAgain = response.getItems();
                  if (itemListAgain != null) {
                    size = itemListAgain.size();
                  } else {
                    size = null;
                  }

                  if (size == null) {
                    throw new NullPointerException();
                  }

                  if (size > 0) {
                    List<AppStoreForceUpdate> latestItems = response.getItems();
                    AppStoreForceUpdate latest = latestItems != null ? latestItems.get(0) : null;
                    if (latest == null) {
                      throw new NullPointerException();
                    }

                    // The first item is published whenever it exists. Wrapping getVersion in
                    // Integer.valueOf never yields null here.
                    if ((latest != null ? Integer.valueOf(latest.getVersion()) : null) != null) {
                      TrackingView view = TrackingPresenterImpl.this.getView();
                      if (view != null) {
                        MutableLiveData<AppStoreForceUpdate> events = view.getEvents();
                        if (events != null) {
                          events.setValue(latest);
                        }
                      }
                    }
                  }
                }
              }
            }
          }

        }
      };
      // The account id comes from AppConstants' search filter, and the app type is the fixed
      // string "Android".
      remoteDataSource.requestData(accountId, appType, success, FailureHandler.INSTANCE);
    }

  }

  @Inject
  public TrackingPresenterImpl(TripRepository networkApi, UserDataStore prefs) {
    super();
    this.networkApi = networkApi;
    this.prefs = prefs;
  }

  static final class FailureHandler<T> implements Consumer<ApiException> {
    /**
     * Shared stateless instance. It reads the description and discards it, so a failed fetch
     * leaves the view unchanged.
     */
    public static final FailureHandler INSTANCE = new FailureHandler<>();

    @Override
    public final void accept(ApiException t) {
      t.getDescription();
    }
  }
}
