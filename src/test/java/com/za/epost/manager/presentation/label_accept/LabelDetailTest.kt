/*
 * Drives a signed-in officer through the label detail screen under Robolectric and checks each
 * action against the label stored on the test server. Every test signs in, opens a label from one
 * of the home lists and acts through the UI. It then either polls the stored JSON with
 * waitForServer until the change shows, or waits for the refusal text. Because the app rule has
 * order 0, it wraps the Compose rule, so its setup runs before the activity starts. Some tests
 * change the stored label between UI steps and then expect a different answer.
 */
package com.za.epost.manager.presentation.label_accept

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.za.epost.manager.AppTestRule
import com.za.epost.manager.waitForServer
import com.za.epost.manager.MainActivity
import com.za.epost.manager.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A label's detail on the delivering office's side and the actions on it. */
@RunWith(RobolectricTestRunner::class)
class LabelDetailTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Reads a label row from the test server by id. The !! throws at once if the id is not in the
     * seeded data, instead of failing later on a null.
     */
    private fun label(id: Int) = app.server.find("labels", "id", id)!!

    @Test
    fun theDetailShowsTheLabelItsHoldAndItsRemarks() {
        rule.signInAs("Aye Aye Mon")
        rule.openLabelFrom("Labels to Deliver", "EL100001003MM")
        // Label 1003 is seeded with its hold note, dates, parties, weight, cost and one remark
        // with its author and date. Each text is awaited in turn, so a missing one fails on its
        // own timeout.
        listOf("2026-12-16 Hold mail until", "2026-12-09", "14:20:00", "U Zaw Lin", "Daw Aye Thida",
            "၁.၅ ကီလိုဂရမ်", "၃၀၀၀ ကျပ်", "မှတ်ပုံတင်ချော", "By : Aye Aye Mon", "Date : 2026-12-11 11:00:00")
            .forEach { rule.waitForText(it) }
    }

    @Test
    fun aRemarkIsWrittenOnTheLabel() {
        rule.signInAs("Aye Aye Mon")
        rule.openLabelFrom("Labels to Deliver", "EL100001003MM")
        rule.inDialogOf("မှတ်ချက်ရေးမည်") { type("Call the receiver first."); click(ADD_REMARK) }
        // The seeded label starts with one remark, so a size of 2 means the new one was stored.
        // The new remark is then read at index 1.
        rule.waitForServer(app, "the remark is kept") { label(1003).getAsJsonArray("remarks").size() == 2 }
        val remark = label(1003).getAsJsonArray("remarks")[1].asJsonObject
        assertEquals("Call the receiver first.", remark.get("remark").asString)
        assertEquals("Aye Aye Mon", remark.getAsJsonObject("author").get("name").asString)
    }

    @Test
    fun aTicketNeedsItsTypeAndIsThenRaised() {
        rule.signInAs("Aye Aye Mon")
        rule.openLabelFrom("Labels to Deliver", "EL100001003MM")
        // Submitting before a ticket type is chosen must be refused with the validation message
        // below. Only after that is the type picked from the popup.
        rule.inDialogOf("Create Ticket") { type("Parcel box is torn."); click("တင်မယ်") }
        rule.waitForText("The selected ticket type is invalid.")
        rule.onNodeWithText("OK").performClick()
        rule.inDialogOf("Create Ticket") {
            click("-- Select Ticket Type --")
            clickInPopup("Operation")
            type("Parcel box is torn.")
            click("တင်မယ်")
        }
        rule.waitForServer(app, "the ticket is raised") { label(1003).getAsJsonArray("tickets").size() == 1 }
        val ticket = label(1003).getAsJsonArray("tickets")[0].asJsonObject
        // The popup's Operation choice is stored as the lower-case key operation.
        assertEquals("operation", ticket.get("type").asString)
        assertEquals("Parcel box is torn.", ticket.get("body").asString)
    }

    @Test
    fun cannotDeliverSendsTheLabelBackToItsOriginWithTheReason() {
        rule.signInAs("Aye Aye Mon")
        rule.openLabelFrom("Labels to Deliver", "EL100001003MM")
        // Meanwhile another officer delivered it: the server refuses and the app says why.
        label(1003).addProperty("status", "delivered")
        // Returning, choosing the receiver-denies reason and confirming happens while the stored
        // status is delivered, so the transition message below must appear.
        rule.tapButton("ပြန်ပို့မည်")
        rule.onNodeWithText(RECEIVER_DENIES).performClick()
        rule.onNodeWithText("OK").performClick()
        rule.waitForText("A label in status delivered can't be changed to sendback_to_origin_branch.")
        rule.onNodeWithText("OK").performClick()
        // Restoring the arrived status lets the same three steps succeed the second time.
        label(1003).addProperty("status", "arrived_to_destination_branch")
        rule.tapButton("ပြန်ပို့မည်")
        rule.onNodeWithText(RECEIVER_DENIES).performClick()
        rule.onNodeWithText("OK").performClick()
        rule.waitForServer(app, "the label goes back") { label(1003).get("status").asString == "sendback_to_origin_branch" }
        // The reason chosen in the UI reaches the server as the key receiver_deny.
        assertEquals("receiver_deny", label(1003).getAsJsonObject("return_reason").get("key").asString)
        // The detail closes on the list it came from.
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); rule.onAllNodes(hasText("ပို့ဆောင်မှုစနစ်")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aFailedLabelIsPutBackToArrived() {
        rule.signInAs("Aye Aye Mon")
        rule.openLabelFrom("Failed Labels", "EL100001007MM")
        // The failed label is expected to go back to arrived_to_destination_branch, the state the
        // delivery tests start from.
        rule.tapButton("စာတိုက်သို့ပြန်ရောက်ပါပြီ")
        rule.waitForServer(app, "the label is back to arrived") {
            label(1007).get("status").asString == "arrived_to_destination_branch"
        }
    }

    @Test
    fun aPaidLabelIsDeliveredWithTheSignatureOfWhoTakesIt() {
        rule.signInAs("Aye Aye Mon")
        rule.openLabelFrom("Labels to Deliver", "EL100001003MM")
        rule.tapButton("ပို့ဆောင်ပြီးပါပြီ")
        // Waiting for the receiver's name and phone confirms the signing screen is open before
        // anything is tapped.
        rule.waitForText("U Zaw Lin ( 09787100202)")
        // Unsigned: the app asks for the signature and sends nothing.
        rule.onNodeWithText("အတည်ပြုမည်").performClick()
        rule.waitForText("ယူဆောင်ပြီးကြောင်းလက်မှတ်ထိုးပါ")
        rule.onNodeWithText("Ok").performClick()
        // Someone on the receiver's behalf must give a name and a phone number.
        rule.onNodeWithText("ကိုယ်စား").performClick()
        rule.signThePad()
        rule.onNodeWithText("အတည်ပြုမည်").performClick()
        rule.waitForText(NAME_NEEDED)
        // Requests are logged as METHOD path strings. None for this label's status change may
        // exist while the form is still being refused.
        assertFalse(app.server.requests.contains("POST /api/label/1003/change_status"))
        // Field 0 takes the taker's name and field 1 the phone. These values are later expected as
        // the label's stored receiver.
        rule.shownField(0).performTextInput("Ko Aung")
        rule.shownField(1).performTextInput("09450000001")
        rule.onNodeWithText("အတည်ပြုမည်").performClick()
        rule.waitForServer(app, "the label is delivered") { label(1003).get("status").asString == "delivered" }
        rule.waitForToast("Thank you, the label is returned.")
        // Back on the detail, the label no longer offers to be delivered.
        rule.waitForText("ပို့ဆောင်မှုစနစ်")
        rule.waitForApp { rule.onAllNodes(hasText("ပို့ဆောင်ပြီးပါပြီ")).fetchSemanticsNodes().isEmpty() }
        assertEquals("Ko Aung", label(1003).getAsJsonObject("receiver").get("name").asString)
        assertEquals("09450000001", label(1003).getAsJsonObject("receiver").get("phone").asString)
        // Only the image size is checked, which shows a non-empty signature was sent.
        assertEquals(true, label(1003).get("sign_image_size").asInt > 0)
    }

    @Test
    fun aDeliveryTheServerRefusesIsShownAndTheLabelStays() {
        rule.signInAs("Aye Aye Mon")
        rule.openLabelFrom("Labels to Deliver", "EL100001003MM")
        rule.tapButton("ပို့ဆောင်ပြီးပါပြီ")
        rule.waitForText("U Zaw Lin ( 09787100202)")
        // Meanwhile the label was sent on to another office.
        label(1003).addProperty("deliver_branch_id", 12)
        rule.signThePad()
        rule.onNodeWithText("အတည်ပြုမည်").performClick()
        // The longer timeout leaves room for the signature upload and the server's refusal.
        rule.waitForText("This label belongs to another office.", timeoutMillis = 30_000)
        // Gson's get returns null for an absent member, so the null here means no receiver was
        // ever written.
        assertEquals("arrived_to_destination_branch", label(1003).get("status").asString)
        assertEquals(null, label(1003).get("receiver"))
    }

    /**
     * These texts are compared exactly against the screen, so the app's wording must match these
     * escapes character for character.
     */
    private companion object {
        const val ADD_REMARK = "\u1011\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1019\u100a\u103a"
        const val RECEIVER_DENIES = "\u101c\u102d\u1015\u103a\u1005\u102c\u101b\u103e\u1004\u103a\u1019\u103e\u1004\u103c\u1004\u103a\u1038\u1015\u101a\u103a\u1015\u102b\u101e\u100a\u103a"
        const val NAME_NEEDED = "\u101c\u1000\u103a\u1001\u1036\u101e\u1030\u1021\u1019\u100a\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b"
    }
}
