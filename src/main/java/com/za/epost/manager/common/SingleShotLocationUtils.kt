package com.za.epost.manager.common

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.os.Looper

/**
 * Asks the framework's LocationManager for one location fix and hands it to the callback.
 */
object SingleShotLocationUtils {

    /**
     * Called on the main thread, since the request uses the main looper.
     */
    interface LocationCallback {
        fun onNewLocationAvailable(location: GPSCoordinates)
    }

    class GPSCoordinates(val latitude: Double, val longitude: Double)

    // Callers check ACCESS_FINE_LOCATION before asking
    @SuppressLint("MissingPermission")
    fun requestSingleUpdate(context: Context, callback: LocationCallback) {
        /**
         * One request gives one callback; nothing repeats or needs removing afterwards.
         */
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The network provider answers faster indoors; GPS is used when it is off
        val provider = if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            LocationManager.NETWORK_PROVIDER
        } else {
            LocationManager.GPS_PROVIDER
        }
        /**
         * Only latitude and longitude reach the callback; accuracy and time are dropped.
         */
        locationManager.requestSingleUpdate(provider, { location ->
            callback.onNewLocationAvailable(GPSCoordinates(location.latitude, location.longitude))
        }, Looper.getMainLooper())
    }
}
