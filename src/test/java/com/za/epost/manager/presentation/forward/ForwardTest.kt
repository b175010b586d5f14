/*
 * Covers the forward-label redirect form and the forward mailbag list. A label found by tracking
 * code is redirected to another office and address, and one bag is checked out from the list while
 * another is checked in by its code. Fields are matched together with onScreen, so fields in the
 * drawer are never picked. On the redirect form, fields() index 0 is the office search and indexes
 * 1 to 3 are the address parts. Results are checked against the stored "labels" and
 * "forward_mailbags" records and the latest toast.
 */
package com.za.epost.manager.presentation.forward

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.za.epost.manager.AppTestRule
import com.za.epost.manager.MainActivity
import com.za.epost.manager.openTile
import com.za.epost.manager.presentation.mailbag.onScreen
import com.za.epost.manager.signIn
import com.za.epost.manager.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ForwardTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun open(tile: String) {
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
        rule.openTile(tile)
    }

    private fun search(code: String) {
        rule.onNode(hasSetTextAction() and onScreen).performTextInput(code)
        // The same on-screen field is matched again and receives the keyboard action, which
        // submits the search.
        rule.onNode(hasSetTextAction() and onScreen).performImeAction()
    }

    /**
     * The !! fails the test at once when no stored record has this tracking code.
     */
    private fun label(code: String) = app.server.find("labels", "tracking_code", code)!!
    private fun forwardBag(code: String) = app.server.find("forward_mailbags", "tracking_code", code)!!

    private fun openRedirect(code: String) {
        open("Forward Label")
        search(code)
        rule.waitForText("Deliver")
        // Four on-screen fields (office plus three address parts) means the form has composed; the
        // abroad-label test passes on this wait alone.
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); fields().fetchSemanticsNodes().size == 4 }
    }

    private fun fields() = rule.onAllNodes(hasSetTextAction() and onScreen)

    private fun chooseOffice(prefix: String, name: String) {
        // The prefix brings up suggestions, and the one whose whole text is name is then tapped;
        // onNodeWithText fails if more than one node carries that text.
        fields()[0].performTextInput(prefix)
        rule.onNodeWithText(name).performClick()
    }

    /**
     * Part i goes into field i + 1, scrolling to each field first because the lower ones may sit
     * below the visible area: "No. 3" goes into field 1 and "Ward 9" into field 3.
     */
    private fun enterAddress(vararg parts: String) = parts.forEachIndexed { i, v -> fields()[i + 1].performScrollTo().performTextInput(v) }

    private fun deliver() = rule.onNodeWithText("Deliver").performScrollTo().performClick()

    @Test
    fun aLabelIsRedirectedToAnotherOfficeAndAddress() {
        openRedirect("EL600000601MM")
        chooseOffice("မန္တလေး", "မန္တလေး စာတိုက်")
        enterAddress("No. 3", "26th Street", "Ward 9")
        deliver()
        rule.waitForText("Tracking ကုဒ် ရှာရန်")
        assertEquals("\u1001\u103b\u1031\u102c\u1011\u1015\u103a\u100a\u103d\u1014\u103a\u1038\u1015\u1031\u1038\u1015\u102d\u102f\u1037\u1001\u103c\u1004\u103a\u1038 \u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1015\u102b\u101e\u100a\u103a", ShadowToast.getTextOfLatestToast())
        // The stored label takes the chosen office's postcode 05011 and branch 21, and its address
        // is the parts joined with ", " in the order they were typed.
        assertEquals("05011", label("EL600000601MM").get("destination_postcode").asString)
        assertEquals("No. 3, 26th Street, Ward 9", label("EL600000601MM").get("destination_address").asString)
        assertEquals(21, label("EL600000601MM").get("deliver_branch_id").asInt)
    }

    @Test
    fun anAbroadLabelWithoutADestinationTownshipOpensItsRedirectForm() {
        openRedirect("EM100001009MM")
    }

    @Test
    fun aRedirectNeedsTheWholeAddressAndAnOffice() {
        openRedirect("EL600000603MM")
        // Delivering an empty form shows two messages, and the assert below confirms no redirect
        // request was sent.
        deliver()
        rule.waitForText("\u1021\u1019\u103e\u1010\u103a\u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b")
        rule.waitForText("\u101b\u1015\u103a\u1000\u103d\u1000\u103a\u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b")
        assertTrue(app.server.requests.none { it == "POST /api/redirect/make-redirect" })
        enterAddress("No. 3", "26th Street", "Ward 9")
        deliver()
        // With the address filled but no office chosen, the request is sent and refused, so the
        // stored postcode stays 11051.
        rule.waitForText("The destination_postcode field is required.")
        rule.onNodeWithText("OK").performClick()
        // After the error is dismissed the form is still open.
        rule.waitForText("Deliver")
        assertEquals("11051", label("EL600000603MM").get("destination_postcode").asString)
    }

    @Test
    fun aForwardBagIsCheckedOutFromTheListAndAnotherCheckedInByItsCode() {
        open("Forward Mailbag")
        rule.waitForText("MB600000102MM")
        rule.onNodeWithText("MB600000102MM").performClick()
        // checkOut is declared further down, but property initializers run when the class is
        // constructed, so it is already set when any test runs.
        rule.waitForText(checkOut)
        rule.onNodeWithText(checkOut).performClick()
        waitForDetailToClose()
        assertEquals("CheckOut Successful", ShadowToast.getTextOfLatestToast())
        assertEquals("checkout_transit", forwardBag("MB600000102MM").get("transaction_status").asString)
        // This opens the code search used for check-in.
        rule.onNode(topBarAction).performClick()
        search("EX600000101MM")
        rule.waitForText("လက်ခံမည်")
        rule.onNodeWithText("လက်ခံမည်").performClick()
        waitForDetailToClose()
        assertEquals("CheckIn Successful", ShadowToast.getTextOfLatestToast())
        assertEquals("checkin_transit", forwardBag("EX600000101MM").get("transaction_status").asString)
        // Check-in also moves the bag's current_branch_id to 11.
        assertEquals(11, forwardBag("EX600000101MM").get("current_branch_id").asInt)
    }

    /**
     * Text of the check-out button, used both to wait for it and to tap it.
     */
    private val checkOut = "\u1006\u1004\u103a\u1037\u1015\u102d\u102f\u1037\u1019\u100a\u103a"

    /**
     * Polls until no node carries this text, idling the main looper on each pass so posted work
     * gets to run.
     */
    private fun waitForDetailToClose() =
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); rule.onAllNodesWithText("ချောအိတ်ဆင့်ပို့ရန်").fetchSemanticsNodes().isEmpty() }

    /** The top bar's item on the right (the search), which carries neither text nor description. */
    private val topBarAction = SemanticsMatcher("top bar action") {
        // Clickable node whose bounds start less than 5 px from the root's top and more than 200
        // px from its left. Both thresholds depend on the test screen size and on the top bar
        // layout.
        SemanticsActions.OnClick in it.config && it.boundsInRoot.top < 5f && it.boundsInRoot.left > 200f
    }
}
