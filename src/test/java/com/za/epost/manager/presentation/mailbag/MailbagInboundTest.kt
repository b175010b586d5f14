/*
 * Checks the inbound mailbag screens against the test server. A bag is opened from the pending
 * list and its labels are checked by tap or scan. Accepting the bag is then verified through the
 * stored statuses and the request log. The accept button and the button of its prompt carry the
 * same text, so each acceptance clicks the first one and then the last node with that text.
 */
package com.za.epost.manager.presentation.mailbag

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.za.epost.manager.AppTestRule
import com.za.epost.manager.MainActivity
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

@RunWith(RobolectricTestRunner::class)
class MailbagInboundTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun openInboundBag(code: String) {
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
        rule.openTile("Mailbag Inbound")
        rule.waitForText(code)
        rule.onNodeWithText(code).performClick()
    }

    @Test
    fun checkedLabelsArriveAndTheBagLeavesThePendingList() {
        openInboundBag("EX600000003MM")
        rule.waitForText("EL600000605MM")
        rule.onNodeWithText("EL600000605MM").performClick()
        rule.onNodeWithText("လက်ခံမည်").performScrollTo().performClick()
        rule.waitForText("EX600000003MM ချောအိတ်ကို လက်ခံမည်လား။")
        rule.onAllNodesWithText("လက်ခံမည်").onLast().performClick()
        // This text shows once the pending list no longer holds the bag.
        rule.waitForText("အချက်အလက်များမရှိပါ")
        // Accepting completes the bag and marks the checked label arrived, while the unchecked
        // label 606 is set to missing.
        assertEquals("complete", app.server.find("mailbags", "tracking_code", "EX600000003MM")!!.get("status").asString)
        assertEquals("arrived_to_destination_branch", app.server.find("labels", "id", 605)!!.get("status").asString)
        assertEquals("missing", app.server.find("labels", "id", 606)!!.get("status").asString)
    }

    @Test
    fun aBagIsAcceptedOnlyWithCheckedLabelsOfItsOwn() {
        openInboundBag("EX600000003MM")
        rule.waitForText("EP600000606MM")
        rule.onNodeWithText("လက်ခံမည်").performScrollTo().performClick()
        rule.onAllNodesWithText("လက်ခံမည်").onLast().performClick()
        rule.waitForIdle()
        // With no label checked, the acceptance is refused with a toast.
        assertEquals("tracking code \u1019\u1015\u103c\u100a\u103a\u1037\u1005\u102f\u1036\u1015\u102b", ShadowToast.getTextOfLatestToast())
        // A label from outside this bag is refused with a message that must be dismissed before
        // the next scan.
        rule.scanWith("qr Scanner icon", "EL600000601MM")
        rule.waitForText("ဤ tracking code သည် ချောအိတ်ထဲတွင် မပါဝင်ပါ")
        rule.onNodeWithText("အိုကေ").performClick()
        rule.scanWith("qr Scanner icon", "EP600000606MM")
        rule.waitForText("✓")
        rule.onNodeWithText("လက်ခံမည်").performScrollTo().performClick()
        rule.onAllNodesWithText("လက်ခံမည်").onLast().performClick()
        rule.waitForText("အချက်အလက်များမရှိပါ")
        // Only the final acceptance reached the server; the refused attempt sent nothing.
        assertTrue(app.server.requests.count { it == "POST /api/mailbag-inbound/arrived-to-destination" } == 1)
        assertEquals("arrived_to_destination_branch", app.server.find("labels", "id", 606)!!.get("status").asString)
    }

    @Test
    fun thePendingListStartsAgainFromItsFirstPageWhenTheTabIsReopened() {
        // Twelve copies of the bag lengthen the pending list; the last copy's row is checked both
        // on the first load and after the tab comes back.
        val codes = app.server.copyBags("EX600000003MM", 12)
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
        rule.openTile("Mailbag Inbound")
        rule.waitForText(codes.last())
        rule.onNodeWithText("Completed").performClick()
        rule.waitForText("MB600000004MM")
        rule.onNodeWithText("Pending").performClick()
        rule.waitForText(codes.last())
    }
}
