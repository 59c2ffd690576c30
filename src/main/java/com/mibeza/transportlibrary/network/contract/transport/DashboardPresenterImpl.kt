/*
 * Drives a dashboard view through a TripRepository and a UserDataStore. It loads a title, may
 * switch the stored API address, logs out and restores the signed-in user. Results reach the view
 * through its events, route and errorMessage values or its methods, and each step is skipped when
 * view is null.
 */
package com.mibeza.transportlibrary.network.contract.transport

import app.common.AppConstants
import app.booking.model.PickupDetails
import app.mvp.loading.BasePresenter
import app.session.UserDataStore
import com.mibeza.transportlibrary.network.RemoteDataSource
import com.mibeza.transportlibrary.network.TripRepository
import com.mibeza.transportlibrary.network.response.ApiException
import io.reactivex.functions.Consumer
import javax.inject.Inject

class DashboardPresenterImpl @Inject constructor(private val networkApi: TripRepository, private val prefs: UserDataStore) : BasePresenter<TransportContract>(), TransportView {
    override fun getTitle() {
        // The request goes only through a RemoteDataSource, so any other repository fetches no
        // title.
        if (networkApi !is RemoteDataSource) return
        networkApi.requestData(AppConstants.accessor.searchFilter, "Android", Consumer {
            val list = it.items
            // Only the first item is used, and only when the code matches statusOk and the list
            // has items. A null first item makes the assertion throw.
            if (it.code == AppConstants.accessor.statusOk && !list.isNullOrEmpty()) {
                val title = list[0]!!
                view?.events?.value = title
            }
        }, Consumer<ApiException> { it.description })
    }

    override fun attach(databindingView: TransportContract) {
        super.attach(databindingView)
        databindingView.cancel()
    }

    override fun setTitle(url: String?) {
        if (url != null) {
            // lowercase makes the check case-insensitive, so "PROD" also matches. A null or
            // non-matching url leaves the stored address as it was.
            if (url.lowercase().contains("prod")) {
                prefs.setApiUrl("https://transport-api.example")
            }
        }
    }

    override fun logout() {
        view?.retryLoad()
        addDisposable(networkApi.logout(
                Consumer {
                    view?.refresh()
                    // Only code 200 clears the session and calls loadRoute. Other responses show
                    // their description when it is non-null, and a null response only triggers
                    // refresh.
                    if (it != null && it.code == 200) {
                        prefs.clearSession()
                        view?.loadRoute()
                    } else if (it != null) {
                        val message = it.description
                        if (message != null) {
                            view?.errorMessage?.value = message
                        }
                    }
                },
                Consumer {
                    view?.refresh()

                    val message1 = it?.message
                    if(message1!=null){
                        view?.errorMessage?.value = message1
                    }
                }
        ))
    }

    override fun onRetry() {
            val welcome = prefs.user
            if (welcome != null) {
                view?.route?.value = welcome
            }
            // Runs only when the result is exactly false: the stored tag is written onto the user,
            // saved, and sent to the server.
            if (prefs.isPushTokenSynced() == false) {
                val roleChange = prefs.user
                // When no user is stored, the tag step is skipped but setUser is still called with
                // null.
                roleChange?.setTag(prefs.pushToken)
                prefs.setUser(roleChange)
                networkApi.syncPushToken()
            }
            // Later user changes keep route current: null clears it, a PickupDetails replaces it,
            // and any other type leaves the value set above.
            prefs.observeUser(Consumer {
                if (it == null) {
                    view?.route?.value = null
                } else if (it is PickupDetails) {
                    view?.route?.value = it
                }
            })
    }
}
