/*
 * Shows the app's Compose navigation inside a location-aware activity. onStart binds a location
 * service whose connection callback starts location updates, and a local broadcast receiver
 * registered from onResume to onPause copies each broadcast location's latitude and longitude into
 * shared preferences. When the content composes, a stored latitude of 0F counts as no saved
 * location. In that case updates start if every runtime permission is granted, and the permissions
 * are requested otherwise; any other value stops updates. onStop stops updates, unbinds and
 * unregisters, so every start/stop cycle binds again. The activity also checks for, and asks in
 * settings for, permission to install packages from unknown sources.
 */
package com.za.epost.manager

import android.Manifest
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.util.Log
import androidx.activity.compose.setContent
import androidx.core.app.ActivityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.za.epost.manager.presentation.ui.theme.MPOfficerTheme
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Non-null only between onServiceConnected and onServiceDisconnected; every caller uses a safe
     * call, so calls made before the bind completes do nothing.
     */
    internal var currentOnlyLocationService: CurrentLocationService? = null

    /**
     * Links the bind made in onStart to this activity; the cast requires the bound service to hand
     * back its LocalBinder.
     */
    private val foregroundOnlyServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val binder = service as CurrentLocationService.LocalBinder
            currentOnlyLocationService = binder.service
            foregroundOnlyLocationServiceBound = true
            // Updates start as soon as the connection arrives, whether or not the permission check
            // in setContent has already run.
            currentOnlyLocationService?.subscribeToLocationUpdates()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Runs when the connection is lost, not on unbindService; clearing both fields keeps
            // onStop and onDestroy from unbinding a lost connection.
            currentOnlyLocationService = null
            foregroundOnlyLocationServiceBound = false
        }
    }
    /**
     * Guards unbindService in onStop and onDestroy, because unbinding a connection that is not
     * bound throws IllegalArgumentException.
     */
    private var foregroundOnlyLocationServiceBound = false
    /**
     * The last non-null location the receiver got; the receiver's else branch logs it.
     */
    private var locations: Location? = null

    /**
     * lateinit because the inner receiver is built in onCreate, which runs before onResume,
     * onPause and onStop use it.
     */
    private lateinit var foregroundOnlyBroadcastReceiver: ForegroundOnlyBroadcastReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.plant(Timber.DebugTree())

        foregroundOnlyBroadcastReceiver = ForegroundOnlyBroadcastReceiver()

        setContent {
            MPOfficerTheme {
                // Read when this block composes. A latitude of exactly 0F counts as no saved
                // location, so a saved fix on the equator also leads down the permission path.
                val pref = SharePreferenceHelper(this@MainActivity)
                if (pref.getLat() == 0F){
                    if (foregroundPermissionApproved()) {
                        // If the bind from onStart has not completed yet, this only logs, and
                        // updates then start from onServiceConnected instead.
                        currentOnlyLocationService?.subscribeToLocationUpdates()
                            ?: Log.d("TAG", "Service Not Bound")
                    } else {
                        requestForegroundPermissions()
                    }

                }else{
                    // A location is already stored, so updates are stopped; this does nothing if
                    // the service is not bound yet.
                    currentOnlyLocationService?.unSubscribeToLocationUpdates()

                }

                MainNavigation()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // If GPS is off, the location settings screen opens, but the bind below still runs because
        // startActivity does not block.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }

        // BIND_AUTO_CREATE creates the service if needed, but the connection callback comes later,
        // so currentOnlyLocationService is still null right after this call.
        bindService(
            Intent(this, CurrentLocationService::class.java),
            foregroundOnlyServiceConnection,
            Context.BIND_AUTO_CREATE
        )
    }


    override fun onResume() {
        super.onResume()
        // The receiver is registered only while the activity is resumed, so locations broadcast
        // while it is paused are neither received nor saved.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            foregroundOnlyBroadcastReceiver,
            IntentFilter(CurrentLocationService.ACTION_FOREGROUND_ONLY_LOCATION_BROADCAST)
        )
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
            foregroundOnlyBroadcastReceiver
        )
        super.onPause()
    }

    /**
     * Below API 26 there is no per-app install permission to check, so true is returned.
     */
    fun isInstallationPermissionGranted(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            applicationContext.packageManager.canRequestPackageInstalls()
        } else true

    /**
     * Opens the system screen where the user can allow installs from this package; below API 26 it
     * does nothing, which matches the true returned by isInstallationPermissionGranted.
     */
    fun startInstallationPermissionRequest() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply {
                data = Uri.parse("package:${applicationContext.packageName}")
            }
            startActivityForResult(intent, REQUEST_CODE_INSTALL_UNKNOWN_APPS)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // onStop has normally cleared the flag already, so this unbinds only when onStop did not.
        if (foregroundOnlyLocationServiceBound) {
            unbindService(foregroundOnlyServiceConnection)
            foregroundOnlyLocationServiceBound = false
        }
    }

    override fun onStop() {
        // Updates are stopped through the service reference before unbinding, because unbinding
        // does not clear currentOnlyLocationService.
        currentOnlyLocationService?.unSubscribeToLocationUpdates()
        if (foregroundOnlyLocationServiceBound) {
            unbindService(foregroundOnlyServiceConnection)
            foregroundOnlyLocationServiceBound = false
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
            foregroundOnlyBroadcastReceiver
        )
        super.onStop()
    }

    // Return phone current status of Permission
    internal fun foregroundPermissionApproved() = (
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH,
            ) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH_ADMIN
            ) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.REQUEST_INSTALL_PACKAGES
            ) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH_CONNECT
            ) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH_SCAN
            ) == PackageManager.PERMISSION_GRANTED
            )


    // Request the runtime permissions the app needs
    internal fun requestForegroundPermissions() {
        val provideRationale = foregroundPermissionApproved()

        if (provideRationale) {
            // Order matters here: onRequestPermissionsResult reads only grantResults[0], which
            // belongs to ACCESS_FINE_LOCATION, the first entry.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.POST_NOTIFICATIONS,
                    Manifest.permission.REQUEST_INSTALL_PACKAGES,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.BLUETOOTH_ADMIN,
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN
                ),
                REQUEST_FOREGROUND_ONLY_PERMISSIONS_REQUEST_CODE
            )
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.POST_NOTIFICATIONS,
                    Manifest.permission.REQUEST_INSTALL_PACKAGES,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.BLUETOOTH_ADMIN,
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN
                ),
                REQUEST_FOREGROUND_ONLY_PERMISSIONS_REQUEST_CODE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.d(TAG, "onRequestPermissionResult")
        // Results for any other request code are only passed to the superclass call above.
        if (requestCode == REQUEST_FOREGROUND_ONLY_PERMISSIONS_REQUEST_CODE) {
            when {
                grantResults.isEmpty() ->
                    // If user interaction was interrupted, the permission request
                    // is cancelled and you receive empty arrays.
                    Log.d(TAG, "User interaction was cancelled.")

                // grantResults runs in the same order as the permissions array, so this branch
                // depends on fine location alone, and the other nine permissions may still be
                // denied.
                grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                    // Permission was granted.
                    currentOnlyLocationService?.subscribeToLocationUpdates()

                }

                else -> {
                    // Permission denied.
                    val intent = Intent().apply {
                        // When location is denied, the user is sent to this app's system details
                        // screen to grant permissions by hand.
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // Builds package:com.za.epost.manager from a fixed string, whereas
                        // startInstallationPermissionRequest uses the runtime package name.
                        data = Uri.fromParts(
                            "package",
                            "com.za.epost.manager",
                            null
                        )
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    startActivity(intent)
                }
            }
        }
    }

    // Receiver Fetch location of the application and store to Shared preference
    private inner class ForegroundOnlyBroadcastReceiver : BroadcastReceiver() {
        /**
         * Runs for each local broadcast that matches the filter registered in onResume.
         */
        override fun onReceive(context: Context, intent: Intent) {
            // The key must match the one the service puts on its broadcast; a different key yields
            // null and takes the else branch.
            val location = intent.getParcelableExtra<Location>(
                "com.jetpack.getcurrentlocation.extra.LOCATION"
            )
            if (location != null) {
                locations = location
                // Values are narrowed from Double to Float, so 12.3456789 is saved as about
                // 12.345679. A nonzero saved latitude makes the setContent check stop updates the
                // next time it runs.
                SharePreferenceHelper(context).saveLat(locations!!.latitude.toFloat())
                SharePreferenceHelper(context).savelng(locations!!.longitude.toFloat())

                Log.d(TAG, "Lat>>> ${locations!!.latitude} lng ${locations!!.longitude}")

            } else Log.d(TAG, "Lat ${locations!!.latitude} lng ${locations!!.longitude}")
        }
    }
}

private const val TAG = "MainActivity"
/**
 * Links requestForegroundPermissions to the matching branch in onRequestPermissionsResult.
 */
private const val REQUEST_FOREGROUND_ONLY_PERMISSIONS_REQUEST_CODE = 34
/**
 * Request code sent with the unknown-sources settings screen in
 * startInstallationPermissionRequest.
 */
private const val REQUEST_CODE_INSTALL_UNKNOWN_APPS = 1234
