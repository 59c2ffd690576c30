/*
 * Shows one trip's details and lets the signed-in rider act on it: check in, check out, mark
 * absent or send an SOS. onCreate reads the trip from the intent, attaches the injected
 * MapPresenter to the MapView it reports into, and then calls loadTrip; the LiveData observers
 * registered in observeViewModelAction push each result into the list adapter, the data binding,
 * the slide button and the SOS menu item. A rider action passes through a confirmation dialog and
 * a GPS check before the presenter sends the request, and the presenter's requestState codes drive
 * the progress dialogs. Event-bus pushes carrying this trip's id trigger a reload.
 */
package com.mibeza.employee.ui.tripdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.ProfileHandler
import app.booking.model.Rider
import app.booking.model.Trip
import app.booking.model.UserProfile
import app.booking.model.ValueHolder
import app.common.AppConstants
import app.common.bus.EventBusHolder
import app.ui.dialog.CustomAlertDialog
import app.databinding2.EmployeeSelectionBaseBinding
import app.map.MapPresenter
import app.map.MapView
import app.cab.CabAnimator
import app.cab.TripStripItemDecoration
import com.google.android.gms.maps.model.LatLng
import com.mibeza.transportlibrary.ui.customviews.slidebutton.SlideButton
import com.mibeza.transportlibrary.ui.customviews.slidebutton.SlideButtonListener
import com.mibeza.transportlibrary.ui.tripdetail.RevealAnimator
import com.mibeza.transportlibrary.ui.tripdetail.TripDetailsAdapter
import com.mibeza.transportlibrary.ui.tripdetail.TripDetailsStripView
import com.mibeza.employee.core.BaseActivity
import com.mibeza.transportrider.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Acts as the slide-button listener and as the adapter's interactor, so swipes and list selection
 * changes both come back to this activity.
 */
class TripDetailsActivity : BaseActivity(), SlideButtonListener, TripDetailsAdapter.TripInteractor {
    /**
     * Read only by hasSelectableState; while it is false, that property is false and the adapter's
     * selection stays disabled.
     */
    private var canSelect = false

    /**
     * Presenter that fetches the trip and sends status updates; onCreate attaches it to
     * databindingModel and onDestroy detaches it.
     */
    @Inject
    lateinit var viewModel: MapPresenter
    /**
     * Holds the LiveData the presenter fills; every screen update in observeViewModelAction starts
     * from one of its fields.
     */
    @Inject
    lateinit var databindingModel: MapView

    /**
     * Bound as the layout's screen model; its refreshing, progressVisible, retryVisible and status
     * observables drive the loading and empty-state views.
     */
    @Inject
    lateinit var listBinding: ProfileHandler


    /**
     * Set in onCreateOptionsMenu; until then updateMenu returns early.
     */
    private var sosMenuItem: MenuItem? = null

    /**
     * Created lazily by the cabAnimator getter, never directly.
     */
    private lateinit var tripListCabAnimator: CabAnimator

    private lateinit var adapter: TripDetailsAdapter
    private lateinit var databindingActivity: EmployeeSelectionBaseBinding

    /**
     * Last position from onLocationChanged; stays null until the first fix, and every status
     * change or SOS refuses to proceed while it is null.
     */
    var currentLatLng: LatLng? = null
        private set

    /**
     * Replaced by each trip that selectedTrip emits, so after the first load it is the presenter's
     * copy, not the one from the intent.
     */
    private var trip: Trip? = null
    private var tripId: String? = null
    /**
     * The signed-in employee's rider entry in the trip; its status decides the slide-button labels
     * and whether the SOS item shows.
     */
    private var selectedRider: Rider? = null

    private var slideButton: SlideButton? = null

    private var actionContainer: LinearLayout? = null

    private var employeeSelectionCount: TextView? = null

    private var toolbar: Toolbar? = null

    private var rvList: RecyclerView? = null

    /**
     * Swaps the toolbar for the check-in/absent action bar while a multi-rider selection is
     * active.
     */
    private lateinit var tripDetailsEmployeeCheckinAbsentControls: RevealAnimator

    /**
     * The trip goes under the "trip" key, which onCreate reads back with getSerializableExtra.
     */
    companion object TripDetailsLauncher {
        fun start(context: Context, trip: Trip){
            val i = Intent(context, TripDetailsActivity::class.java)
            i.putExtra("trip", trip)
            context.startActivity(i)
        }
    }

    /**
     * Takes a View so it can serve as a click handler; the view is ignored and changeStatus still
     * asks for confirmation.
     */
    fun onAbsentClick(view: View) =
            changeStatus(AppConstants.accessor.rejectedDriverStatus)

    fun onCheckinClick(view: View) =
            changeStatus(AppConstants.accessor.checkedInStatus)

    fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * While a multi-rider selection is open, back only closes it and hides the action bar; a
     * second press leaves the screen.
     */
    override fun onBackPressed() {
        if(adapter.selectionActive) {
           clearSelection()
            tripDetailsEmployeeCheckinAbsentControls.hideWithReveal()
            return
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before bindViews, since every findViewById there needs the inflated layout.
        databindingActivity = DataBindingUtil.setContentView(this, R.layout.activity_trip_details)

        bindViews()

        setSupportActionBar(toolbar)

        title = getString(R.string.title_activity_trip_details)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Starts location updates before anything else so currentLatLng can be filled by the time
        // the user acts.
        startLocationUpdates(true)

        // Injection has to come before observeViewModelAction and attach, both of which touch the
        // injected fields.
        getAppComponent().inject(this)
        observeViewModelAction()
        viewModel.attach(databindingModel)

        databindingActivity.setScreenModel(listBinding)


        // A trip in the intent overrides this id below; with neither extra, tripId stays null and
        // loadTrip does nothing.
        tripId = intent.getStringExtra("tripId")
        trip = intent.getSerializableExtra("trip") as Trip?

        setupAdapter()

        //load trip specific details
        if (trip != null) {
            this.tripId = trip!!.tripId

            // Feeds the intent's trip through the same selectedTrip observer as a fetched one, so
            // the screen can show it before the fetch returns.
            databindingModel.selectedTrip.value = trip
        }

        loadTrip()

        // Routes slide-button swipes in the layout to onSlideLeft and onSlideRight.
        databindingActivity.setSlideCallback(this)

        //click listeners
        listBinding.setClickHandler(View.OnClickListener { loadTrip() })
        // Marks refreshing first so showLoading keeps the pull-to-refresh spinner instead of
        // hiding the cab frame.
        listBinding.setRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            listBinding.refreshing?.set(true)
            loadTrip()
        })

        // Reuses the animator the cabPosition observer already created, so scrolling and position
        // updates move the same cab view.
        rvList?.addOnScrollListener(cabAnimator.createScrollListener())
        observeTripPushes()
    }

    /**
     * Builds the animator on first access; rvList must already be bound, which bindViews ensures
     * in onCreate before observeViewModelAction calls this.
     */
    val cabAnimator: CabAnimator
        get() {
            if (!::tripListCabAnimator.isInitialized) {
                val ivCab = findViewById<ImageView>(R.id.ivCab)
                tripListCabAnimator = CabAnimator(ivCab, rvList!!, databindingModel)
            }
            return tripListCabAnimator
        }

    /**
     * Listens for ValueHolder events from the app-wide bus on an IO thread and handles them on the
     * main thread; the subscription is handed to addDisposable.
     */
    private fun observeTripPushes() {
        val disposable = EventBusHolder.observe(ValueHolder::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { q ->
                    val s = q.value
                    // Only a push for this screen's trip reloads it.
                    if (s == trip?.tripId)
                    loadTrip()
                }
        addDisposable(disposable)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.sos, menu)

        // Walks every inflated item, but only the one whose id is sos gets the click listener.
        val n = menu.size()
        for (i in 0 until n) {
            val menuItem = menu.getItem(i)
            sosMenuItem = menuItem

            if (menuItem == null || menuItem.itemId != R.id.sos) {
                continue
            }

            // The click goes to the item's action view rather than through onOptionsItemSelected.
            val v = sosMenuItem?.actionView
            v?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val msg = getString(R.string.sos_confirmation)

                    confirmAction(msg) {
                        // The SOS request is sent only if location updates can start, GPS is on
                        // and a fix exists; it reports the user id with the "Emergency" status.
                        if (startLocationUpdates(true) && isGpsEnabled) {
                            if (currentLatLng == null) {
                                showAlertDialog("GPS location not found, please try again.")
                            } else {
                                viewModel.updateEmployeeStatus(trip!!, getSession()?.userId!!, "Emergency", currentLatLng!!)
                            }
                        }
                    }
                }
            })
        }

        // Applies the current trip and rider state at once, since the item exists only from this
        // point on.
        updateMenu()

        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Detaches before the base teardown so the presenter stops reporting into this screen.
        viewModel.detach()

        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar's up arrow behaves like back, including closing an open selection first.
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        Log.d("MyTest", "onResume() 2")
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        Log.d("MyTest", "onStart() 2")
    }

    override fun onLocationChanged(latLng: LatLng, bearing: Float) {
        currentLatLng = latLng
    }

    fun showStatusProgress() {
            showProgressDialog(getString(R.string.please_wait), getString(R.string.changing_employee_status))
    }

    fun showEndTripProgress() {
            showProgressDialog(getString(R.string.please_wait), getString(R.string.ending_trip))
    }

    fun showStartTripProgress() {
            showProgressDialog(getString(R.string.please_wait), getString(R.string.starting_trip))
    }

    /**
     * Clears both loading indicators and any progress dialog, whichever of them showLoading or a
     * progress call turned on.
     */
    fun hideLoading() {
        listBinding.refreshing?.set(false)
        listBinding.progressVisible?.set(false)
        hideProgressDialog()
    }

    /**
     * Every reload, whether from retry, pull-to-refresh or a bus push, goes through this.
     */
    fun loadTrip() {
        tripId?.let { viewModel.fetchTrip(it) }
    }

    /**
     * Redraws map, binding and menu, then recomputes the slide button from the new state.
     */
    fun refreshScreen() {
        refreshAll()
        updateButtons()
    }

    fun showLoading() {
        // refreshing true means a pull-to-refresh started the load; in that case the refresh
        // spinner stays and the cab frame stays visible. Otherwise the secondary indicator shows
        // and the cab frame is hidden until state 0 shows it again.
        if (!listBinding.refreshing?.get()!!) {
            listBinding.progressVisible?.set(true)
            findViewById<FrameLayout>(R.id.flCabContainer)?.visibility = View.GONE
        } else {
            listBinding.refreshing?.set(true)
        }
    }

    /**
     * Hides the list and puts the no-trips text into the bound status.
     */
    fun showNoTrips() {
        listBinding.status?.set(getString(R.string.no_trips))
        rvList?.visibility = View.GONE
    }

    /**
     * The per-rider spinner shows only outside multi-selection, where the action concerns
     * selectedRider alone.
     */
    private fun markAbsent() {
        if (!adapter.selectionActive) {
            selectedRider?.loading?.set(true)
        }
        changeStatus(AppConstants.accessor.rejectedDriverStatus)
    }

    private fun markCheckedOut() {
        if (!adapter.selectionActive) {
            selectedRider?.loading?.set(true)
        }
        changeStatus(AppConstants.accessor.checkedOutStatus)
    }

    private fun observeViewModelAction() {
        // Each emitted trip becomes the screen's trip, gets its property callbacks, sets
        // selectedRider and then redraws everything.
        databindingModel.selectedTrip.observe(this, Observer<Trip> { trip ->
            this.trip = trip

            // The callback is added to each new trip; when acceptance changes it re-evaluates
            // whether selection is allowed and closes any open selection.
            this.trip?.acceptedObservable?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    this@TripDetailsActivity.trip?.acceptedObservable?.let {
                        it.get()
                        adapter.selectionEnabled = hasSelectableState
                    }

                    adapter.selectionActive = false
                    adapter.notifyDataSetChanged()
                }
            })

            // Once the trip reaches the completed status, resetScreen resets the slide button and
            // redraws.
            this.trip?.tripAcceptanceStatus?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (this@TripDetailsActivity.trip?.tripAcceptanceStatus?.get() == AppConstants.accessor.tripCompletedStatus) {
                        resetScreen()
                    }
                }
            })

            // Pick the rider of the signed-in user from the trip locations
            val locations = this.trip?.riders?.tripLocations
            if (locations != null) {
                for (location in locations) {
                    val riders = location.riders ?: continue
                    for (rider in riders) {
                        // The break leaves only the inner loop, so if the employee appears at
                        // several locations the last match wins; with no match selectedRider keeps
                        // its previous value.
                        if (rider.employeeId == getSession()?.employeeId) {
                            selectedRider = rider
                            break
                        }
                    }
                }
            }

            // Synced before refreshScreen so the redraw works from current trip points.
            this.trip?.syncTripPoints()
            refreshScreen()
        })

        // A loading flag from the presenter is copied into retryVisible; null values are skipped.
        databindingModel.isLoading?.observe(this, Observer<Boolean> { b ->
            b?.let { listBinding.retryVisible.set(it) }
        })

        // The presenter's list items replace the adapter's items wholesale.
        databindingModel.markerList.observe(this, Observer<ArrayList<Any>> {
            //update items
            it?.let {
                setItems(it)
            }
        })

        // Codes from the presenter: 1 loading, 2 starting trip, 3 ending trip, 4 changing status,
        // 7 SOS sent, 0 or the server-error code done. Any other value is ignored.
        databindingModel.requestState.observe(this, Observer<Int> { state ->
            when (state) {
                1 -> showLoading()

                7 -> showToast(getString(R.string.sos_alert_sent_successfully))

                2 -> showStartTripProgress()

                3 -> showEndTripProgress()

                // Both the success code and the internal-error code finish a request: the cab
                // frame returns, the strip is redrawn, loading ends and the trip is posted on the
                // bus.
                0, AppConstants.accessor.statusInternalError -> {
                    //Show cab frame
                    findViewById<FrameLayout>(R.id.flCabContainer)?.visibility = View.VISIBLE

                    updateStripView()

                    hideLoading()

                    // Posts the Trip itself, which observeTripPushes does not receive since it
                    // listens only for ValueHolder.
                    this.trip?.let { EventBusHolder.post(it) }
                }

                4 -> showStatusProgress()
            }
        })

        // Only an explicit true shows the empty state; false or null leaves the screen as is.
        databindingModel.isNoTripFound.observe(this, Observer<Boolean> { b ->
            if (b == true) {
                showNoTrips()
            }
        })
        // Lets the presenter close the selection bar, for example after a bulk update.
        databindingModel.selectionCleared.observe(this, Observer<Boolean> { b ->
            if (b == true) {
                tripDetailsEmployeeCheckinAbsentControls.hideWithReveal()
                adapter.selectionActive = false
                adapter.notifyDataSetChanged()
            }
        })
        // Each non-null title is shown as an alert dialog.
        databindingModel.title?.observe(this, Observer<String> { msg ->
            if (msg != null) showAlertDialog(msg)
        })
        // Messages go into the bound status text.
        databindingModel.message?.observe(this, Observer<String> { msg ->
            listBinding.status.set(msg)
        })
        // Registered last, which makes this the first access of cabAnimator and so the place the
        // animator is created.
        databindingModel.cabPosition.observe(this, cabAnimator.createPositionObserver())
    }

    /**
     * Replaces the whole list and redraws every row, with no diffing.
     */
    fun setItems(items: ArrayList<Any>) {
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    fun changeStatus(status: String) {
        // The status is sent with the rider's position, so none goes before a GPS fix.
        if (currentLatLng == null) {
            showAlertDialog("GPS location not found, please try again.")
            return
        }
        val msg: String
        val action: () -> Unit

        // Only check-in, check-out and absent are handled; any other status returns without a
        // dialog or request.
        when (status) {
            AppConstants.accessor.checkedInStatus -> {
                msg = getString(R.string.checkin_trip_confirmation)
                // Sends the status with all adapter items and the current position once the user
                // confirms.
                action = {
                    viewModel.updateStatus(trip!!, adapter.items!!, status, currentLatLng!!)
                }
            }

            AppConstants.accessor.checkedOutStatus -> {
                // Checkout needs the trip to be accepted; otherwise a dialog explains it and its
                // confirm button does nothing.
                if (!trip?.acceptedObservable!!.get()) {
                    confirmAction("Trip is not started to Checkout") {}
                    return
                }
                msg = getString(R.string.checkout_trip_confirmation)
                action = {
                    viewModel.updateStatus(trip!!, adapter.items!!, status, currentLatLng!!)
                }
            }

            AppConstants.accessor.rejectedDriverStatus -> {
                msg = getString(R.string.cancel_trip_confirmation)
                action = {
                    viewModel.updateStatus(trip!!, adapter.items!!, status, currentLatLng!!)
                }
            }

            else -> return
        }

        // No request is sent until the positive button is pressed.
        confirmAction(msg, action)
    }

    /**
     * Shows msg with a cancel button; only the positive button runs action.
     */
    private fun confirmAction(msg: String, action: () -> Unit) {
        showAlertDialog(msg,
                positiveClickListener = View.OnClickListener { action() },
                negativeButtonText = getString(R.string.cancel))
    }

    /**
     * Resets the selection count and every rider's spinner, then redraws the list.
     */
    private fun clearSelection() {
        adapter.selectionActive = false

        adapter.selectedCount = 0
        adapter.items?.forEach { it ->
            if (it is Rider) {
                it.loading.set(false)
            }
        }

        adapter.notifyDataSetChanged()
    }

    /**
     * True only for a trip in the assigned status while canSelect is set.
     */
    val hasSelectableState: Boolean
        get() {
            return trip?.tripAcceptanceStatus?.get() == AppConstants.accessor.assignedTripStatus && canSelect
        }

    /**
     * Forces the completed status onto the trip, recomputes selectability and redraws; the slide
     * button goes back to its start position.
     */
    fun resetScreen() {
        //reset slide button
        slideButton?.reset()

        //set the trip status
        trip?.tripAcceptanceStatus?.set(AppConstants.accessor.tripCompletedStatus)

        adapter.selectionEnabled = hasSelectableState

        adapter.notifyDataSetChanged()

        //redraw list
        refreshAll()
    }

    /**
     * Checks run in order: emergency hides the button, then trip type and status may hide it, then
     * the rider status picks labels; the first match returns.
     */
    private fun updateButtons() {
        val currentStatus = trip?.tripAcceptanceStatus?.get()

        // Compares without case, so "EMERGENCY" or "emergency" also hide the button.
        if ("Emergency".equals(currentStatus, ignoreCase = true)) {
            slideButton?.visibility = View.GONE
            return
        }

        // Hide the slide button for the trip states in which it is not used
        val isSharedRide = trip?.tripType?.value?.equals(AppConstants.accessor.pickupType, ignoreCase = true)!!

        if (isSharedRide) {
            // For a pickup trip outside the four driver and started states, the button hides; the
            // assigned-status inequality makes this true for nearly every remaining status.
            if (currentStatus != AppConstants.accessor.driverAssignedStatus &&
                    currentStatus != AppConstants.accessor.driverAcceptedStatus &&
                    currentStatus != AppConstants.accessor.driverArrivedStatus &&
                    currentStatus != AppConstants.accessor.tripStartedStatus &&
                    (currentStatus == AppConstants.accessor.tripCompletedStatus ||
                            currentStatus != AppConstants.accessor.assignedTripStatus ||
                            currentStatus == AppConstants.accessor.tripCancelledStatus ||
                            trip?.tripStatusDisplay?.first?.equals(AppConstants.accessor.completedStatus)!!)) {
                slideButton?.visibility = View.GONE
                return
            }
        } else if (trip?.tripType?.value?.equals(AppConstants.accessor.dropType, ignoreCase = true)!! &&
                currentStatus != AppConstants.accessor.driverAssignedStatus &&
                currentStatus != AppConstants.accessor.driverAcceptedStatus &&
                currentStatus != AppConstants.accessor.driverArrivedStatus &&
                currentStatus != AppConstants.accessor.tripStartedStatus &&
                (currentStatus == AppConstants.accessor.tripCompletedStatus ||
                        currentStatus == AppConstants.accessor.tripCancelledStatus ||
                        trip?.tripStatusDisplay?.first?.equals(AppConstants.accessor.completedStatus)!!)) {
            slideButton?.visibility = View.GONE
            return
        }

        // A null, pending or waiting rider status falls through to the absent/check-in setup
        // below.
        val riderStatus = selectedRider?.status?.get()

        if (riderStatus != null &&
                riderStatus != AppConstants.accessor.pendingStatus &&
                riderStatus != AppConstants.accessor.waitingStatus) {
            // A checked-in rider gets check-out on the left and check-in on the right, both
            // unlocked.
            if (riderStatus == AppConstants.accessor.checkedInStatus) {
                slideButton?.setRightText(getString(R.string.textView_text_check_in))
                slideButton?.setLeftText(getString(R.string.textView_text_check_out))
                slideButton?.unlockRight()
                slideButton?.unlockLeft()

                slideButton?.visibility = View.VISIBLE
                slideButton?.isEnabled = true
                return
            }

            if (riderStatus == AppConstants.accessor.rejectedDriverStatus ||
                    riderStatus == AppConstants.accessor.checkedOutStatus) {
                slideButton?.reset()
                slideButton?.visibility = View.GONE
            }
            // Any other settled status keeps the button exactly as it was.
            return
        }

        //absent, checkin
        slideButton?.setLeftText(getString(R.string.absent))
        slideButton?.setRightText(getString(R.string.textView_text_check_in))
        slideButton?.reset()
        slideButton?.unlockLeft()

        // Sliding is enabled only for a pickup trip whose driver is assigned, accepted or arrived,
        // or whose trip has started; in every other case the button shows but cannot slide.
        if ((currentStatus == AppConstants.accessor.driverAssignedStatus ||
                        currentStatus == AppConstants.accessor.driverAcceptedStatus ||
                        currentStatus == AppConstants.accessor.driverArrivedStatus ||
                        currentStatus == AppConstants.accessor.tripStartedStatus) &&
                trip?.tripType?.value?.equals(AppConstants.accessor.pickupType, ignoreCase = true)!!) {
            slideButton?.buttonState = SlideButton.ButtonState.StartedState
            slideButton?.enableSlide()
        } else {
            slideButton?.disableSlide()
        }

        slideButton?.visibility = View.VISIBLE
    }

    /**
     * Hands the list and adapter to the strip view and draws its line from the cab image's
     * horizontal centre.
     */
    private fun updateStripView() {
        findViewById<FrameLayout>(R.id.flCabContainer).visibility = View.VISIBLE

        findViewById<TripDetailsStripView>(R.id.tripDetailStripView).apply {
            rvList = this@TripDetailsActivity.rvList!!
            adapter = this@TripDetailsActivity.adapter

            // The centre is x plus half the width in integer pixels, e.g. x 40 and width 25 give
            // 40 + 12 = 52.
            drawLineAfter = this@TripDetailsActivity.findViewById<ImageView>(R.id.ivCab).run {  x + width / 2 }

            // Try again later while the cab position is not known yet
            when (this.drawLineAfter) {
                // A centre of exactly 0 means the cab has not been laid out yet, so this retries
                // every 500 ms until it has been.
                0.toFloat() -> Handler().postDelayed({
                    updateStripView()
                }, 500)

                else -> {
                    visibility = View.VISIBLE
                    requestLayout()
                    invalidate()
                }
            }
        }
    }

    /**
     * Left swipe runs only with location updates started, GPS on and a fix present.
     */
    override fun onSlideLeft() {
        if(startLocationUpdates(true) && isGpsEnabled) {
            when (currentLatLng) {
                null -> showAlertDialog("GPS location not found, please try again.")

                else -> {
                    val absentStatus = selectedRider?.status?.get()

                    // A checked-in rider is checked out; a rider with any other non-empty,
                    // non-pending status is left unchanged; an empty or pending status leads to
                    // absent.
                    if (!absentStatus.isNullOrEmpty() && absentStatus != AppConstants.accessor.pendingStatus) {
                        if (absentStatus == AppConstants.accessor.checkedInStatus) {
                            markCheckedOut()
                        }
                        return
                    }

                    markAbsent()
                }
            }
        }
    }

    /**
     * The adapter reports an emptied selection, so the action bar is hidden.
     */
    override fun onSelectionCleared() {
        tripDetailsEmployeeCheckinAbsentControls.hideWithReveal()
    }

    /**
     * Right swipe acts only for a pending rider; every other status is ignored after the GPS
     * check.
     */
    override fun onSlideRight() {
        if(startLocationUpdates(true) && isGpsEnabled) {
            when (currentLatLng) {
                null -> showAlertDialog("GPS location not found, please try again.")

                else -> {
                    val checkinStatus = selectedRider?.status?.get()

                    when (checkinStatus) {
                        AppConstants.accessor.pendingStatus -> {
                            // Uses its own dialog with yes and no buttons rather than
                            // confirmAction.
                            val confirmDialog = CustomAlertDialog(this)
                            confirmDialog.setMessage(getString(R.string.checkin_trip_confirmation))
                            confirmDialog.setNegativeButton(getString(android.R.string.no), View.OnClickListener { })
                            confirmDialog.setPositiveButton(getString(android.R.string.yes), View.OnClickListener {
                                //show progress
                                if(!adapter.selectionActive) {
                                    selectedRider?.loading?.set(true)
                                }

                                // The request is sent only for a trip with an id, and the rider id
                                // comes from employeeId, not userId.
                                if (trip?.tripId != null) {
                                    viewModel.updateEmployeeStatus(trip!!, getSession()?.employeeId!!, AppConstants.accessor.checkedInStatus, currentLatLng!!)
                                }
                            })

                            confirmDialog.show()
                        }

                        else -> { }
                    }
                }
            }
        }
    }

    /**
     * Built from the intent's trip type, or null if no trip came in the intent; selectability is
     * computed once here and again on later trip changes.
     */
    private fun setupAdapter() {
        adapter = TripDetailsAdapter(this, trip?.tripType, null, this)

        adapter.selectionEnabled = hasSelectableState

        setupRecycler()

        rvList?.adapter = adapter
    }

    private fun setupRecycler() {
        rvList?.layoutManager = LinearLayoutManager(this)
    }

    /**
     * The decoration is added only when the list has none, so repeated refreshes never stack it;
     * the strip is redrawn every time.
     */
    private fun updateDecoration() {
        if (rvList?.itemDecorationCount == 0) {
            rvList?.invalidateItemDecorations()
            rvList?.addItemDecoration(TripStripItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.extra_margin_between_circle_and_item),
                    findViewById<TripDetailsStripView>(R.id.tripDetailStripView)))
        }

        updateStripView()
    }

    /**
     * Pushes the trip to the map, the global status colours, the binding, the strip decoration and
     * the menu; the !! means this throws when no trip has been set.
     */
    private fun refreshAll() {
        val routeEnabled = trip?.acceptanceStatusFlag

        // The route flag comes from the trip's acceptance flag and is passed through to the map as
        // is.
        trip?.riders?.let { viewModel.updateMap(trip!!, it.tripLocations, routeEnabled) }

        AppConstants.accessor.statusColorPair = trip!!.tripStatusDisplay

        trip?.syncTripPoints()

        //refresh the trip data
        databindingActivity.setTripDetailsModel(trip)

        //refresh route
        updateDecoration()

        //refresh menu items
        updateMenu()
    }

    /**
     * Does nothing before the menu is created; otherwise sets the SOS item's visibility from the
     * trip and rider.
     */
    fun updateMenu() {
        if(sosMenuItem == null) {
            return
        }

        var shouldShow = false

        //SOS menu item shows only while the trip display status is the started one
        if (trip != null) {
            val status = selectedRider?.status?.get()

            // A rider who has checked out or been marked absent never sees SOS; for any other
            // status it depends on the trip's display status.
            if (status != AppConstants.accessor.checkedOutStatus &&
                    status != AppConstants.accessor.rejectedDriverStatus) {

                // Compares the display status's first value with the started status; a null first
                // value gives false.
                shouldShow = trip?.tripStatusDisplay?.first.equals(AppConstants.accessor.startedStatus)
            }
        }

        sosMenuItem!!.setVisible(shouldShow)
    }

    /**
     * The first selection reveals the action bar; every change updates the count text.
     */
    override fun onSelectionChanged() {
        if (actionContainer?.visibility == View.GONE) {
            //show selection container
            tripDetailsEmployeeCheckinAbsentControls.showWithReveal()
        }

        employeeSelectionCount?.let {
            val msg = getString(R.string.employee_count)
        // The employee_count string is a format pattern filled with the adapter's selected count.
        it.text = msg.format(adapter.selectedCount)
        }
    }

    /**
     * Caches views used later; it must run before the cabAnimator getter or the RevealAnimator are
     * used, since both rely on fields set here.
     */
    private fun bindViews() {
        with(findViewById<SlideButton>(R.id.cvSlideButton)) {
            slideButton = this
        }

        with(findViewById<LinearLayout>(R.id.llActionContainer)) {
            actionContainer = this
        }

        with(findViewById<TextView>(R.id.tvEmployeeSelectionCount)) {
            employeeSelectionCount = this
        }

        with(findViewById<TextView>(R.id.tvPresent)) {

        }

        with(findViewById<TextView>(R.id.tvAbsent)) {

        }

        with(findViewById<ImageView>(R.id.ivCloseButton)) {

        }

        with(findViewById<Toolbar>(R.id.toolbar)) {
            toolbar = this
        }

        rvList = findViewById<View>(R.id.rvList) as RecyclerView

        // The !! makes this throw if the layout lacks the toolbar or the action container.
        tripDetailsEmployeeCheckinAbsentControls = RevealAnimator(toolbar!!, actionContainer!!)
    }
}
