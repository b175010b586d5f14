/*
 * Takes the returned label 1006 through being handed back to its sender and checks the stored
 * label. Both tests open the detail from the returned list and tap the give-back button. One signs
 * for the sender directly. The other first shows that an unsigned attempt is stopped, then signs
 * on someone's behalf with three details.
 */
package com.za.epost.manager.presentation.label_accept

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isDialog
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

/** Labels returned to this (their origin) office, handed back to the sender. */
@RunWith(RobolectricTestRunner::class)
class ReturnLabelTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun label() = app.server.find("labels", "id", 1006)!!

    @Test
    fun aReturnedLabelIsHandedBackToItsSenderWithASignature() {
        rule.signInAs("Aye Aye Mon")
        rule.openLabelFrom("Returned Labels", "EL100001006MM")
        rule.tapButton(GIVE_BACK)
        // The sender's address showing means the hand-back form has loaded.
        rule.waitForText("No. 24, Hledan Road, Ward 3, Kamayut")
        rule.signThePad()
        rule.onNodeWithText("Ok").performClick()
        rule.waitForServer(app, "the label is back with its sender") { label().get("status").asString == "sentback_to_customer" }
        rule.waitForToast("Saved Successfully")
        // With no one signing on the sender's behalf, returned_to records the sender's own name.
        assertEquals("U Kyaw Min", label().getAsJsonObject("returned_to").get("dest_name").asString)
        // Back on the detail, the label can't be handed back twice.
        rule.waitForText("ပို့ဆောင်မှုစနစ်")
        // Idling the main looper lets the refreshed detail recompose before the button's absence
        // is checked.
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); rule.onAllNodes(hasText(GIVE_BACK)).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun handingBackNeedsASignatureAndTheDetailsOfWhoTakesIt() {
        rule.signInAs("Aye Aye Mon")
        rule.openLabelFrom("Returned Labels", "EL100001006MM")
        rule.tapButton(GIVE_BACK)
        // Unsigned: the app asks for the signature (the prompt, in a dialog) and sends nothing.
        rule.onNodeWithText("Ok").performClick()
        // Both the prompt and its Ok are matched only inside a dialog, because the form's own
        // button also reads Ok.
        rule.onNode(hasText("Receiver's signature") and hasAnyAncestor(isDialog())).assertExists()
        rule.onNode(hasText("Ok") and hasAnyAncestor(isDialog())).performClick()
        // No status-change request may have gone out for the unsigned attempt.
        assertFalse(app.server.requests.contains("POST /api/label/1006/change_status"))
        rule.onNodeWithText("ကိုယ်စား").performClick()
        rule.shownField(0).performTextInput("Ma Thida")
        rule.shownField(1).performTextInput("09420555111")
        // On behalf, three fields are filled in order: name, phone and NRC. All three are stored
        // under returned_to.
        rule.shownField(2).performTextInput("12/KAMAYA(N)123456")
        rule.signThePad()
        rule.onNodeWithText("Ok").performClick()
        rule.waitForServer(app, "the label is back with its sender") { label().get("status").asString == "sentback_to_customer" }
        val taker = label().getAsJsonObject("returned_to")
        assertEquals("Ma Thida", taker.get("dest_name").asString)
        assertEquals("12/KAMAYA(N)123456", taker.get("nrc").asString)
    }

    private companion object {
        /**
         * This constant is shared by the tap and the later absence check, so both match the same
         * text.
         */
        const val GIVE_BACK = "ပေးပို့သူကိုပြန်ထုတ်ပေးမည်"
    }
}
