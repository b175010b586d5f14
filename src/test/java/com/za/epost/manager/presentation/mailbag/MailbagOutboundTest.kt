/*
 * Covers the outbound mailbag screens: sending a pending bag, filling it, opening a new one,
 * paging the pending list and searching by code. Changes made on screen are checked in the test
 * server's mailbag rows. The private helpers wrap recurring steps: send and addExtras fill a
 * dialog, reloaded waits for the detail to load again after a change, and newBag, addItem and
 * openBag build a new bag, called in that order. Waits that depend on server replies idle the main
 * looper while they poll.
 */
package com.za.epost.manager.presentation.mailbag

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import com.za.epost.manager.AppTestRule
import com.za.epost.manager.MainActivity
import com.za.epost.manager.inDialog
import com.za.epost.manager.openTile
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
class MailbagOutboundTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun openOutbound() {
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
        rule.openTile("Mailbag Outbound")
    }

    private fun bag(code: String) = app.server.find("mailbags", "tracking_code", code)!!

    /**
     * The first lambda opens the dialog from the send button; the second types the weight and
     * presses the button with the same text inside the dialog.
     */
    private fun send(weight: String) = rule.inDialog({ rule.onNodeWithText("ပို့မည်").performScrollTo().performClick() }) {
        type(weight)
        click("ပို့မည်")
    }

    @Test
    fun aPendingBagIsSentWithItsWeightAndMovesToInProcess() {
        openOutbound()
        rule.waitForText("EX600000001MM")
        rule.onNodeWithText("EX600000001MM").performClick()
        rule.waitForText("EL600000603MM")
        send("2.5")
        // Another bag's row showing means the app went back to the pending list after the send.
        rule.waitForText("EX600000005MM")
        assertEquals("process", bag("EX600000001MM").get("status").asString)
        assertEquals(2.5, bag("EX600000001MM").get("send_weight").asDouble, 0.0)
        rule.onNodeWithText("In Process").performClick()
        rule.waitForText("EX600000001MM")
    }

    @Test
    fun aPendingBagTakesItsOwnKindOfLabelsAndExtraItemsAddUp() {
        openOutbound()
        rule.waitForText("EX600000005MM")
        rule.onNodeWithText("EX600000005MM").performClick()
        rule.waitForText("ချောစာ/ထုပ် (0)")
        send("1")
        rule.waitForText("The mailbag is empty.")
        rule.onNodeWithText("OK").performClick()
        rule.scanWith("qr Scanner icon", "VL600000604MM")
        // A label of another kind is refused on the spot with a toast.
        assertEquals("This tracking code is not express!", ShadowToast.getTextOfLatestToast())
        reloaded { rule.scanWith("qr Scanner icon", "EL600000601MM") }
        rule.waitForText("ချောစာ/ထုပ် (1)")
        assertEquals(601, bag("EX600000005MM").getAsJsonArray("labels").single().asInt)
        // Each pass adds 2 letters and 0.5 weight, so two passes leave 2 + 2 = 4 letters and 0.5 +
        // 0.5 = 1.0 weight on the server.
        repeat(2) { reloaded { addExtras("2", "0.5") } }
        assertEquals(4, bag("EX600000005MM").get("extra_register_letter_count").asInt)
        assertEquals(1.0, bag("EX600000005MM").get("extra_weight").asDouble, 0.0)
        // Tapping the label's own node, found in the unmerged tree, brings up the remove button.
        rule.onNodeWithContentDescription("EL600000601MM", useUnmergedTree = true).performClick()
        reloaded { rule.onNodeWithText("ဖယ်ရှားမည်").performClick() }
        rule.waitForText("ချောစာ/ထုပ် (0)")
        assertTrue(bag("EX600000005MM").getAsJsonArray("labels").isEmpty)
    }

    /** Runs a change to the open bag and waits until the detail the app then reloads shows again. */
    private fun reloaded(action: () -> Unit) {
        // Counts detail loads before the action, so only a reload caused by the action ends the
        // wait; waiting for the send button afterwards makes sure the reloaded detail has
        // composed.
        fun loads() = app.server.requests.count { it.startsWith("GET /api/mailbag-outbound/detail/") }
        val before = loads()
        action()
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); rule.waitForIdle(); loads() > before }
        rule.waitForText("ပို့မည်")
    }

    private fun addExtras(letters: String, weight: String) = rule.inDialog({ rule.onNodeWithText("ထည့်မည်").performScrollTo().performClick() }) {
        // Fields are filled by position: the letter count goes first, the weight goes seventh, and
        // the five fields in between get zero.
        listOf(letters, "0", "0", "0", "0", "0", weight).forEachIndexed { i, v -> type(v, i) }
        click("ထည့်မည်")
    }

    /** Scrolls the pending list down until the bag shows; further pages load as the end is reached. */
    private fun scrollTo(code: String) {
        val list = rule.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("EX61", substring = true)))
        // The pending list is the scrollable node holding a row whose code contains EX61.
        // Scrolling to a row fails until the page holding it has loaded, so the scroll is retried,
        // and each attempt that reaches the end lets the next page load.
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); runCatching { list.performScrollToNode(hasText(code)) }.isSuccess }
    }

    @Test
    fun thePendingListLoadsEveryPageAgainWhenTheTabIsReopened() {
        app.server.copyBags("EX600000001MM", 12)
        openOutbound()
        rule.waitForText("EX61", substring = true)
        // The original bag lies past the twelve copies; reaching it again after the tab switch
        // shows that the pages load anew.
        scrollTo("EX600000001MM")
        rule.onNodeWithText("In Process").performClick()
        rule.waitForText("MB600000002MM")
        rule.onNodeWithText("Pending").performClick()
        rule.waitForText("EX61", substring = true)
        scrollTo("EX600000001MM")
    }

    /** Opens the new-bag screen from the pending tab and fills in the destination and the bag's code. */
    private fun newBag(code: String) {
        openOutbound()
        rule.waitForText("EX600000005MM")
        rule.onNode(fab).performClick()
        // The form is ready once three text fields show on screen: destination, bag code and item
        // code, which are filled by index below.
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); fields().fetchSemanticsNodes().size == 3 }
        // Typing part of the destination brings up a suggestion, which is tapped to choose it.
        fields()[0].performTextInput("လှိုင်")
        rule.onNodeWithText("လှိုင် စာတိုက်").performClick()
        rule.waitForText("ကမာရွတ် စာတိုက်(11041) မှ", substring = true)
        fields()[1].performTextInput(code)
    }

    private fun fields() = rule.onAllNodes(hasSetTextAction() and onScreen)

    private fun addItem(code: String) {
        // Replacing rather than appending clears the previous code, so each call enters exactly
        // one code.
        fields()[2].performTextReplacement(code)
        rule.onAllNodesWithText("ထည့်မည်")[0].performClick()
    }

    private fun openBag(code: String) {
        rule.onNodeWithText("ချောအိတ်ဖွင့်မည်").performScrollTo().performClick()
        // Success shows as a toast such as "EX600000009MM Successful!", and the wait polls the
        // latest toast until it matches.
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); rule.waitForIdle(); ShadowToast.getTextOfLatestToast() == "$code Successful!" }
        rule.waitForText("Pending")
    }

    @Test
    fun aNewBagIsOpenedFromThePendingTabWithTheLabelsPackedInIt() {
        newBag("EX600000009MM")
        addItem("EL600000601MM")
        rule.waitForText("ချောစာ/ထုပ် (1)")
        openBag("EX600000009MM")
        rule.waitForText("EX600000009MM")
        val created = bag("EX600000009MM")
        assertEquals("pending", created.get("status").asString)
        assertEquals(12, created.get("destination_branch_id").asInt)
        assertEquals(601, created.getAsJsonArray("labels").single().asInt)
    }

    @Test
    fun aNewBagTakesOnlyItsKindOfLabelsAndIsOpenedWithoutThoseTheServerRefuses() {
        newBag("EX600000019MM")
        addItem("VL600000604MM")
        // A label of the wrong kind is refused when it is added, so the count below reaches three,
        // not four.
        assertEquals("This VL600000604MM is not express!", ShadowToast.getTextOfLatestToast())
        listOf("EL600000601MM", "EL600000603MM", "EL600000699MM").forEach { addItem(it) }
        rule.waitForText("ချောစာ/ထုပ် (3)")
        rule.onNodeWithText("ချောအိတ်ဖွင့်မည်").performScrollTo().performClick()
        // Opening asks the server first: it reports both an unknown code and a label packed in
        // another bag, and the bag is not created yet.
        rule.waitForText("EL600000699MM မတွေ့ပါ")
        rule.waitForText("EL600000603MM - EX600000001MM (Aye Aye Mon)")
        assertTrue(app.server.find("mailbags", "tracking_code", "EX600000019MM") == null)
        // Continuing opens the bag anyway, without the refused labels.
        rule.onNodeWithText("ဆက်လုပ်မည်").performClick()
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); rule.waitForIdle(); ShadowToast.getTextOfLatestToast() == "EX600000019MM Successful!" }
        assertEquals(601, bag("EX600000019MM").getAsJsonArray("labels").single().asInt)
        // EL600000603MM stayed in its old bag beside 602, and only 601 went into the new bag.
        assertEquals(listOf(602, 603), bag("EX600000001MM").getAsJsonArray("labels").map { it.asInt })
    }

    @Test
    fun aBagIsFoundByItsCodeAndOpens() {
        openOutbound()
        rule.onNodeWithContentDescription("search").performClick()
        rule.onNode(hasSetTextAction() and onScreen).performTextInput("MB600000002MM")
        rule.onNode(hasSetTextAction() and onScreen).performImeAction()
        rule.waitForText("VP600000608MM")
        assertTrue("GET /api/mailbag-outbound/serach_by_trackingcode/MB600000002MM" in app.server.requests)
    }

    @Test
    fun aCodeOfNoBagOfThisOfficeIsAnsweredWithTheServersError() {
        openOutbound()
        rule.onNodeWithContentDescription("search").performClick()
        rule.onNode(hasSetTextAction() and onScreen).performTextInput("EX600000003MM")
        rule.onNode(hasSetTextAction() and onScreen).performImeAction()
        rule.waitForText("Mailbag not found.")
        rule.onNodeWithText("OK").performClick()
        rule.waitForText("Search Tracking Code")
        // The refusal ends the search there: no bag detail was requested, and the search screen
        // shows again.
        assertTrue(app.server.requests.none { it.startsWith("GET /api/mailbag-outbound/detail/") })
    }
}
