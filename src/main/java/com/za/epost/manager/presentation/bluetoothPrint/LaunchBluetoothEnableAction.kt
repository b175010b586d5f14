/*
 * A function object that, when invoked, launches the given intent through the activity-result
 * launcher, which then receives the result.
 */
package com.za.epost.manager.presentation.bluetoothPrint

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

class LaunchBluetoothEnableAction(
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val intent: Intent
) : () -> Unit {

    override operator fun invoke() {
        launcher.launch(intent)
    }

}
