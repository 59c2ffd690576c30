package app.location2

import com.google.android.gms.maps.model.LatLng

/**
 * Receives each location fix with the device's bearing.
 */
interface LocationUpdateListener {
    /**
     * bearing is a non-null Float, so Java callers pass a primitive float, never null.
     */
    fun onLocationChanged(latLng: LatLng, bearing: Float)
}
