/*
 * Checks whether device GPS is ready and asks the user to turn it on. The constructor builds one
 * high-accuracy location request (10 s interval, 2 s fastest) and wraps it in a settings request.
 * requestGpsEnable reports true at once if the GPS provider is on. Otherwise it runs a Play
 * services settings check, whose success notifies the listener and whose resolvable failure opens
 * the system dialog. isGpsReady is a synchronous test of both the provider and the fine-location
 * permission.
 */
package app.location2

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.LocationManager
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.common.AppConstants
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.TimeUnit

/**
 * requestGpsEnable casts context to Activity for its listeners, dialog and toast, so it needs an
 * Activity; isGpsReady works with any Context.
 */
class GpsHelper(val context: Context) {

    val logTag = "GPSUtil"

    //variable region
    private var locationManager: LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val settingsClient: SettingsClient
    private val locationRequest: LocationRequest
    private val settingsRequest: LocationSettingsRequest

    init {
        settingsClient = LocationServices.getSettingsClient(context)
        locationRequest = LocationRequest.create()
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        locationRequest.setInterval(TimeUnit.SECONDS.toMillis(10))
        locationRequest.setFastestInterval(TimeUnit.SECONDS.toMillis(2))
        val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest)
        // Marks the settings request so that its resolution dialog is always shown.
        builder.setAlwaysShow(true)
        settingsRequest = builder.build()
    }

    fun interface GpsStateListener {

        fun onResult(result: Boolean)

    }

    /*GPS UTIL region*/
    fun requestGpsEnable(listener: GpsStateListener?) {
        // With the provider already on, the settings round trip is skipped and true is reported
        // synchronously.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            listener?.onResult(true)
        } else {
            val settingsTask: Task<LocationSettingsResponse> = settingsClient.checkLocationSettings(settingsRequest)
            // The listeners are scoped to the Activity, so Play services removes them when that
            // Activity stops before the task completes.
            settingsTask.addOnSuccessListener(
                context as Activity,
                SettingsSuccessCallback<Any?>(listener)
            )
            settingsTask.addOnFailureListener(
                context as Activity,
                object : OnFailureListener {
                    override fun onFailure(e: Exception) {
                        // Only these two status codes are handled, and neither failure branch
                        // calls the listener, so a failed check never delivers false through
                        // onResult.
                        when ((e as ApiException).statusCode) {
                            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                                val rae: ResolvableApiException = e as ResolvableApiException
                                // The user's choice in this dialog comes back through the
                                // Activity's activity-result callback under gpsRequestCode, not
                                // through the listener.
                                rae.startResolutionForResult(context as Activity, AppConstants.accessor.gpsRequestCode)
                            } catch (sie: IntentSender.SendIntentException) {
                                Log.i(logTag, "PendingIntent unable to execute request.")
                            }
                            // No dialog can fix this case, so a long toast tells the user to
                            // change the settings by hand.
                            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                                val errorMessage =
                                    "Location settings are inadequate, and cannot be " +
                                            "fixed here. Fix in Settings."
                                Log.e(logTag, errorMessage)
                                Toast.makeText(context as Activity, errorMessage, Toast.LENGTH_LONG)
                                    .show()
                            }
                        }
                    }
                })
        }
    }

    fun isGpsReady(): Boolean {
        //Checking for gps enable
        val gpsEnabled: Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // The permission check runs only when the provider is on. For example, provider on with
        // fine-location permission denied still returns false.
        return if (gpsEnabled) {
            val fineLocationAccessResult: Int =
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            fineLocationAccessResult == PackageManager.PERMISSION_GRANTED
        } else {
            false
        }
    }

    /**
     * Ignores the contents of the response and reports true for any successful settings check.
     */
    private class SettingsSuccessCallback<TResult>(private val listener: GpsStateListener?) :
        OnSuccessListener<LocationSettingsResponse> {
        override fun onSuccess(locationSettingsResponse: LocationSettingsResponse) {
            listener?.onResult(true)
        }
    }
}
