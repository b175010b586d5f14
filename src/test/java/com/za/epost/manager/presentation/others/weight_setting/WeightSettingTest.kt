/*
 * Tests pairing a Bluetooth weight scale, with the phone's paired devices and adapter state set up
 * beforehand through Robolectric shadows. The test answers the app's request to switch Bluetooth
 * on and checks the toast shown when no device is chosen. It then picks a device from the list,
 * connects, and confirms the chosen address ends up in the app's preferences file.
 */
package com.za.epost.manager.presentation.others.weight_setting

import android.Manifest
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.za.epost.manager.AppTestRule
import com.za.epost.manager.MainActivity
import com.za.epost.manager.openTile
import com.za.epost.manager.presentation.label_handover.awaitServer
import com.za.epost.manager.presentation.label_handover.onShown
import com.za.epost.manager.signIn
import com.za.epost.manager.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Paired Bluetooth devices, as the phone's settings hold them, with the adapter switched off. */
fun pairDevices(vararg devices: Pair<String, String>) {
    // Seeds the shared application context, so call it before the screen reads the adapter.
    val app = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)
    val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
    // With the adapter off, opening the screen has to ask for Bluetooth to be switched on.
    shadowOf(adapter).setEnabled(false)
    // Each pair is name to address, and the list on screen shows them as name#address.
    shadowOf(adapter).setBondedDevices(devices.map { (name, address) ->
        ShadowBluetoothDevice.newInstance(address).also { shadowOf(it).setName(name) }
    }.toSet())
}

@RunWith(RobolectricTestRunner::class)
class WeightSettingTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun pairingTheScaleSwitchesBluetoothOnThenSavesTheChosenDevice() {
        pairDevices("EPOS-Scale" to "00:11:22:33:44:55", "Printer-58" to "66:77:88:99:AA:BB")
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
        rule.openTile("Weight Scale")
        rule.waitForText("ချိတ်ဆက်မည်")
        // The enable request is the next activity started for a result. It is answered with
        // RESULT_OK on the UI thread, as the system dialog would answer it.
        val enable = shadowOf(rule.activity).nextStartedActivityForResult
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.intent.action)
        rule.runOnUiThread { shadowOf(rule.activity).receiveResult(enable.intent, Activity.RESULT_OK, null) }

        rule.onNodeWithText("ချိတ်ဆက်မည်").performClick()
        // Connecting before a device is chosen only shows this toast.
        assertEquals("Pls select a bluetooth device...", ShadowToast.getTextOfLatestToast())

        rule.onShown(hasText("Choose Weight Scale") and hasClickAction()).performClick()
        // Both paired devices are listed, but only the scale is chosen.
        rule.waitForText("Printer-58#66:77:88:99:AA:BB")
        rule.onNodeWithText("EPOS-Scale#00:11:22:33:44:55").performClick()
        rule.onNodeWithText("ချိတ်ဆက်မည်").performClick()
        rule.waitForText("EPOS-Scale Connected")
        // DataStore writes this file asynchronously, so the address is awaited as text inside the
        // file's raw bytes rather than read once.
        val prefs = File(rule.activity.filesDir, "datastore/officer_prefs.preferences_pb")
        rule.awaitServer { prefs.exists() && String(prefs.readBytes()).contains("00:11:22:33:44:55") }
    }
}
