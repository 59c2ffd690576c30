/*
 * Drives a trip map screen by loading a trip through networkApi, flattening its stops and their
 * riders into one list for the view's marker list, and sending trip or rider status changes to the
 * server. Every status change goes through copyTripWithLogs, which builds a reduced Trip carrying
 * analytics events from createTripLogs. On a success code, the shared trip or item objects are
 * changed in place and a ValueHolder with the trip id is posted on the event bus. fetchTrip feeds
 * updateMap, and updateMap passes its result to checkCurrentCabPickupLocation to compute the cab
 * position. All screen updates go through the nullable view, so they are skipped when no view is
 * attached.
 */
package app.map

import androidx.databinding.ObservableField
import app.booking.model.AnalyticsEvent
import app.booking.model.LocationDetail
import app.booking.model.PickupDetails
import app.booking.model.Rider
import app.booking.model.Trip
import app.booking.model.TripBooking
import app.booking.model.ValueHolder
import app.common.AppConstants
import app.common.bus.EventBusHolder
import app.mvp.loading.BasePresenter
import app.mvp.loading.LoadingState
import app.session.UserDataStore
import com.google.android.gms.maps.model.LatLng
import com.mibeza.transportlibrary.network.TripRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.Callable
import javax.inject.Inject

/**
 * Injected with the trip repository and the user store; prefs.user supplies the names, type and
 * ids written into each analytics event.
 */
class TripDetailsViewModelImpl @Inject
constructor(private val networkApi: TripRepository, private val prefs: UserDataStore) :
    BasePresenter<MapView>(),
    MapPresenter {

    /**
     * Builds the log entries that are sent along with a trip or rider status change.
     */
    private fun createTripLogs(
        tripBooking: Trip?,
        tripStatus: String?,
        riderStatus: String?,
        newID: String?,
        location: LatLng?
    ):
            ArrayList<AnalyticsEvent> {
        // At most two events are returned: one for a non-null tripStatus and one for a non-null
        // riderStatus when at least one rider matched.
        val logs: ArrayList<AnalyticsEvent> = ArrayList()

        //Start and End Trip Logs
        if (tripStatus != null) {
            // The status checks are separate if blocks, so a tripStatus matching none of the four
            // constants still gives an event with only the location and user fields set.
            val logEvent = AnalyticsEvent()
            // The latitude goes into source and the longitude into timestamp; with a null location
            // both become the string "null".
            logEvent.setSource((location?.latitude).toString())
            logEvent.setTimestamp((location?.longitude).toString())
            // Besides filling the event, each matching status also calls a view method (showCab,
            // stopTracking, startTracking or clearMarkers), so building the logs already touches
            // the view before any request is sent.
            if (tripStatus == AppConstants.accessor.tripStartedStatus) {
                view?.showCab()
                logEvent.setUserId(AppConstants.accessor.startedByDriverMessage)
                logEvent.setEventValue(101)
                logEvent.eventAction = "Trip Started"
            }
            if (tripStatus == AppConstants.accessor.tripCompletedStatus) {
                view?.stopTracking()
                logEvent.setUserId(AppConstants.accessor.completedByDriverMessage)
                logEvent.setEventValue(102)
                logEvent.eventAction = "Trip Ended"
            }
            if (tripStatus == AppConstants.accessor.driverAcceptedStatus) {
                view?.startTracking()
                logEvent.setUserId(AppConstants.accessor.acceptedByDriverMessage)
                logEvent.eventAction = "Trip Accepted"
                logEvent.setEventValue(104)
            }
            if (tripStatus == AppConstants.accessor.driverRejectedStatus) {
                view?.clearMarkers()
                logEvent.setUserId(AppConstants.accessor.declinedByDriverMessage)
                logEvent.eventAction = "Trip Rejected"
                logEvent.setEventValue(105)
            }
            // User fields are read from prefs.user; a null user gives null category and label and
            // the screen name "null null".
            logEvent.setEventCategory(prefs.user?.userType)
            logEvent.setEventLabel(prefs.user?.userId)
            logEvent.setScreenName(prefs.user?.firstName.toString() + " " + prefs.user?.lastName)
            logs.add(logEvent)
        }

        // Rider status logs
        var sLog = ""
        // Reassigned for each matched rider, so only the event built for the last matched rider
        // reaches logs.
        var logEvent: AnalyticsEvent? = null
        if (riderStatus != null) {
            if (tripBooking != null) {
                // Walks every stop and each of its riders; every rider is cloned before it is
                // inspected.
                tripBooking.riders?.tripLocations?.forEach { node ->
                    node?.riders?.forEach { riderNode ->
                        val rider = riderNode.clone() as Rider
                        // A rider matches when its loading flag is set or its employee id equals
                        // newID ignoring case; updateStatus passes an empty newID, so there the
                        // loading flag decides.
                        if (rider.loading.get() || rider.employeeId.equals(
                                newID, ignoreCase = true
                            )
                        ) {
                            // The comma is added before the status checks, so with a status
                            // outside the four handled below sLog gains separators but no ids.
                            if (sLog != "") {
                                sLog += ","
                            }

                            logEvent = AnalyticsEvent()
                            if (riderStatus == AppConstants.accessor.checkedInStatus) {
                                sLog += rider.employeeId
                                sLog = if (logEvent?.eventAction?.isEmpty() == true) {
                                    sLog
                                } else {
                                    sLog
                                }
                                logEvent?.setUserId(sLog)
                                logEvent?.eventAction = "Check In"
                            }
                            if (riderStatus == AppConstants.accessor.checkedOutStatus) {
                                sLog += rider.employeeId
                                sLog = if (logEvent?.eventAction?.isEmpty() == true) {
                                    sLog
                                } else {
                                    sLog
                                }
                                logEvent?.setUserId(sLog)
                                logEvent?.eventAction = "Checked Out"
                            }
                            if (riderStatus == AppConstants.accessor.rejectedDriverStatus) {
                                sLog += rider.employeeId
                                sLog = if (logEvent?.eventAction?.isEmpty() == true) {
                                    sLog
                                } else {
                                    sLog
                                }
                                logEvent?.setUserId(sLog)
                                logEvent?.eventAction = "Trip Rejected"
                            }
                            // For an Emergency, the user id depends on the new event's
                            // eventAction: the id list if it is non-null, otherwise the cab
                            // failure message.
                            if (riderStatus == "Emergency") {
                                sLog += rider.employeeId
                                logEvent?.setUserId(if (logEvent?.eventAction != null) {
                                    sLog
                                } else {
                                    AppConstants.accessor.cabFailureMessage
                                })
                                logEvent?.eventAction = "Emergency"
                            }

                            // An Admin user, compared ignoring case, is logged under the category
                            // Employee; any other user type is used unchanged.
                            val category =
                                if (prefs.user?.userType.equals(
                                        "Admin",
                                        ignoreCase = true
                                    )
                                ) "Employee" else prefs.user?.userType

                            logEvent?.setEventCategory(category)
                            // The stored user is read as PickupDetails to take its employeeId as
                            // the event label.
                            val pickUpDetails: PickupDetails? = prefs.user
                            logEvent?.setEventLabel(pickUpDetails?.employeeId)
                            logEvent?.setScreenName(prefs.user?.firstName.toString() + " " + prefs.user?.lastName)


                            // Only a rider with the loading flag gets the new status written here;
                            // a rider matched only by newID is logged but not updated, and a
                            // missing status field is created rather than set.
                            if (rider.loading.get()) {
                                if (rider.status == null) {
                                    rider.status =
                                        ObservableField(riderStatus)
                                } else {
                                    rider.status?.set(riderStatus)
                                }
                            }
                        }
                    }
                }
            }
            // No rider event is added when no rider matched.
            logEvent?.let { logs.add(it) }
        }
        return logs
    }

    /**
     * Counts the stops and riders up to the first collapsed stop and publishes the cab position.
     */
    private fun checkCurrentCabPickupLocation(markerList: ArrayList<Any>?) {
        // Both counters are written and read only inside the coroutine below, after the loop has
        // finished.
        var dropOffCount = 0
        var pickUpCount = 0
        // The scan runs on the default dispatcher and the method returns at once, so the position
        // is posted later.
        CoroutineScope(Dispatchers.Default).launch {
            markerList?.let { markers ->
                for (marker in markers) {
                    // Counts up to the first collapsed stop. Example: Stop1 expanded, R1, R2,
                    // Stop2 expanded, R3, Stop3 collapsed; Stop1 adds 1, Stop2 adds 1+2, Stop3
                    // breaks, leaving 4 plus 1 pending rider, so 5 is posted.
                    if (marker is TripBooking) {
                        if (marker.isExpanded) {
                            pickUpCount += 1 + dropOffCount
                            dropOffCount = 0
                            continue
                        }
                        break
                    }
                    if (marker is Rider) {
                        dropOffCount += 1
                    }
                }
            }
            launch {
                // postValue is used because this code runs off the main thread; a null list posts
                // 0.
                view?.cabPosition?.postValue(pickUpCount + dropOffCount)
            }
        }
    }


    // Builds the request body for a status change: a new Trip holding only the trip id, the log
    // events as its routes and, except for an emergency, the original rider list.
    private fun copyTripWithLogs(
        trip: Trip,
        tripStatus: String?,
        riderStatus: String?,
        newID: String?,
        location: LatLng?
    ):
            Trip {
        val tripLogSheet = Trip()
        tripLogSheet.tripId = trip.tripId
        tripLogSheet.setRoutes(createTripLogs(
            trip,
            tripStatus,
            riderStatus,
            newID,
            location
        ))
        // For Emergency the riders are left out and the status is sent as tripAcceptanceStatus; a
        // null riderStatus does not equal "Emergency", so the inner check only narrows the type.
        if (riderStatus.equals("Emergency")) {
            if (riderStatus != null) {
                tripLogSheet.tripAcceptanceStatus = ObservableField(riderStatus)
            }
        } else {
            tripLogSheet.setRiderList(trip.riders)
        }
        return tripLogSheet
    }

    // Sends one rider's status; employeeId is passed as newID, so that rider is logged even when
    // it is not marked loading.
    override fun updateEmployeeStatus(
        trip: Trip,
        employeeId: String,
        employeeTripStatus: String,
        latLng: LatLng
    ) {
        view?.statusChanging()
        networkApi.changeTripStatus(
            copyTripWithLogs(
                trip,
                null,
                employeeTripStatus,
                employeeId,
                latLng
            ),
            Consumer {
                view?.requestFinished()
                // Local state changes only on a success code, after the trip id is posted on the
                // event bus.
                if (it.code == AppConstants.accessor.statusOk) {
                    val pickupRequest = ValueHolder()
                    pickupRequest.value = trip.tripId
                    EventBusHolder.post(pickupRequest)
                    if (employeeTripStatus.equals("Emergency")) {
                        view?.sosSent()
                    } else {
                        // In each stop, the first rider whose employee id matches exactly
                        // (case-sensitive, unlike createTripLogs) gets the new status and a
                        // cleared loading flag, and its stop is expanded; break leaves only the
                        // inner loop.
                        trip.riders?.tripLocations?.forEach { node ->
                            node.riders?.let { riders ->
                                for (rider in riders) {
                                    if (rider.employeeId == employeeId) {
                                        rider.status?.set(employeeTripStatus)
                                        node.isExpanded = true
                                        rider.loading.set(false)
                                        break
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A non-success response shows its description as the title when the view is a
                    // LoadingState.
                    it?.description?.let { message ->
                        (view as? LoadingState)?.setTitle(message)
                    }
                }
            },
            Consumer { throwable ->
                throwable.printStackTrace()
                // A network error reports failure to the view and shows the error description on a
                // LoadingState view.
                view?.requestFailed()
                throwable?.description?.let { message ->
                    (view as? LoadingState)?.setTitle(message)
                }
            })
    }


    // Reverses the stops for a round trip, then emits each stop followed by its riders into one
    // flat list that is posted to the view's marker list.
    override fun updateMap(
        trip: Trip,
        travelNodes: ArrayList<TripBooking>?,
        expandedFlag: Boolean?
    ) {
        // A one-element array lets the map lambda advance a stop index shared across items.
        val count = intArrayOf(0)
        // Holds the collapsed stops seen since the last expanded one; when an expanded stop
        // arrives they and their riders are expanded, so no collapsed stop is left before an
        // expanded one.
        val expandedList: ArrayList<Any> = ArrayList()
        if (trip.tripType?.value.equals(
                AppConstants.accessor.roundTripType, ignoreCase = true
            )
        ) {
            // The list is reversed in place, so the caller's list is reordered as well.
            travelNodes?.reverse()
        }
        travelNodes?.let { node ->
            val disposable = Observable.fromIterable(node).map {
                // Every stop's arrivalLocation is replaced by a new one whose street is the trip
                // date's city and landmark; this inner loop runs over all stops for each item
                // mapped.
                node?.forEach { tripNode ->
                    tripNode.arrivalLocation = LocationDetail()
                    tripNode.arrivalLocation?.street =
                        "${trip.date?.city} ${trip.date?.landmark}"
                }
                val itemsArray: ArrayList<Any> = ArrayList()
                // Flags use the zero-based index before the increment. For 3 stops: positions 1,
                // 2, 3; the first stop is checked and editable; the last (index 2) is selected and
                // enabled; seat count equals position.
                it.position = count.get(0) + 1
                it.setChecked(count.get(0) == 0)
                it.isSelected = count.get(0) == node?.size!! - 1
                it.setEditable(count.get(0) == 0)
                it.setEnabled(count.get(0) == node?.size!! - 1)
                count[0]++
                it.setSeatCount(count.get(0))
                itemsArray.add(it)
                val rider = it.riders
                rider?.let { riders ->
                    for ((index, row) in riders.withIndex()) {
                        row.let { riderLocal ->
                            riderLocal.setHighlighted(index == 0 || index % AppConstants.accessor.maxAttempts == 0)
                            // After the increment count equals the stop's position, so the riders
                            // of the last stop are neither editable nor enabled.
                            riderLocal.setEditable(count.get(0) != node?.size)
                            riderLocal.setEnabled(node == null || count.get(0) != node.size)

                            // A rider with no status or the driver-assigned status gets a fresh
                            // empty status and follows its stop's expansion; any other status
                            // expands both rider and stop. In both cases a non-null expandedFlag
                            // overrides rider and stop.
                            if (riderLocal.status?.get()
                                    .isNullOrEmpty() || riderLocal.status?.get() == AppConstants.accessor.driverAssignedStatus
                            ) {
                                riderLocal.status = ObservableField()
                                riderLocal.isExpanded = it.isExpanded
                                it.apply {
                                    expandedFlag?.let {
                                        riderLocal.isExpanded = expandedFlag
                                        isExpanded = expandedFlag
                                    }
                                }
                            } else {
                                riderLocal.isExpanded = true
                                it.isExpanded = true
                                it.apply {
                                    expandedFlag?.let {
                                        riderLocal.isExpanded = expandedFlag
                                        isExpanded = expandedFlag
                                    }
                                }
                            }
                            // Every rider leaves this step with its loading flag cleared, so any
                            // earlier selection is reset.
                            riderLocal.loading.set(false)
                            itemsArray.add(riderLocal)
                        }
                    }
                    // A stop with an empty rider list has no last rider to select.
                    val lastRider =
                        riders.getOrNull(riders.size - 1)
                    lastRider?.isSelected = true
                }
                // Example: stops collapsed, collapsed, expanded; the first two wait in
                // expandedList and are expanded with their riders when the third is reached.
                // Collapsed stops after the last expanded stop stay collapsed.
                if (!it.isExpanded) {
                    expandedList.add(it)
                } else if (it.isExpanded && expandedList.size > 0) {
                    expandedList?.forEach { trip ->
                        if (trip is TripBooking) {
                            trip.riders?.forEach { predicate ->
                                predicate.isExpanded = true
                            }
                            trip.isExpanded = true
                        }
                    }
                    expandedList.clear()
                }
                // The stop and its riders are returned together and concatenated in order by
                // collect.
                itemsArray
            }.collect(Callable { ArrayList() }, BiConsumer { list: ArrayList<Any>, v: ArrayList<Any> ->
                list.addAll(v)
            }).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribeOn(Schedulers.io()).subscribe { items ->
                view?.markerList?.value = items
                // The flattened list is set on the view's marker list, then scanned for the cab
                // position.
                checkCurrentCabPickupLocation(items)
            }

            // The subscription is handed to addDisposable on the base presenter.
            addDisposable(disposable)
        }
    }

    // Sends one status for every rider marked loading in itemsList; newID is empty, so
    // createTripLogs picks riders by the loading flag.
    override fun updateStatus(
        trip: Trip,
        itemsList: ArrayList<Any>,
        employeeTripStatus: String,
        latLng: LatLng
    ) {
        view?.statusChanging()
        networkApi.changeTripStatus(
            copyTripWithLogs(
                trip,
                null,
                employeeTripStatus,
                "",
                latLng
            ),
            Consumer {
                view?.requestFinished()
                if (it.code == AppConstants.accessor.statusOk) {
                    val pickupRequest = ValueHolder()
                    pickupRequest.value = trip.tripId
                    EventBusHolder.post(pickupRequest)
                    if (employeeTripStatus.equals("Emergency")) {
                        view?.sosSent()
                    } else {
                        // Tracks the most recent stop in the flat list, which is the stop that
                        // owns each rider that follows it.
                        var lastNode: TripBooking? = null
                        // Each loading rider gets the new status, is expanded, has its loading
                        // flag cleared and has its own stop expanded.
                        itemsList.forEach {
                            if (it is TripBooking) {
                                lastNode = it
                            }
                            if (it is Rider) {
                                if (it.loading.get()) {
                                    it.status?.set(employeeTripStatus)
                                    it.isExpanded = true
                                    it.loading.set(false)
                                    lastNode?.isExpanded = true
                                }
                            }
                        }
                        // Signals the view that the selection was cleared once all loading riders
                        // are handled.
                        view?.selectionCleared?.value = true
                    }
                } else {

                    it?.description?.let { message ->
                        (view as? LoadingState)?.setTitle(message)
                    }
                }
            },
            Consumer { throwable ->
                throwable.printStackTrace()
                // A network error ends the request state and shows the error description on a
                // LoadingState view.
                view?.requestFinished()
                throwable?.description?.let { message ->
                    (view as? LoadingState)?.setTitle(message)
                }
            })
    }

    // Loads a trip by id; the first stop of the response is treated as the trip and drives the
    // map.
    override fun fetchTrip(tripId: String) {
        view?.tripLoading()
        networkApi.fetchTripDetails(
            tripId,
            Consumer {
                view?.requestFinished()
                if (it.code == AppConstants.accessor.statusOk) {
                    // The first stop is stored on the view before updateMap runs, so the
                    // acceptance flag below can be read back from it.
                    view?.selectedTrip?.value = it.stops?.get(0)

                    it.stops?.get(0)?.let { tripItem ->
                        tripItem.riders?.let { riders ->
                            var tripDetails: Trip? = null
                            // tripDetails is only set when a view is attached, so without one
                            // updateMap gets a null expandedFlag and keeps each stop's own
                            // expansion.
                            view?.selectedTrip?.let { trip ->
                                trip.value?.let { value -> tripDetails = value }
                            }
                            updateMap(
                                it.stops?.get(0)!!,
                                riders.tripLocations,
                                tripDetails?.acceptanceStatusFlag
                            )
                        }
                    }
                    // A response without stops is reported to the view as no trip found.
                    if (it.stops == null) {
                        view?.noTripFound()
                    }
                } else {
                    it?.description?.let { message ->
                        (view as? LoadingState)?.setTitle(message)
                    }
                }
                // Loading stops after both success and non-success responses.
                view?.stopLoading()
            },
            Consumer { error ->
                error.printStackTrace()
                view?.requestFinished()
                error?.description?.let { message -> (view as? LoadingState)?.setTitle(message) }
                // A no-content error code shows the empty state; every error then calls
                // startLoading on a LoadingState view.
                if (error?.code == AppConstants.accessor.statusNoContent) {
                    (view as? LoadingState)?.showEmptyState()
                }
                (view as? LoadingState)?.startLoading()
            })
    }
}
