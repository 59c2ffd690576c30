/*
 * Serves as a base screen that follows the device position through the fused location client,
 * guarded by the fine-location permission, and offers shared helpers for dialogs, toasts, dialing,
 * SMS and update prompts. Control runs from onResume through checkLocationAvailability to
 * startLocationUpdates. That method builds the request and callback, then either asks for
 * permission, with the answer arriving in onRequestPermissionsResult, or calls requestLocation
 * directly. Each fix is written into latitude and longitude and passed to onLocationChanged.
 * onStart and onStop bracket an event-bus subscription that reacts to an unauthorized status by
 * handling session expiry.
 */
package app.base

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.booking.model.AppStoreForceUpdate
import app.common.AppConstants
import app.common.DateUtils
import app.common.bus.EventBusHolder
import app.location2.GpsHelper
import app.location2.LocationUpdateListener
import app.res.StringRes
import app.ui.dialog.CustomAlertDialog
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Subclasses supply onLocationChanged, which receives each fix with its bearing, whether it comes
 * from live updates or from the cached last location.
 */
abstract class BaseLocationActivity : AppCompatActivity(), LocationUpdateListener {
    /**
     * Both stay 0.0 until the first fix arrives, then hold the most recent one from either the
     * callback or lastLocation.
     */
    var latitude = 0.0
    var longitude = 0.0
    /**
     * Set true by onActivityResult on an OK result for AppConstants.accessor.customErrorCode, and
     * overwritten by whatever the GpsHelper listener reports in listenForGpsState.
     */
    var isGpsEnabled = false

    /**
     * Rebuilt on every startLocationUpdates call and read by requestLocation, which dereferences
     * the client with !!, so requestLocation depends on a start having run first.
     */
    var locationRequest: LocationRequest? = null
        private set
    var locationCallback: LocationCallback? = null
        private set
    /**
     * Copied from the enableTracking argument; requestLocation uses it to choose continuous
     * updates over a single lastLocation read.
     */
    private var updatesEnabled = false

    /**
     * to store the location permission request code.
     */
    val locationPermissionRequestCode = 99

    /**
     * provides access to location client.
     */
    var fusedLocationClient: FusedLocationProviderClient? = null
        private set

    /**
     * Progress dialog to display progress.
     */
    private var progressDialog: ProgressDialog? = null

    private var alertDialog: AlertDialog? = null

    /**
     * Created lazily by addDisposable and disposed only in onDestroy, so subscriptions added here
     * last for the whole activity.
     */
    private var disposables: CompositeDisposable? = null

    private var sessionSubscription: Disposable? = null

    /**
     * Builds and shows a CustomAlertDialog in one call and returns it so callers can dismiss it
     * later; the returned dialog is not stored in any field. checkForAppUpdate passes a null
     * negativeButtonText when the prompt is not forced.
     */
    fun showAlertDialog(
        message: String,
        secondaryMessage: String? = null,
        title: String? = null,
        iconResId: Int = 0,
        positiveText: String = getString(StringRes.OK),
        positiveClickListener: View.OnClickListener? = null,
        negativeButtonText: String? = null,
        negativeClickListener: View.OnClickListener? = null,
        cancelable: Boolean = false
    ): CustomAlertDialog {
        val alertDialog = CustomAlertDialog(this)
        alertDialog.setTitle(title)
        alertDialog.setSecondaryMessage(secondaryMessage)
        alertDialog.setMessage(message)
        alertDialog.setIconResId(iconResId)
        alertDialog.setCancelable(cancelable)
        alertDialog.setPositiveButton(positiveText, positiveClickListener)
        alertDialog.setNegativeButton(negativeButtonText, negativeClickListener)
        alertDialog.show()
        return alertDialog
    }

    /**
     * With a splash activity registered, the dialog's button schedules that activity's class to
     * launch through AlarmManager about 50 ms later and then ends the process with System.exit, so
     * the app comes back from the splash screen; without one, only a toast is shown.
     */
    fun handleSessionExpired() {
        AppConstants.splashActivity?.let { // the field: the accessor throws while unset
            val message = "Your session is expired, please re-login to continue"
            showAlertDialog(message, title = "Info", positiveText = "Ok", positiveClickListener = object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val mStartActivity = Intent(this@BaseLocationActivity, AppConstants.accessor.splashActivity!!.javaClass)
                    val mPendingIntentId = 123456
                    // FLAG_CANCEL_CURRENT cancels any earlier pending intent matching this request
                    // code and intent before this one is created.
                    val mPendingIntent = PendingIntent.getActivity(this@BaseLocationActivity, mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT)
                    val mgr = getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    // RTC counts wall-clock time; the alarm has to be set before System.exit
                    // because nothing in this process runs afterward.
                    mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 50, mPendingIntent)
                    System.exit(0)
                }
            })
        } ?: kotlin.run {
            val message = "Your session is expired, please re-login to continue"
            showToast(message)
        }
    }

    /**
     * Adding after onDestroy has disposed the composite makes RxJava dispose the new item at once.
     */
    fun addDisposable(disposable: Disposable) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables!!.add(disposable)
    }

    /**
     * Prompts the user to update when the store has a newer version.
     */
    fun checkForAppUpdate(currentVersion: Int, playStoreVersion: AppStoreForceUpdate) {
        // Any exception in the check, such as from parsing dateTimeStamp, is caught by the empty
        // catch, and then no prompt appears.
        try {
            // The store value compared against the installed version code is version; the
            // prompt appears only when the installed code is lower.
            if (currentVersion < playStoreVersion.version) {
                val message = getString(StringRes.update_app_message)
                // The isNullOrBlank check already covers isNullOrEmpty. isForceUpdate holds while
                // the server date in dateTimeStamp is still ahead of now (compareToNow returns
                // -1), and only then is the Close button offered.
                val isForceUpdate = !playStoreVersion.dateTimeStamp.isNullOrBlank() && !playStoreVersion.dateTimeStamp.isNullOrEmpty() &&
                        DateUtils.helper.compareToNow(DateUtils.helper.parseServerDate(playStoreVersion.dateTimeStamp!!)) == -1
                // For example, with installed 41 and store 42 and a dateTimeStamp still ahead of
                // now, the dialog offers Update and Close; once that date has passed, or when it
                // is blank, only Update is offered and cancelable keeps its false default.
                showAlertDialog(message, positiveText = getString(StringRes.update), positiveClickListener = object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        try {
                            // Tries the market: scheme first; if no app handles it,
                            // ActivityNotFoundException leads to the web store page with the same
                            // id from AppConstants.accessor.searchText.
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppConstants.accessor.searchText)))
                        } catch (anfe: ActivityNotFoundException) {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + AppConstants.accessor.searchText)
                                )
                            )
                        }

                    }
                }, negativeButtonText = if (isForceUpdate) "Close" else null, negativeClickListener = NoOpClickListener)

            }
        } catch (e: Exception) {
        }
    }

    fun showProgressDialog(title: String, message: String) {
        // Each call creates a new dialog; one still showing from an earlier call is dismissed first,
        // so the field always holds the only dialog on screen.
        hideProgressDialog()
        progressDialog = ProgressDialog(this)
        progressDialog?.setTitle(title)
        // Back-press cannot dismiss it, so it closes only through hideProgressDialog, a later
        // showProgressDialog or onDestroy.
        progressDialog?.setCancelable(false)
        progressDialog?.setMessage(message)
        progressDialog?.show()
    }

    /**
     * Returns true only when fine location is already granted and requestLocation has run; false
     * means a permission request or rationale dialog is pending and the follow-up happens in
     * onRequestPermissionsResult.
     */
    fun startLocationUpdates(enableTracking: Boolean): Boolean {
        // The callback of an earlier start is removed before it is replaced.
        locationCallback?.let { fusedLocationClient?.removeLocationUpdates(it) }
        updatesEnabled = enableTracking
        // A fresh client is fetched on each call; the removal above went through the previous one.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        locationRequest = LocationRequest.create()
        // High accuracy, updates at most every 2000 ms, and a new fix only after moving at least
        // 10 m.
        locationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest!!.interval = 2000
        locationRequest!!.fastestInterval = 2000
        locationRequest!!.smallestDisplacement = 10f
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // One result can batch several locations; each non-null one is reported in order,
                // so onLocationChanged may run several times per result.
                for (location in locationResult.locations) {
                    if (location != null) {
                        latitude = location.latitude
                        longitude = location.longitude
                        onLocationChanged(LatLng(latitude, longitude), location.bearing)
                        // With tracking off, the first fix removes the callback, making this a
                        // one-shot request; the loop still reports the rest of the same batch.
                        if (!enableTracking && fusedLocationClient != null) {
                            fusedLocationClient!!.removeLocationUpdates(locationCallback)
                        }
                    }
                }
            }
        }

        // Without the permission, a rationale dialog appears when the system says one is due; its
        // Ok asks again, and its cancel goes through onBackPressed, which may finish the activity.
        if (ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, ACCESS_FINE_LOCATION)) {
                val alertBuilder = AlertDialog.Builder(this)
                alertBuilder.setTitle("GPS Permission")
                alertBuilder.setMessage("We need GPS permission to access your current location.")
                alertBuilder.setPositiveButton("Ok") { _, _ -> ActivityCompat.requestPermissions(this, arrayOf(ACCESS_FINE_LOCATION), locationPermissionRequestCode) }
                alertBuilder.setNegativeButton("cancel") { _, _ -> onBackPressed() }
                alertBuilder.create().show()
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(ACCESS_FINE_LOCATION), locationPermissionRequestCode)
            }
            return false
        } else {
            requestLocation()
            return true
        }
    }

    /**
     * @param number number to call.
     */
    fun dialNumber(number: String?) {
        // A null number becomes an empty tel: URI rather than being passed on; ACTION_DIAL only
        // opens the dialer and places no call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number ?: "", null))
        // Checks for a handling app first and shows a toast instead of starting when none
        // resolves.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            showToast("Sorry Couldn't find any call app to start.")
        }
    }

    /**
     * @param phoneNumber phone number to send sms to.
     */
    fun sendSms(phoneNumber: String?) {
        val intent = Intent(Intent.ACTION_VIEW)
        // The string template turns a null phoneNumber into the text null, giving sms:null.
        intent.data = Uri.parse("sms:$phoneNumber")
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            showToast("Sorry Couldn't find any sms app to start.")
        }
    }

    /**
     * @param message message to display.
     */
    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Other request codes and non-OK results leave isGpsEnabled unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == AppConstants.accessor.customErrorCode) {
            isGpsEnabled = true
        }
    }

    /**
     * With exactly one back-stack entry the activity finishes instead of popping it; with more it
     * pops one entry, and with none the default handling runs.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else
            super.onBackPressed()
    }

    /**
     * The composite is disposed here, while the session subscription is disposed in onStop,
     * matching their lifetimes.
     */
    override fun onDestroy() {
        progressDialog?.dismiss()
        alertDialog?.dismiss()
        disposables?.dispose()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first permission is checked, which matches the single-permission array sent
        // from startLocationUpdates; an interrupted request (empty arrays) counts as not granted.
        val granted = permissions.isNotEmpty() && ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED
        if (granted) {
            if (requestCode == locationPermissionRequestCode) {
                requestLocation()
            }
        } else {
            if (requestCode == locationPermissionRequestCode) {
                showToast("GPS permission denied.")
            }
        }
    }

    /**
     * Runs on each return to the front, so updates that onPause removed start again, but only when
     * GpsHelper reports GPS ready.
     */
    override fun onResume() {
        super.onResume()
        checkLocationAvailability()
    }

    override fun onPause() {
        // Updates stop while the screen is not in front; onResume starts them again.
        locationCallback?.let { fusedLocationClient?.removeLocationUpdates(it) }
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // The subscription is made on every start and disposed on stop, so one is live at a time.
        val disposable = EventBusHolder
            .observe(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer {
                // Only string events equal to the text of statusUnauthorized trigger expiry
                // handling, and any exception from it is dropped.
                if (it == AppConstants.accessor.statusUnauthorized.toString())
                    try {
                        handleSessionExpired()
                    } catch (e: Exception) {
                    }
            })
        sessionSubscription = disposable
    }

    override fun onStop() {
        sessionSubscription?.dispose()
        super.onStop()
    }

    /**
     * Starts location updates when GPS is ready.
     */
    fun checkLocationAvailability() {
        // Always passes true, so the callback stays registered until onPause or the next start
        // removes it.
        val gpsHelper = GpsHelper(this)
        if (gpsHelper.isGpsReady()) {
            startLocationUpdates(true)
        }
    }

    /**
     * Hide the progress dialog.
     */
    fun hideProgressDialog() {
        Log.d("HistorySearch", "Progress bar dissmissed")
        // The field keeps the dismissed dialog, so later calls from showProgressDialog and
        // onDestroy dismiss it again.
        progressDialog?.dismiss()
    }

    /**
     * requestLocation calls this before every location request, so GpsHelper is asked to turn GPS
     * on each time and isGpsEnabled takes whatever state it reports.
     */
    fun listenForGpsState() {
        val helper = GpsHelper(this)
        helper.requestGpsEnable(object : GpsHelper.GpsStateListener {
            override fun onResult(isEnabled: Boolean) {
                isGpsEnabled = isEnabled
            }
        })
    }

    /**
     * request for location.
     */
    @SuppressLint("MissingPermission")
    fun requestLocation() {
        // Runs only once the permission is known to be granted, either directly from
        // startLocationUpdates or from onRequestPermissionsResult.
        listenForGpsState()
        // With tracking, updates continue until removed; without it, the cached last location is
        // used, and only when none exists is the one-shot callback registered, which removes
        // itself after its first fix.
        if (updatesEnabled) {
            fusedLocationClient!!.requestLocationUpdates(locationRequest, locationCallback, null)
        } else {
            fusedLocationClient!!.lastLocation.addOnSuccessListener(object : OnSuccessListener<Location> {
                override fun onSuccess(location: Location?) {
                    if (location != null) {
                        latitude = location.latitude
                        longitude = location.longitude
                        onLocationChanged(LatLng(latitude, longitude), location.bearing)
                    } else {
                        fusedLocationClient!!.requestLocationUpdates(locationRequest, locationCallback, null)

                    }
                }
            })
        }
    }
}
