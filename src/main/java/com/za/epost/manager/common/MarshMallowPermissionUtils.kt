package com.za.epost.manager.common

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Runtime permission checks (Android 6.0 and later) for the location screens.
 */
class MarshMallowPermissionUtils(private val context: Context) {

    /**
     * Only fine location counts; a coarse-only grant returns false.
     */
    fun checkPermissionForLocation(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
}
