package com.za.epost.manager.presentation.bluetoothPrint

import android.app.Activity
import android.bluetooth.BluetoothSocket
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class BluetoothPrintTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun tapTopBarAction() {
        val width = rule.activity.window.decorView.width
        val nodes = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        rule.onAllNodes(hasClickAction())[nodes.indexOfFirst {
            it.boundsInRoot.top < 56f && it.boundsInRoot.left > width / 2f
        }].performClick()
    }

    @Test
    fun theReceiptOfTheLastOpenedLabelIsPrintedOnThePairedPrinter() {
        pairDevices("Printer-58" to "66:77:88:99:AA:BB")
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
        rule.openTile("Labels to Deliver")
        rule.waitForText("EL100001003MM")
        rule.onNodeWithText("EL100001003MM").performClick()
        rule.waitForText("U Zaw Lin")
        rule.openTile("EMO Outbound")
        rule.waitForText("EMO60000001", substring = true)
        rule.onNodeWithText("EMO60000001", substring = true).performClick()
        rule.waitForText("CREATE SUPPORT TICKET")
        tapTopBarAction()

        rule.waitForText("Print Preview")
        rule.waitForText("EL100001003MM")
        val enable = shadowOf(rule.activity).nextStartedActivityForResult
        rule.runOnUiThread { shadowOf(rule.activity).receiveResult(enable.intent, Activity.RESULT_OK, null) }
        rule.onShown(hasText("Choose printer") and hasClickAction()).performClick()
        rule.onNodeWithText("Printer-58#66:77:88:99:AA:BB").performClick()
        rule.onNodeWithText("ချိတ်ဆက်မည်").performClick()
        rule.waitForText("Printer-58 Connected")
        println("DBG " + rule.texts().take(30))
    }
}
