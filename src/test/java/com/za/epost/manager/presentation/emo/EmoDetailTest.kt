/*
 * Tests actions on an EMO's detail screen: paying out an inbound EMO, a pay-out the server
 * refuses, cancelling an outbound EMO with a remark, and adding a remark and a support ticket.
 * Each action goes through a dialog, opened by a click inside inDialog's open action and then
 * driven by typing into fields and pressing the confirm label. Results are read back from the
 * server's "emos" rows, and waitForServer waits until the expected change shows up there.
 */
package com.za.epost.manager.presentation.emo

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.za.epost.manager.AppTestRule
import com.za.epost.manager.MainActivity
import com.za.epost.manager.openRow
import com.za.epost.manager.inDialog
import com.za.epost.manager.waitForServer
import com.za.epost.manager.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmoDetailTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun openEmo(tile: String, code: String) {
        rule.openRow(tile, code)
        // "ပို့ငွေ" appears on the detail, so waiting for it shows the screen has loaded.
        rule.waitForText("ပို့ငွေ")
    }

    /** The dialogs' confirm label, spelt as the app spells it. */
    private val save = "\u1011\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1019\u100a\u103a"

    /**
     * Looks the row up again on each call, so it shows the server's current state. The !! fails
     * the test if the id is missing.
     */
    private fun emo(id: Int) = app.server.find("emos", "id", id)!!

    private fun payOut() {
        // The button is scrolled into view before inDialog's open action taps it.
        rule.onNodeWithText("ငွေထုတ်ပေးမည်").performScrollTo()
        rule.inDialog({ rule.onNodeWithText("ငွေထုတ်ပေးမည်").performClick() }) {
            // The receiver's name, phone and the three following values go into dialog fields 0 to
            // 4, by index.
            listOf("Ma Thida", "09970011004", "12", "KMY", "345678").forEachIndexed { i, text -> type(text, i) }
            click(save)
        }
    }

    @Test
    fun anInboundEmoIsPaidOutToItsReceiver() {
        openEmo("EMO Inbound", "EMO60000002")
        payOut()
        rule.waitForServer(app, "the EMO is paid out") { emo(2).get("status").asString == "complete" }
        assertEquals("Ma Thida", emo(2).getAsJsonObject("receiver").get("name").asString)
    }

    @Test
    fun aPayOutTheServerRefusesIsShownAndTheEmoIsNotPaid() {
        openEmo("EMO Inbound", "EMO60000002")
        // Marking the row "cancel" on the server before the pay-out is expected to make the server
        // refuse it.
        emo(2).addProperty("status", "cancel")
        payOut()
        rule.waitForText("The EMO has already been paid or cancelled.")
        rule.onNodeWithText("OK").performClick()
        rule.waitForText("ငွေထုတ်ပေးမည်")
        // An absent receiver and a JSON null receiver both count as not set.
        assertEquals(null, emo(2).get("receiver")?.takeUnless { it.isJsonNull })
    }

    @Test
    fun anOutboundEmoIsCancelledWithItsRemark() {
        openEmo("EMO Outbound", "EMO60000001")
        rule.onNodeWithText("ပယ်ဖျက်မည်").performScrollTo()
        rule.inDialog({ rule.onNodeWithText("ပယ်ဖျက်မည်").performClick() }) {
            type("Sender asked to cancel")
            click("ပယ်ဖျက်မည်")
        }
        rule.waitForServer(app, "the EMO is cancelled") { emo(1).get("status").asString == "cancel" }
        // The remark typed into the cancel dialog is stored as the EMO's first remark.
        assertEquals("Sender asked to cancel", emo(1).getAsJsonArray("remarks")[0].asJsonObject.get("remark").asString)
    }

    @Test
    fun remarksAndTicketsAreAddedToAnEmo() {
        openEmo("EMO Outbound", "EMO60000001")
        rule.onNodeWithText("မှတ်ချက်ရေးမည်").performScrollTo()
        rule.inDialog({ rule.onNodeWithText("မှတ်ချက်ရေးမည်").performClick() }) {
            type("Phone the receiver first")
            click(save)
        }
        rule.onNodeWithText("CREATE SUPPORT TICKET").performScrollTo()
        rule.inDialog({ rule.onNodeWithText("CREATE SUPPORT TICKET").performClick() }) {
            type("Receiver phone is off")
            click("ပို့မည်")
        }
        // The ticket is the last thing sent, so once it is stored, the remark sent before it is
        // checked too.
        rule.waitForServer(app, "the ticket is raised") { emo(1).getAsJsonArray("tickets")?.size() == 1 }
        assertEquals("Phone the receiver first", emo(1).getAsJsonArray("remarks")[0].asJsonObject.get("remark").asString)
        val ticket = emo(1).getAsJsonArray("tickets")[0].asJsonObject
        assertEquals("Receiver phone is off", ticket.get("body").asString)
        // The server stores the ticket with type "process".
        assertEquals("process", ticket.get("type").asString)
    }
}
