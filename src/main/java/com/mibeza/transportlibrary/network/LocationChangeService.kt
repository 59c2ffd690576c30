/*
 * Tracks the device location for a trip and passes it on. A fix that differs from the last stored
 * point is posted on the event bus, and while tracking is on it is also sent with a computed
 * bearing through a LocationStompClient. onBind builds that client from the companion's
 * currentTrip, so a trip with an id must be set before binding. Unbinding or destroying sends a
 * driver-disconnected message when tracking is on, then disconnects. GPS changes are posted as
 * ToggleModel events.
 */
package com.mibeza.transportlibrary.network

import android.Manifest
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.location.LocationProvider
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.common.bus.EventBusHolder as RxBus
import app.booking.model.ToggleModel
import app.booking.model.Trip
import app.session.SharedPrefsUserDataStore
import com.google.android.gms.maps.model.LatLng

class LocationChangeService : Service(), LocationListener,LocationCallback {

    // Updates delivered through this callback are not used by the service
    override fun onLocationUpdate(latitude: Double, longitude: Double, bearing: Double, cabMilSec: String) {
    }
    private val binder = LocalBinder()
    private var tracker: LocationStompClient? = null
    /**
     * Both start at 0.0 and change only after a fix is sent while tracking, so the first bearing
     * is measured from latitude 0, longitude 0.
     */
    private var lastLatitude = 0.0
    private var lastLongitude = 0.0
    private val tag =  this.javaClass.simpleName

    inner class LocalBinder : Binder()
    companion object {
        var tracking: Boolean = false
        var currentTrip : Trip = Trip()
    }

  /**
   * Measures the angle clockwise from north as atan of the longitude gap over the latitude gap,
   * shifted per quadrant. From (0,0) to (1,1) gives atan(1) = 45, and from (1,0) to (0,1) gives 90
   * - 45 + 90 = 135. With equal latitudes dy is 0, so atan of the infinite ratio gives 90, which
   * yields 90 for a point due east. The branches cover every ordering of finite coordinates.
   */
  private fun bearingBetween(startPoint: LatLng, endPoint: LatLng): Float {
        var angle = -1.0
        val dy = Math.abs(startPoint.latitude - endPoint.latitude)
        val dx = Math.abs(startPoint.longitude - endPoint.longitude)

        if (startPoint.latitude < endPoint.latitude && startPoint.longitude < endPoint.longitude)
        // Quadrant 1
        {
            angle = Math.toDegrees(Math.atan(dx / dy))
        } else if (startPoint.latitude >= endPoint.latitude && startPoint.longitude < endPoint.longitude)
        // Quadrant 2
        {
            angle = 90 - Math.toDegrees(Math.atan(dx / dy)) + 90
        } else if (startPoint.latitude >= endPoint.latitude && startPoint.longitude >= endPoint.longitude)
        // Quadrant 3
        {
            angle = Math.toDegrees(Math.atan(dx / dy)) + 180
        } else if (startPoint.latitude < endPoint.latitude && startPoint.longitude >= endPoint.longitude)
        // Quadrant 4
        {
            angle = 90 - Math.toDegrees(Math.atan(dx / dy)) + 270
        }

        return angle.toFloat()
    }


    override fun onBind(intent: Intent?): IBinder {
         // A new client is made on every bind from the current trip's id, which must be non-null,
         // and the auth token kept in the app's private preferences file named after the package.
         tracker = LocationStompClient(this, true, currentTrip.tripId!!, SharedPrefsUserDataStore(getSharedPreferences(packageName + ".pref", Context.MODE_PRIVATE)).authToken)
        return binder
    }

    override fun onRebind(intent: Intent) {
        Log.d(tag, "onRebind ")
        // onUnbind disconnected the tracker, so a later bind needs a new one, as onBind makes.
        onBind(intent)
    }

    override fun onUnbind(intent: Intent): Boolean {
        Log.d(tag, "onUnbind ")
        if (tracking) {
           // The disconnect message carries zero coordinates and bearing.
           tracker?.sendLocation(LocationStompClient.Companion.getDriverDisconnected(), currentTrip.tripId!!,currentTrip.findDriver().driverId!!, 0.0, 0.0, tracking, 0.0)
        }
        tracker?.disconnect()
        // Returning true makes the system call onRebind instead of onBind when a client binds
        // again.
        return true
    }

    override fun onDestroy() {
        Log.d(tag, "onDestroy ")
        if (tracking) {
            tracker?.sendLocation(LocationStompClient.Companion.getDriverDisconnected(), currentTrip.tripId!!,currentTrip.findDriver().driverId!!, 0.0, 0.0, tracking, 0.0)
        }
        tracker?.disconnect()
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Both requests made in startTracking use this listener, so this one call removes them
        // together.
        locationManager.removeUpdates(this)
        super.onDestroy()
    }

    override fun onLocationChanged(location: Location?) {
        val currentLatitude = location?.latitude
        val currentLongitude = location?.longitude
        val previousLocation = Location("")
        previousLocation.latitude = lastLatitude
        previousLocation.longitude = lastLongitude

        val currentLocation = Location("")
        currentLocation.latitude = currentLatitude!!
        currentLocation.longitude = currentLongitude!!


        // The last point moves only while tracking, so with tracking off every fix that differs
        // from it is posted again, including repeated identical fixes.
        if (currentLatitude != lastLatitude || currentLongitude != lastLongitude) {
            RxBus.post(location!!)

            if (tracking) {
                Toast.makeText(this, "Location Changed : $currentLatitude  $currentLongitude", Toast.LENGTH_SHORT).show()
                val angle = bearingBetween(LatLng(lastLatitude, lastLongitude), LatLng(currentLatitude, currentLongitude))
                Log.d("angle Prev Location", "Previous Location : $lastLatitude  $lastLongitude")
                Log.d("angle current Location", "current Location : $currentLatitude  $currentLongitude")
                Log.d("angle", "$angle")

                // Sends the trip-started message type with the new position and the bearing from
                // the previously sent point. The stored point is updated afterwards, so the next
                // bearing starts here.
                tracker?.sendLocation(LocationStompClient.Companion.getTripStarted(), currentTrip.tripId!!,currentTrip.findDriver().driverId!!, currentLatitude,
                        currentLongitude,tracking, angle.toDouble())
                lastLatitude = currentLatitude
                lastLongitude = currentLongitude
            }
        }
    }

    override fun onProviderDisabled(provider: String) {
        if (provider == LocationManager.GPS_PROVIDER) {
            // Turning GPS off sends a trip-ended message but keeps the location requests
            // registered, because stopService is false.
            stopTracking(false)
            postTripState(false)
        }
    }

    override fun onProviderEnabled(provider: String) {
        if (provider == LocationManager.GPS_PROVIDER) {
            startTracking(currentTrip, tracking)
            postTripState(true)
        }
    }

    private fun postTripState(isGpsON: Boolean) {
        val toggleModel = ToggleModel()
        toggleModel.setActive(isGpsON)
        RxBus.post(toggleModel)
    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        if (provider == LocationManager.GPS_PROVIDER) {
            // Any status other than OUT_OF_SERVICE is posted as GPS on.
            postTripState(status != LocationProvider.OUT_OF_SERVICE)
        }
    }


    /**
     * Stores the trip and flag in the companion, where onBind, onUnbind and the location callbacks
     * read them. It then requests updates at most every 10 seconds and 6 metres, once from GPS and
     * once from the provider the criteria choose. Without fine location permission it returns
     * before requesting anything, and any exception is only printed.
     */
    fun startTracking(trip: Trip, tracking: Boolean) {
        currentTrip = trip
        LocationChangeService.tracking = tracking
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            val criteria = Criteria()
            criteria.accuracy = Criteria.ACCURACY_FINE
            criteria.powerRequirement = Criteria.NO_REQUIREMENT
            criteria.isAltitudeRequired = false
            criteria.isSpeedRequired = true
            criteria.isCostAllowed = true
            criteria.isBearingRequired = false

            criteria.horizontalAccuracy = Criteria.ACCURACY_HIGH
            criteria.verticalAccuracy = Criteria.ACCURACY_HIGH

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return
            }
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000, 6f, this)
            locationManager.requestLocationUpdates(10000, 6f, criteria, this, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun stopTracking(stopService: Boolean) {
        // The trip-ended message is sent whether or not tracking is on, and the tracking flag is
        // left unchanged.
        tracker?.sendLocation(LocationStompClient.Companion.getTripEnded(), currentTrip.tripId!!, currentTrip.findDriver().driverId!!, 0.0, 0.0, tracking, 0.0)
        // Only true removes the location updates; nothing here stops the service.
        if (stopService) {
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            locationManager.removeUpdates(this)
        }
    }
}
