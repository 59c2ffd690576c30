/*
 * Drives the trip detail screen by fetching one day's trips and by reporting the signed-in
 * employee's status change for a trip. Both network calls show progress first, hide it in every
 * callback and then push results into the view. Each view call is null-safe, so a detached view is
 * skipped. A status change is sent as one request built from the trip id, at most one analytics
 * event and clones of the employee's own riders. On success the trip id is posted on the event
 * bus.
 */
package app.tripdetail

import androidx.databinding.ObservableField
import app.booking.model.AnalyticsEvent
import app.booking.model.Rider
import app.booking.model.Trip
import app.booking.model.ValueHolder
import app.common.AppConstants
import app.common.bus.EventBusHolder
import app.mvp.loading.BasePresenter
import app.session.UserDataStore
import com.mibeza.transportlibrary.network.TripRepository
import com.mibeza.transportlibrary.network.helper.NetworkHelper
import com.mibeza.transportlibrary.network.response.ApiException
import com.mibeza.transportlibrary.network.response.BaseResponse
import com.mibeza.transportlibrary.network.response.StopListResponse
import io.reactivex.functions.Consumer
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * The user store is read on every rider check, so riders are matched against whoever is signed in
 * when the call runs.
 */
class TripListPresenter @Inject constructor(private val webApi: TripRepository,
                                            private val prefs: UserDataStore) : BasePresenter<TripDetailView>(), TripDetailPresenter {

    /**
     * position picks the day relative to today: 0 is yesterday, 2 is tomorrow, and any other
     * value, such as 1, keeps today.
     */
    override fun loadTrips(position: Int) {
        view?.showProgress()
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.set(Calendar.HOUR_OF_DAY, 1)
        calendar.set(Calendar.MINUTE, 1)
        calendar.set(Calendar.SECOND, 1)
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR))
        // The time ends at 23:59:59 of the current day before any day shift, so a shift with add
        // keeps that time of day.
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR))

        // With position 0 the calendar moves back one day, and add rolls the month or year when
        // the day crosses a boundary.
        when (position) {
            0 -> {
                calendar.add(Calendar.DATE, -1)
            }
            2 -> {
                calendar.add(Calendar.DATE, 1)
            }
        }

        // Both strings are formatted from the same instant, so the request gets identical start
        // and end values for the chosen day.
        val endDate = AppConstants.accessor.isoDateFormat.format(calendar.time)
        val startDate = AppConstants.accessor.isoDateFormat.format(calendar.time)

        val subscription = webApi.fetchTodayTrips(startDate, endDate, Consumer<StopListResponse> { stopListResponse ->
            view?.hideProgress()
            // A non-null stop list replaces the view's trips and clears the title. A null list
            // leaves the trips as they were and shows the response description if there is one.
            if (stopListResponse.stops != null) {
                view?.trips?.value = stopListResponse.stops
            }
            if (stopListResponse.stops == null) {
                stopListResponse.description?.let {
                    view?.showMessage(it)
                }
            } else {
                view?.setTitle(null)
            }

            // stopLoading runs after every successful response, whether or not stops came back.
            view?.stopLoading()
        }, Consumer<ApiException> { exception ->
            view?.hideProgress()
            exception?.printStackTrace()
            // An error with both a message and a description sets the title, shows the message and
            // calls startLoading twice. A no-content code also shows the empty state.
            exception?.message?.let {
                view?.setTitle(it)
                view?.startLoading()
            }
            exception?.description?.let {
                view?.showMessage(it)
                view?.startLoading()
            }
            if (exception?.code == AppConstants.accessor.statusNoContent) {
                view?.showEmptyState()
            }
        })
        addDisposable(subscription)
    }

    /**
     * The request is built from tripStatus. On an OK code the trip id is wrapped in a ValueHolder
     * and posted on the event bus. Any other code puts the response description in the title.
     */
    override fun changeEmployeeTripStatus(trip: Trip, status: String, tripStatus: String) {
        view?.showProgress()
        // buildResult removes other employees' riders from this trip's booking lists, so the trip
        // object is changed even when the call fails.
        webApi.changeEmployeeTripStatus(buildResult(trip, tripStatus = tripStatus),
                Consumer<BaseResponse> { response ->
                    view?.hideProgress()
                    if (response.code == AppConstants.accessor.statusOk) {
                        val success = ValueHolder()
                        success.value = trip.tripId
                        EventBusHolder.post(success)
                    }
                    else {
                        response.description?.let {
                            view?.setTitle(it)
                        }
                    }
                }, Consumer<ApiException> { error ->
            error.printStackTrace()
            view?.hideProgress()
            error.description?.let {
                view?.setTitle(it)
            }
        })
    }

    /**
     * Returns an empty list unless tripStatus is set and some rider matches the signed-in
     * employee. A new event is created for each matching rider and replaces the previous one, so
     * only the last match ends up in the list.
     */
    private fun buildTripLogs(trip: Trip?, type: String? = null, tripStatus: String? = null): ArrayList<AnalyticsEvent> {
        val result = ArrayList<AnalyticsEvent>()

        var result1: AnalyticsEvent? = null

        if (tripStatus != null) {
            var employeeCode = ""

            trip?.riders?.tripLocations?.let { list -> list.forEach { location ->
                location?.riders?.let{ riderList ->
                    riderList.forEach { passenger ->
                        val rider = passenger.clone() as Rider
                        if (rider.employeeId.equals(prefs.getUser()?.employeeId)) {
                            // Employee ids collect comma-separated across matching riders. For
                            // example, with Emergency two matches build "id1,id2".
                            if (employeeCode.length > 0) {
                                employeeCode += ","
                            }
                            result1 = AnalyticsEvent()
                            if (tripStatus == "Trip Rejected") {
                                employeeCode += rider.employeeId
                                result1?.setUserId("absent / time conflicts / route conflicts")
                                result1?.eventAction = "Trip Rejected"
                            }
                            if (tripStatus == "Emergency") {
                                employeeCode += rider.employeeId
                                // For Emergency the user id is the collected employee codes only
                                // when the event already has an action. Otherwise it is
                                // cabFailureMessage.
                                if (result1?.eventAction != null)
                                    result1?.setUserId(employeeCode)
                                else
                                    result1?.setUserId(AppConstants.accessor.cabFailureMessage)
                                result1?.eventAction = "Emergency"
                            }

                            // Admin users, compared case-insensitively, are reported under the
                            // Employee category. Every other user type is used as it is.
                            result1?.setEventCategory(if ((prefs.getUser()?.userType.equals("Admin", ignoreCase = true))) "Employee" else prefs.getUser()?.userType)
                            result1?.setEventLabel(prefs.getUser()?.employeeId)
                            result1?.setScreenName("" + prefs.getUser()?.firstName + " " + prefs.getUser()?.lastName)
                            // The status is written to the cloned rider only while its loading
                            // flag is set, and the observable is created when it is missing.
                            if (rider.loading.get()) {
                                if(rider.status == null) {
                                    rider.status = ObservableField<String>(tripStatus)
                                } else {
                                    rider.status?.set(tripStatus)
                                }
                            }
                        }

                    }
                }

            }}
        }
        if (result1 != null)
            result.add(result1!!)
        return result
    }

    /**
     * Combines the trip id, the analytics events and the filtered riders into one request.
     * filterTripRiders runs last and mutates the trip's booking lists. buildTripLogs only reads
     * the signed-in employee's riders, so those removals do not change its output.
     */
    private fun buildResult(trip: Trip, type: String? = null, tripStatus: String? = null): NetworkHelper {
        val result = NetworkHelper()
        result.setEndpoint(trip?.tripId)
        result.setFilters(buildTripLogs(trip, type, tripStatus))
        result.setStops(filterTripRiders(trip, tripStatus))

        return result
    }

    /**
     * Returns clones of the signed-in employee's riders across all stops and removes every other
     * rider from the trip itself. With "Trip Rejected" each clone's existing status is set to
     * rejectedVendorStatus, which must be non-null or the !! throws. A null status is left alone,
     * and the default empty tripStatus changes no status.
     */
    fun filterTripRiders(trip: Trip, tripStatus: String? = ""): ArrayList<Rider> {
        val riders = ArrayList<Rider>()
        // A trip without a location list gives an empty result.
        trip?.riders?.tripLocations?.let { stopList ->
            stopList.forEach { booking ->
                booking?.riders?.let { riderList ->
                    // iterate over a copy, riders of other employees are removed from the booking
                    riderList.toList().forEach { passenger ->
                        val rider = passenger.clone() as Rider

                        if (rider.employeeId.equals(prefs.getUser()?.employeeId)) {
                            if(tripStatus == "Trip Rejected") {
                                rider.status?.set(AppConstants.accessor.rejectedVendorStatus!!)
                            }

                            riders.add(rider)
                        } else {
                            riderList.remove(passenger)
                        }
                    }
                }
            }
        }

        return riders
    }
}
