/*
 * Models a booked trip read by Gson, with its rider locations, candidate drivers and an acceptance
 * status, and derives from them the labels, colours and observable flags shown for the trip. The
 * status is an ObservableField. Reading acceptedObservable or pendingObservable, or assigning the
 * status, creates the matching flag if needed and attaches one change callback, which updates the
 * flags on later status changes. Driver text comes from a cached selectedDriver, while status
 * checks use findDriver, and the two can pick different entries. The flags, the cached driver and
 * the listener state are transient, so they start empty after Java deserialization and are rebuilt
 * on first read.
 */
package app.booking.model

import android.util.Log
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.common.AppConstants
import app.res.AppColors
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Calendar
import java.util.Locale

/**
 * compareTo orders trips by date.arrivalTime, so a sorted list puts earlier trips first and
 * undated ones before all of them.
 */
class Trip : Serializable, Comparable<Trip> {


    //region Trip Params --------------------------------

    @SerializedName("tripId")
    @Expose
    var tripId: String? = null

    /**
     * Read only by parkingSlotVisibility, where null or empty hides the slot.
     */
    @SerializedName("parkingSlotNo")
    @Expose
    var parkingSlotNo: String? = null
        private set

    /**
     * Has no serialization annotations; in this class only syncTripPoints assigns it.
     */
    var stopLocation: String? = null
        private set

    @SerializedName("trip_start_point")
    @Expose
    var tripStartPoint: String? = null
        private set

    /**
     * Its value is compared with pickupType and dropType to choose pickup or drop behaviour in the
     * getters below; its key is used only by tripTypeLabel.
     */
    @SerializedName("tripType")
    @Expose
    var tripType: KeyValueEntry? = null
        private set


    /**
     * Only its arrivalTime is used, as the sort key in compareTo.
     */
    @SerializedName("date")
    @Expose
    var date: LocationDetail? = null
        private set

    /**
     * Pickup trips read timeLabel and relevantTime from inTime; drop and other trips use outTime.
     */
    @SerializedName("intime")
    @Expose
    private var inTime: LocationDetail? = null


    @SerializedName("outtime")
    @Expose
    private var outTime: LocationDetail? = null

    /**
     * For pickup trips, timeStatusDisplay compares this arrival time with the current time.
     */
    @SerializedName("cabReportTime")
    @Expose
    private var cabReportTime: LocationDetail? = null

    @SerializedName("empoyeeStatus")
    @Expose
    var employeeStatus: String? = null
        private set

    /**
     * The getter never returns null. A missing field is replaced by an empty ObservableField when
     * read or when null is assigned, and each read also calls findDriver.
     */
    @SerializedName("tripStatus")
    @Expose
    var tripAcceptanceStatus: ObservableField<String>? = null
        get() {
            if (field == null)
                field = ObservableField<String>()
            // While the chosen driver is rejected, the field is set to driverRejectedStatus. It stays
            // the same instance, so callbacks added to it are notified.
            if (findDriver().status == AppConstants.accessor.rejectedStatus) {
                field!!.set(AppConstants.accessor.driverRejectedStatus)
            }
            return field
        }
        set(tripStatus) {
            if (tripStatus == null)
                field = ObservableField<String>()
            else {
                field = tripStatus
            }
            // Reading pendingObservable creates pendingFlag from the new status if it is absent,
            // and attaches the listener if none is attached yet.
            pendingObservable
        }

    /**
     * Set only by selectDriver, and only while null, so the driver it picks stays cached for every
     * later driver getter.
     */
    @Transient
    private var selectedDriver: TripDriver? = null


    /**
     * Reading creates an empty TripLocationList when none was parsed, so the getter is never null,
     * but its tripLocations can still be null.
     */
    @SerializedName("tripRiderList")
    var riders: TripLocationList? = null
        get() {
            if (field == null)
                field = TripLocationList()
            else {
                if (tripType?.value.equals(AppConstants.accessor.pickupType, ignoreCase = true)) {
                    field?.tripLocations
                } else {
                    field?.tripLocations
                }
            }
            return field
        }
        private set

    /**
     * Wraps the JSON object that holds the trip_locations array.
     */
    class TripLocationList : Serializable {
        @SerializedName("trip_locations")
        var tripLocations: ArrayList<TripBooking>? = null
    }


    /**
     * Passing null only makes the next read of riders create an empty list.
     */
    fun setRiderList(riders: TripLocationList?) {
        this.riders = riders
    }

    fun setRoutes(routes: ArrayList<AnalyticsEvent>) {

    }


    /**
     * When null or empty, findDriver takes the last driver; otherwise it returns the entry whose
     * driverId equals this value.
     */
    @Transient
    private var driverIdFilter: String? = null

    /**
     * The getters treat a null or empty list as having no driver, and both selectDriver and
     * findDriver fall back to its last entry.
     */
    @SerializedName("tripDriverList")
    var driverDetails: ArrayList<TripDriver>? = ArrayList()
        private set


    @Expose
    @SerializedName("bouncerRequired")
    var bouncerRequired: Boolean? = false
        private set


    //endregion

    class TripDriver : Serializable {
        /**
         * One entry of tripDriverList; its status is compared with acceptedStatus, assignedStatus
         * and rejectedStatus.
         */
        @SerializedName("driverId")
        var driverId: String? = null
            private set

        @SerializedName("status")
        var status: String? = null
            private set

        @SerializedName("driverDetail")
        var driverDetail: CabProfile? = null
            private set

    }

    //region Observable Flags ----------------------------------

    val tripTypeLabel: String
        get() {
            // Prefers key and uses value only when key is null; with no trip type the label is
            // empty.
            return if (tripType == null)
                ""
            else if (tripType!!.key != null)
                tripType!!.key!!
            else
                tripType!!.value!!
        }


    @Transient
    private var acceptedFlag: ObservableBoolean? = null
    /**
     * The first read creates the flag from the current status and attaches the listener. Later
     * reads set it from tripStartedStatus.
     */
    val acceptedObservable: ObservableBoolean
        get() {
            // Example: a status of tripStartedStatus gives true; any other status, null included,
            // gives false.
            val temp = tripAcceptanceStatus?.get() == AppConstants.accessor.tripStartedStatus
            if (acceptedFlag == null) {
                acceptedFlag = ObservableBoolean(temp)
                attachStatusListener()
            } else {
                acceptedFlag!!.set(temp)
            }
            return acceptedFlag!!
        }


    @Transient
    private var cancelledFlag: ObservableBoolean? = null


    @Transient
    private var pendingFlag: ObservableBoolean? = null

    /**
     * Guards attachStatusListener, so only one callback is registered however many flags are
     * created.
     */
    @Transient
    private var observing: Boolean = false

    val pendingObservable: ObservableBoolean
        get() {
            val status = tripAcceptanceStatus?.get()
            // A null status counts as pending, so a trip with no status yet starts as pending.
            val innerTemp: Boolean =
                status == null || (status == AppConstants.accessor.pendingStatus) || (status == AppConstants.accessor.driverAssignedStatus)

            // Later reads return the flag unchanged, unlike acceptedObservable; after creation
            // only the status listener changes it.
            if (pendingFlag == null) {
                pendingFlag = ObservableBoolean(innerTemp)
                attachStatusListener()
            }
            return pendingFlag!!

        }
    //endregion

    //region Methods --------------------------------------------------------

    fun syncTripPoints() {
        // Does nothing when there are no rider locations.
        if (riders != null && riders!!.tripLocations != null && riders!!.tripLocations!!.size > 0) {
            // A null trip type turns into the text "null" here, so it is handled as non-pickup.
            // Pickup uses the first location and every other type the last: with three locations a
            // drop trip reads index 2.
            if (tripType?.value.toString().equals(AppConstants.accessor.pickupType, ignoreCase = true)) {
                Log.e("Trip PICKUP", riders!!.tripLocations!![0].pickupPoint)
                stopLocation = riders!!.tripLocations!![0].pickupPoint
                tripStartPoint = riders!!.tripLocations!![0].address
            } else {
                Log.e("Trip DROP", riders!!.tripLocations!![riders!!.tripLocations!!.size - 1].pickupPoint)
                stopLocation = riders!!.tripLocations!![riders!!.tripLocations!!.size - 1].pickupPoint
                tripStartPoint = riders!!.tripLocations!![riders!!.tripLocations!!.size - 1].address
            }

        }
    }

    /**
     * The first row in any location whose employeeId matches decides the answer; no match gives
     * false. Each call returns a new ObservableBoolean, which does not follow later status
     * changes.
     */
    fun isRiderAccepted(riderId: String): androidx.databinding.ObservableBoolean {

        riders?.tripLocations?.let { listRiders ->
            for (item in listRiders) {
                val itemRiders = item.riders ?: continue
                for (rider in itemRiders) {
                    if (rider.employeeId == riderId) {
                        // The rider's own row decides: accepted while the status is assignedTripStatus.
                        return ObservableBoolean(rider.status?.get() == AppConstants.accessor.assignedTripStatus)
                    }
                }
            }
        }

        return ObservableBoolean(false)
    }


    /**
     * Returns the rejection text in red only when a matching rider's status is
     * riderRejectedStatus; otherwise it returns ("", -1).
     */
    fun findRiderStatus(riderId: String): Pair<String, Int> {
        var status = Pair<String, Int>("", -1)
        riders?.tripLocations?.let {
            for (item in it) {
                val itemRiders = item.riders ?: continue
                for (rider in itemRiders) {
                    if (rider.employeeId == riderId) {
                        if (rider.status?.get() == AppConstants.accessor.riderRejectedStatus) {
                            return Pair("You are Rejected / Absent for the Trip", AppColors.employee_red_dot)
                        }
                        // This break leaves only the current location's rider loop, so matching
                        // rows in later locations are still checked.
                        break
                    }
                }
            }
        }
        return status
    }

    /**
     * True when driverName, the selected driver's cab registration number, is non-empty.
     */
    fun hasDriverName(): Boolean {
        return !driverName.isNullOrEmpty()
    }


    /**
     * Because forEach keeps overwriting, the last driver that has driverDetail and exactly
     * acceptedStatus wins. Statuses [accepted, rejected, accepted] pick index 2. With no match the
     * last entry is taken, even without detail. Callers check first that the list is non-empty.
     */
    private fun selectDriver() {
        driverDetails?.forEach { driver ->
            if (driver.driverDetail != null)
                if (driver.status.equals(AppConstants.accessor.acceptedStatus)) {
                    selectedDriver = driver
                }
        }

        if (selectedDriver == null) {
            selectedDriver = driverDetails?.get(driverDetails!!.size - 1)
        }
    }


    /**
     * On a null or empty list, or when no id matches, it returns a new blank TripDriver whose
     * status is null, so callers can read status without a null check.
     */
    fun findDriver(): TripDriver {
        //- if driver filter is isNullOrEmpty, then consider last one
        //-- if driver filter is not isNullOrEmpty, then find matching one and return
        //--- if driver filter is not isNullOrEmpty and if not matching one, then create blank object


        if (driverDetails?.isNotEmpty() == true) {

            if (driverIdFilter.isNullOrEmpty())
                return driverDetails!![driverDetails!!.size - 1]
            else {
                driverDetails!!.forEach {
                    if (it.driverId.equals(driverIdFilter))
                        return it
                }
            }
        }

        return TripDriver()

    }


    /**
     * The callback fires only on later set calls that change the value, so each flag takes its
     * first value from the getter that created it.
     */
    private fun attachStatusListener() {
        if (!observing) {
            if (tripAcceptanceStatus == null)
                tripAcceptanceStatus = ObservableField<String>()

            tripAcceptanceStatus?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {

                    val status = tripAcceptanceStatus?.get()
                    // Each status drives a different flag. Any non-null status below also sets
                    // pending, to true for pendingStatus and driverAssignedStatus, else to false.
                    if (status == AppConstants.accessor.driverAcceptedStatus) {
                        cancelledFlag?.set(true)
                        cancelledFlag?.notifyChange()
                    } else if (status == AppConstants.accessor.tripStartedStatus) {
                        acceptedFlag?.set(true)
                        acceptedFlag?.notifyChange()
                    } else if (status == AppConstants.accessor.tripCompletedStatus) {
                        acceptedFlag?.set(false)
                        acceptedFlag?.notifyChange()
                    }

                    // A null status leaves pending at its last value, whereas pendingObservable
                    // counts null as pending when it creates the flag.
                    if (tripAcceptanceStatus?.get() != null) {
                        pendingFlag?.set(status == AppConstants.accessor.pendingStatus || status == AppConstants.accessor.driverAssignedStatus)
                        pendingFlag?.notifyChange()
                    }
                }
            })
            observing = true

        }
    }

    //endregion

    //region Getters and Setters ------------------------


    val driverFullName: String?
        get() = if (driverDetails != null && driverDetails!!.size > 0) {
            // Joins first and last name with a space; any missing part appears in the text as
            // "null".
            if (selectedDriver == null)
                selectDriver()
            "${selectedDriver?.driverDetail?.firstName} ${selectedDriver?.driverDetail?.lastName}"
        } else null


    val driverName: String?
        get() = if (driverDetails != null && driverDetails!!.size > 0) {
            if (selectedDriver == null)
                selectDriver()
            // Returns the selected driver's cabRegistrationNumber.
            selectedDriver?.driverDetail?.cabRegistrationNumber
        } else null

    val driverNumber: String?
        get() = if (driverDetails != null && driverDetails!!.size > 0) {
            if (selectedDriver == null)
                selectDriver()
            // Returns the selected driver's userPic.
            selectedDriver?.driverDetail?.userPic
        } else null

    val driverPhone: String?
        get() = if (driverDetails != null && driverDetails!!.size > 0) {
            if (selectedDriver == null)
                selectDriver()
            // Returns the selected driver's cabType.
            selectedDriver?.driverDetail?.cabType
        } else null

    val acceptanceStatusFlag: Boolean?
        get() {
            var acceptanceStatus: Boolean? = null

            // Pending, driverAssigned and driverAccepted give false, tripCompletedStatus gives
            // true, and any other status, null included, gives null.
            when (tripAcceptanceStatus?.get()) {
                AppConstants.accessor.pendingStatus, AppConstants.accessor.driverAssignedStatus -> acceptanceStatus = false
                AppConstants.accessor.driverAcceptedStatus -> acceptanceStatus = false
            }

            if (tripAcceptanceStatus?.get() == AppConstants.accessor.tripCompletedStatus)
                acceptanceStatus = true

            return acceptanceStatus
        }


    // no parking slot is shown for pickup trips or when the slot is unknown
    val parkingSlotVisibility: ObservableBoolean
        get() {
            // Each read builds a new ObservableBoolean, so a binding sees only the value at the
            // time of the read.
            if (tripType?.value.equals(AppConstants.accessor.pickupType, ignoreCase = true))
                return ObservableBoolean(false)
            if (parkingSlotNo.isNullOrEmpty())
                return ObservableBoolean(false)
            return ObservableBoolean(true)
        }

    val timeLabel: String?
        get() = when {
            // Joins street and city with " | ", from inTime for pickup and from outTime for drop;
            // other trip types get an empty string.
            tripType?.value.equals(AppConstants.accessor.pickupType, ignoreCase = true) -> "${inTime?.street!!} | ${inTime?.city!!}"
            tripType?.value.equals(AppConstants.accessor.dropType, ignoreCase = true) -> "${outTime?.street!!} | ${outTime?.city!!}"
            else -> ""
        }

    val relevantTime: LocationDetail?
        get() = when {
            // Lowercases the value and then compares exactly, so it matches only a lowercase
            // pickupType; a null trip type falls back to outTime.
            tripType?.value?.lowercase() == AppConstants.accessor.pickupType -> inTime
            else -> outTime

        }



    /**
     * With no drivers or an empty status the result is ("", white). Started, completed and
     * Emergency are checked first, ignoring case. Any other status defers to the status of the
     * driver that findDriver returns.
     */
    val tripStatusDisplay: Pair<String, Int>
        get() {
            var status = Pair("", AppColors.white)

            if (driverDetails != null && driverDetails!!.size > 0) {
                if (!tripAcceptanceStatus?.get().isNullOrEmpty()) {
                    if (tripAcceptanceStatus?.get()?.equals(AppConstants.accessor.tripStartedStatus, ignoreCase = true) == true)
                        status = Pair(AppConstants.accessor.startedStatus, AppColors.green)
                    else if (tripAcceptanceStatus?.get()?.equals(AppConstants.accessor.tripCompletedStatus, ignoreCase = true) == true)
                        status = Pair(AppConstants.accessor.completedStatus, AppColors.green)
                    else if (tripAcceptanceStatus?.get()?.equals("Emergency", ignoreCase = true) == true)
                        status = Pair("Emergency", AppColors.employee_red_dot)

                    else {
                        // Example: a pending trip whose last driver is accepted shows
                        // timeStatusDisplay, such as upcoming in yellow.
                        val driver = findDriver()

                        when {
                            driver.status?.equals(AppConstants.accessor.assignedStatus, ignoreCase = true) == true -> status = Pair(AppConstants.accessor.assignedStatus, AppColors.text_black)
                            driver.status?.equals(AppConstants.accessor.acceptedStatus, ignoreCase = true) == true -> status = timeStatusDisplay
                            driver.status?.equals(AppConstants.accessor.rejectedStatus, ignoreCase = true) == true -> status = Pair(AppConstants.accessor.rejectedStatus, AppColors.employee_red_dot)
                            else ->
                            status = Pair("", AppColors.white)
                        }



                    }
                }
            }

            return status

        }


    /**
     * Trip types other than pickup and drop give ("", -1). A missing arrival time on the compared
     * field counts as upcoming.
     */
    val timeStatusDisplay: Pair<String, Int>
        get() {
            var status = Pair("", -1)

            when {
                tripType?.value.equals(AppConstants.accessor.pickupType, ignoreCase = true) -> {
                    // A positive result means the report time is still ahead, so the trip is
                    // upcoming; at or after now it is ongoing.
                    val result = cabReportTime?.arrivalTime?.compareTo(System.currentTimeMillis())
                    if (result == null || result > 0)
                        status = Pair(AppConstants.accessor.upcomingStatus, AppColors.yellow)
                    else
                        status = Pair(AppConstants.accessor.ongoingStatus, AppColors.green)
                }
                tripType?.value.equals(AppConstants.accessor.dropType, ignoreCase = true) -> {
                    // Drop trips compare against now minus 30 minutes. An outTime 20 minutes ago
                    // is still upcoming, one 40 minutes ago is ongoing.
                    val date = Calendar.getInstance(Locale.ENGLISH)
                    date.add(Calendar.MINUTE, -30)
                    val today = date.timeInMillis

                    val result = outTime?.arrivalTime?.compareTo(today)

                    if (result == null || result > 0)
                        status = Pair(AppConstants.accessor.upcomingStatus, AppColors.yellow)
                    else
                        status = Pair(AppConstants.accessor.ongoingStatus, AppColors.green)
                }
            }


            return status
        }


    //endregion

    override fun compareTo(o: Trip): Int {

        // Trips missing a date or arrival time come before all dated trips and compare equal to
        // each other.
        return if (date == null || date?.arrivalTime == null || o.date == null || o.date?.arrivalTime == null)
            // compareValues puts a null time before any value and returns zero for two nulls; in
            // the direct comparison below, times 100 and 200 give a negative result.
            compareValues(date?.arrivalTime, o.date?.arrivalTime)
        else
            date?.arrivalTime?.compareTo(o.date?.arrivalTime!!)!!
    }
}
