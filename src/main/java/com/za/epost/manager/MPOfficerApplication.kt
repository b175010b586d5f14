/*
 * Marks the application for Hilt; Hilt_MPOfficerApplication performs its injection.
 */
package com.za.epost.manager

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MPOfficerApplication : Hilt_MPOfficerApplication()
