/*
 * Relays GPS fixes as broadcasts inside this app for as long as a bound client keeps it
 * subscribed. onCreate fetches the LocationManager that both subscribe and unsubscribe use, so
 * neither may be called before onCreate has run. The client binds, takes the service through
 * LocalBinder and calls subscribeToLocationUpdates. From then on, each fix goes through
 * locationListener into an Intent that carries ACTION_FOREGROUND_ONLY_LOCATION_BROADCAST and holds
 * the Location under EXTRA_LOCATION. onDestroy removes the listener, so updates stop with the
 * service.
 */
package com.za.epost.manager

import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Bound by MainActivity; while subscribed it sends every location from the framework's
 * LocationManager to the activity's receiver as a local broadcast.
 */
class CurrentLocationService : Service() {

    private val localBinder = LocalBinder()

    private lateinit var locationManager: LocationManager

    /**
     * The same listener instance is given to both requestLocationUpdates and removeUpdates, which
     * is how removeUpdates finds the registration.
     */
    private val locationListener = LocationListener { location ->
        val intent = Intent(ACTION_FOREGROUND_ONLY_LOCATION_BROADCAST)
        intent.putExtra(EXTRA_LOCATION, location)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    override fun onCreate() {
        super.onCreate()
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    override fun onBind(intent: Intent): IBinder = localBinder

    override fun onDestroy() {
        unSubscribeToLocationUpdates()
        super.onDestroy()
    }

    fun subscribeToLocationUpdates() {
        Log.d(TAG, "subscribeToLocationUpdates()")
        try {
            // Requests the GPS provider only, with UPDATE_INTERVAL_MS as the minimum time between
            // fixes and no distance filter (0f), and delivers on the main looper. Without the
            // permission, the SecurityException is logged and no updates start.
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                UPDATE_INTERVAL_MS,
                0f,
                locationListener,
                Looper.getMainLooper()
            )
        } catch (unlikely: SecurityException) {
            Log.e(TAG, "Lost location permissions. Couldn't request updates. $unlikely")
        }
    }

    fun unSubscribeToLocationUpdates() {
        Log.d(TAG, "unSubscribeToLocationUpdates()")
        locationManager.removeUpdates(locationListener)
    }

    inner class LocalBinder : Binder() {
        internal val service: CurrentLocationService
            get() = this@CurrentLocationService
    }

    companion object {
        private const val TAG = "CurrentLocationService"
        private const val UPDATE_INTERVAL_MS = 10_000L
        const val ACTION_FOREGROUND_ONLY_LOCATION_BROADCAST =
            "com.jetpack.getcurrentlocation.action.FOREGROUND_ONLY_LOCATION_BROADCAST"
        const val EXTRA_LOCATION = "com.jetpack.getcurrentlocation.extra.LOCATION"
    }
}
