/*
 * Tests the print preview reached from an EMO's detail, using Robolectric's Bluetooth, socket,
 * media player and toast shadows in place of a real printer. openPrintScreen first opens delivery
 * label EL100001003MM, because the preview shows that label's receipt. It then goes to an EMO
 * detail, taps the top bar action and answers the Bluetooth enable request. Tests pair a device
 * with pairDevices, connect through the printer menu, then read the bytes the app writes to the
 * shadow socket or check the refused connection. With no paired device, the same top bar action
 * shares the receipt as a JPEG instead.
 */
package com.za.epost.manager.presentation.bluetoothPrint

import android.app.Activity
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.za.epost.manager.AppTestRule
import com.za.epost.manager.MainActivity
import com.za.epost.manager.openTile
import com.za.epost.manager.presentation.label_handover.awaitServer
import com.za.epost.manager.presentation.label_handover.onShown
import com.za.epost.manager.presentation.others.weight_setting.pairDevices
import com.za.epost.manager.signIn
import com.za.epost.manager.texts
import com.za.epost.manager.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID
import kotlin.concurrent.thread

/** Taps the action at the right of the top bar (the print icon of a detail). */
fun AndroidComposeTestRule<*, *>.tapTopBarAction() {
    // The window width sets the dividing line: only actions in its right half count.
    val width = activity.window.decorView.width
    val nodes = onAllNodes(hasClickAction()).fetchSemanticsNodes()
    // Picks the first clickable node whose top is above 56 px and whose left edge is past the
    // middle, for example past 540 on a 1080 px wide window. The index refers to the list fetched
    // just above, so both queries must see the same tree.
    onAllNodes(hasClickAction())[nodes.indexOfFirst {
        it.boundsInRoot.top < 56f && it.boundsInRoot.left > width / 2f
    }].performClick()
}

@RunWith(RobolectricTestRunner::class)
class BluetoothPrintTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /** Opens a delivery label (the one to print), then the print screen from an EMO's detail, and switches Bluetooth on. */
    private fun openPrintScreen() {
        // With no media info, ShadowMediaPlayer cannot prepare a data source. Supplying an empty
        // one for every source lets the connect beep play.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the beep on connecting
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
        rule.openTile("Labels to Deliver")
        rule.waitForText("EL100001003MM")
        // Opening this label's detail makes it the last opened label, whose receipt the preview
        // then shows.
        rule.onNodeWithText("EL100001003MM").performClick()
        rule.waitForText("U Zaw Lin")
        rule.openTile("EMO Outbound")
        rule.waitForText("EMO60000001", substring = true)
        rule.onNodeWithText("EMO60000001", substring = true).performClick()
        rule.waitForText("CREATE SUPPORT TICKET")
        // On the EMO detail, the top bar action opens the print preview.
        rule.tapTopBarAction()

        rule.waitForText("Print Preview")
        rule.waitForText("EL100001003MM")
        // The screen asks for Bluetooth to be enabled through an activity result. The request is
        // taken from the shadow activity and answered with RESULT_OK on the UI thread, as the
        // system dialog would answer it.
        val enable = shadowOf(rule.activity).nextStartedActivityForResult
        rule.runOnUiThread { shadowOf(rule.activity).receiveResult(enable.intent, Activity.RESULT_OK, null) }
    }

    /** The RFCOMM socket Robolectric hands out for the printer (one per test). */
    private fun printerSocket(): BluetoothSocket = rule.activity.getSystemService(BluetoothManager::class.java)!!.adapter
        .getRemoteDevice("66:77:88:99:AA:BB").createRfcommSocketToServiceRecord(UUID.randomUUID())

    private fun connectPrinter() {
        // Opens the printer menu, picks the paired device by its "name#address" label and taps the
        // connect button.
        rule.onShown(hasText("Choose printer") and hasClickAction()).performClick()
        rule.onNodeWithText("Printer-58#66:77:88:99:AA:BB").performClick()
        rule.onNodeWithText("ချိတ်ဆက်မည်").performClick()
    }

    @Test
    fun theReceiptOfTheLastOpenedLabelIsPrintedOnThePairedPrinter() {
        // The name and address must match the label clicked in connectPrinter and the address used
        // by printerSocket.
        pairDevices("Printer-58" to "66:77:88:99:AA:BB")
        openPrintScreen()
        connectPrinter()
        rule.waitForText("Printer-58 Connected")

        val socket = printerSocket()
        val printed = ByteArrayOutputStream()
        // copyTo blocks until the sink ends, so it runs on its own thread. A daemon thread cannot
        // keep the JVM alive after the test.
        thread(isDaemon = true) { shadowOf(socket).outputStreamSink.copyTo(printed) }
        rule.onNode(hasText("Print") and hasClickAction() and isEnabled()).performClick()
        // Waits until more than 8 bytes have arrived and the last two are 0x0A, which marks the
        // end of the receipt.
        rule.awaitServer { printed.size() > 8 && printed.toByteArray().takeLast(2) == listOf<Byte>(0x0A, 0x0A) }
        val bytes = printed.toByteArray()
        // The receipt must begin with these three bytes. Somewhere later it must contain the
        // four-byte sequence, and windowed(4) checks every run of four consecutive bytes.
        assertEquals(listOf<Byte>(0x1B, 0x21, 3), bytes.take(3))
        assertTrue(bytes.toList().windowed(4).contains(listOf<Byte>(0x1D, 0x76, 0x30, 0x00)))
    }

    @Test
    fun aPrinterThatRefusesTheConnectionLeavesPrintingOff() {
        pairDevices("Printer-58" to "66:77:88:99:AA:BB")
        openPrintScreen()
        printerSocket().close() // the printer is out of reach: connecting fails
        connectPrinter()
        // A failed connect leaves the button labelled "Connect". The print button shows the
        // "please connect" text and stays disabled.
        rule.waitForText("Connect")
        assertFalse("Printer-58 Connected" in rule.texts())
        rule.onNode(hasText("ကျေးဇူးပြု၍ ပရင့်တာ နဲ့ချိတ်ဆက်ပါ") and hasClickAction()).assertIsNotEnabled()
    }

    @Test
    fun withoutPairedDevicesTheUserIsToldAndTheReceiptCanStillBeSharedAsAnImage() {
        pairDevices()
        // As on a phone, the Downloads folder lies in the external storage the FileProvider shares.
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
        ShadowEnvironment.setExternalStorageDirectory(downloads.parentFile!!.toPath())
        openPrintScreen()
        rule.waitForIdle()
        // The toast is read straight after idling, since it is raised when the preview opens with
        // nothing paired.
        assertEquals("Not have any paired bluetooth Devices!", ShadowToast.getTextOfLatestToast())
        // With no printer, the same top bar action shares the receipt. The chooser intent wraps
        // the actual send intent.
        rule.tapTopBarAction()
        val chooser = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/jpeg", send.type)
        // The shared URI ends in "/share.jpeg", and the matching file in Downloads must hold some
        // bytes.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString().endsWith("/share.jpeg"))
        assertTrue(File(downloads, "share.jpeg").length() > 0)
    }
}
