/*
 * Robolectric tests that drive MainActivity through the transfer screens against the test server
 * held by AppTestRule. Each test opens a list, acts through the UI by clicking, typing or feeding
 * codes to the scanner callback, then checks the screen texts or the server's stored handover 4
 * and its request log. The app rule has order 0, so it wraps the compose rule and sets up first.
 */
package com.za.epost.manager.presentation.label_transfer

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.za.epost.manager.AppTestRule
import com.za.epost.manager.MainActivity
import com.za.epost.manager.openRow
import com.za.epost.manager.openTile
import com.za.epost.manager.signIn
import com.za.epost.manager.presentation.label_handover.addNewerCopies
import com.za.epost.manager.presentation.label_handover.scrollToSecondPage
import com.za.epost.manager.presentation.label_handover.awaitServer
import com.za.epost.manager.presentation.label_handover.QR_ICON
import com.za.epost.manager.presentation.label_handover.onShown
import com.za.epost.manager.presentation.label_handover.scan
import com.za.epost.manager.texts
import com.za.epost.manager.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransferTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Label codes the server has recorded as accepted for handover 4, the transfer that the
     * receiving test opens.
     */
    private fun accepted() = app.server.find("handovers", "id", 4)!!.getAsJsonArray("accepted_labels_codes").map { it.asString }

    @Test
    fun receivingATransferChecksEachLabelThenTheReceiverSigns() {
        rule.openRow("Start Transfer", "2024-05-02 08:15:00")
        rule.waitForText("EL100222MM")
        rule.onNodeWithText(QR_ICON).performClick()
        // A code outside the transfer must bring up the rejection dialog and leave the list as it
        // was.
        rule.scan("EL100299MM")
        rule.waitForText("This label is not in any transfer to this office.")
        rule.onNodeWithText("OK").performClick()
        rule.waitForText("EL100222MM")

        // Each scan reopens the scanner, and the loop waits for the server to record that code
        // before the next scan, so both labels end up accepted.
        for (code in listOf("EL100221MM", "EL100222MM")) {
            rule.waitForText(QR_ICON)
            rule.onNodeWithText(QR_ICON).performClick()
            rule.scan(code)
            rule.awaitServer { code in accepted() }
        }
        rule.waitForText("လွှဲပြောင်းပေးမည်")
        rule.onNodeWithText("လွှဲပြောင်းပေးမည်").performClick()
        rule.waitForText("လွှဲပြောင်းမည်")
        rule.onNodeWithText("လွှဲပြောင်းမည်").performClick()
        rule.waitForText("လက်ခံလက်မှတ်ရသူအမည် ဖြည့်သွင်းပေးပါ")
        // Pressing transfer with no receiver name only shows the prompt, and no completion request
        // may reach the server yet.
        assertFalse(app.server.requests.any { it.startsWith("POST /api/agent-handover/make-complete") })

        rule.onShown(hasSetTextAction()).performTextInput("Ko Min Naing")
        rule.onNodeWithText("လွှဲပြောင်းမည်").performClick()
        rule.awaitServer { app.server.find("handovers", "id", 4)!!.get("status").asString == "complete" }
        assertEquals("Ko Min Naing",
            app.server.find("handovers", "id", 4)!!.getAsJsonObject("receiver_info").get("handover_receiver_name").asString)
    }

    @Test
    fun transferredListShowsCompletedTransfersWithTheirReceiver() {
        rule.openRow("Transferred", "2024-04-30 16:45:00")
        rule.waitForText("Ma Thida")
        rule.waitForText("EL100223MM")
        // Substring match, since this Myanmar-digit value is part of a longer text.
        rule.waitForText("၀.၈", substring = true)
        // The open transfer from the start list must not appear among completed ones.
        assertFalse("2024-05-02 08:15:00" in rule.texts())
    }

    @Test
    fun theStartListLoadsItsNextPageAtItsEnd() {
        // Ten newer copies fill the first page, so handover 4 shows only once the second page
        // loads.
        app.addNewerCopies(handover = 4, count = 10)
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
        rule.openTile("Start Transfer")
        rule.scrollToSecondPage()
        rule.waitForText("2024-05-02 08:15:00")
    }
}
