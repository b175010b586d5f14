/*
 * Drives MainActivity through its drawer against the backend replacement that AppTestRule
 * provides. Each test signs in, swipes the drawer open, and then either picks a post office by
 * typing into its search field or opens the QR card and edits the phone number in a dialog.
 * Assertions check the screen and also staff user 7 as the server holds it. This shows whether the
 * app's request actually changed the stored branch or phones.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.test.espresso.Espresso
import com.za.epost.manager.AppTestRule
import com.za.epost.manager.DialogDriver
import com.za.epost.manager.inDialog
import com.za.epost.manager.MainActivity
import com.za.epost.manager.signIn
import com.za.epost.manager.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The drawer's post office choice and the QR card behind its user section. */
@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    /**
     * Order 0 makes this the outer rule, so the backend is running before the order 1 compose rule
     * launches MainActivity.
     */
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * This is a getter, so staffUser(7) is called again on every read, after whatever the app has
     * sent by then. The !! fails the test if the server has no user 7.
     */
    private val user get() = app.server.staffUser(7)!!

    /**
     * Turns the JSON "phones" array into plain strings, so it can be compared with a Kotlin list.
     */
    private fun phones() = user.getAsJsonArray("phones").map { it.asString }

    private fun openDrawer() {
        // A right swipe over the root opens the drawer. waitForIdle lets the opening finish before
        // any drawer node is looked up.
        rule.onRoot().performTouchInput { swipeRight() }
        rule.waitForIdle()
    }

    /** Types part of the name in the Choose Post Office field and picks the office from the list. */
    private fun choosePostOffice(name: String) {
        // Only the first word is typed, for example "လှိုင်" for "လှိုင် စာတိုက်". The full name
        // must then appear as a list entry to click.
        rule.onNodeWithText("မြို့နယ်").performTextInput(name.substringBefore(' '))
        rule.onNodeWithText(name).performClick()
    }

    /** Taps the QR button, the image button at the end of the drawer's user header. */
    private fun openQrCard() {
        // The user's name is the anchor for finding the QR button by position.
        val name = rule.onNodeWithText("Aye Aye Mon").fetchSemanticsNode().boundsInRoot
        // The button has an empty content description, so position decides. It is the one
        // clickable node that starts right of the name and whose top is less than 100 px below the
        // name's bottom. single() fails if no node or more than one node matches.
        val qr = rule.onAllNodes(hasClickAction() and hasContentDescription("")).fetchSemanticsNodes()
            .single { it.boundsInRoot.left > name.right && it.boundsInRoot.top < name.bottom + 100 }
        // The button is clicked through a matcher on its semantics id, because it has no text or
        // description to match on.
        rule.onNode(SemanticsMatcher("QR button") { it.id == qr.id }).performClick()
        // The card's footer text shows that the card has opened.
        rule.waitForText("Support By Northwind Labs")
    }

    /** Taps the card's phone number and types the new one in the dialog that opens ("" types nothing). */
    private fun DialogDriver.update(phone: String) {
        // With an empty phone, nothing is typed and Update is pressed on the field as the dialog
        // opened it.
        if (phone.isNotEmpty()) type(phone)
        click("Update")
    }

    /**
     * The dialog is opened by tapping the number currently shown, "09420000001", and block then
     * drives it.
     */
    private fun phoneDialog(block: DialogDriver.() -> Unit) =
        rule.inDialog({ rule.onNodeWithText("09420000001").performClick() }, block)

    @Test
    fun choosingAPostOfficeSwitchesTheBranch() {
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
        openDrawer()
        choosePostOffice("လှိုင် စာတိုက်")
        rule.waitForText("Post code: 11051")
        rule.waitForText("လှိုင် စာတိုက်(11051)")
        // Besides the post code and the new office label on screen, the server must now hold
        // branch 12 as the current branch.
        assertEquals(12, user.getAsJsonObject("current_branch").get("id").asInt)
    }

    @Test
    fun aRefusedSwitchShowsTheServersMessageAndKeepsTheOffice() {
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
        // Removes the second entry of the user's all_branches on the server. The test expects the
        // server to refuse the switch with "The selected branch id is invalid.".
        user.getAsJsonArray("all_branches").remove(1)
        openDrawer()
        choosePostOffice("လှိုင် စာတိုက်")
        rule.waitForText("The selected branch id is invalid.")
        rule.onNodeWithText("OK").performClick()
        rule.waitForIdle()
        // After the error is dismissed, no post code line may remain and the old office name must
        // still be shown. The server must still hold branch 11.
        rule.onNodeWithText("Post code:", substring = true).assertDoesNotExist()
        rule.onNodeWithText("ကမာရွတ် စာတိုက်").assertExists()
        assertEquals(11, user.getAsJsonObject("current_branch").get("id").asInt)
    }

    @Test
    fun theQrCardUpdatesMyPhoneNumbers() {
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
        openDrawer()
        openQrCard()
        listOf("စာတိုက်မှူး", "ကမာရွတ် စာတိုက်(11041)").forEach { rule.waitForText(it) }
        phoneDialog { update("09791234567") }
        // The toast appears asynchronously. Idling the main looper inside the wait lets posted
        // work run until the toast text matches.
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); ShadowToast.getTextOfLatestToast() == "Update Phone No. Successful" }
        assertEquals(listOf("09791234567"), phones())
        // The card reads the stored login data again when it is opened next.
        Espresso.pressBack()
        openDrawer()
        openQrCard()
        rule.waitForText("09791234567")
    }

    @Test
    fun aBlankOrRefusedPhoneNumberChangesNothing() {
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
        openDrawer()
        openQrCard()
        phoneDialog {
            update("")
            // A blank number must keep the dialog open and send no request to the phones endpoint.
            assertTrue(isOpen)
            assertFalse("POST /api/agent/phones" in app.server.requests)
            update("12345")
        }
        // "12345" does reach the server, which refuses it. The stored phones stay as seeded.
        rule.waitForText("The phone 12345 is invalid.")
        assertEquals(listOf("09420000001"), phones())
    }
}
