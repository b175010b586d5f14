/*
 * Works the pending-label lists: accepting a label in cash from its detail, switching to the
 * abroad tab, and loading the next page. Each test checks the test server's stored labels and its
 * request log to confirm the UI sent the expected calls. The paging test adds its rows before
 * sign-in, so the first fetch already sees them.
 */
package com.za.epost.manager.presentation.label_accept

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import com.za.epost.manager.AppTestRule
import com.za.epost.manager.MainActivity
import com.za.epost.manager.openTile
import com.za.epost.manager.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Labels booked at this office and not yet accepted: the domestic and abroad tabs. */
@RunWith(RobolectricTestRunner::class)
class PendingLabelTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun label(id: Int) = app.server.find("labels", "id", id)!!

    @Test
    fun aPendingLabelIsAcceptedInCashFromItsDetail() {
        rule.signInAs("Aye Aye Mon")
        rule.openLabelFrom("Pending Labels", "EL100001001MM")
        rule.waitForText("U Kyaw Min")
        // Cash must be selected before accepting; the stored label then shows accept_paid true and
        // payment_type cash.
        rule.tapButton("Cash")
        rule.tapButton("လက်ခံမည်")
        rule.waitForText("လက်ခံမှု အောင်မြင်ပါသည်")
        val accepted = label(1001)
        assertEquals("accept_from_origin_branch", accepted.get("status").asString)
        assertEquals(true, accepted.get("accept_paid").asBoolean)
        assertEquals("cash", accepted.get("payment_type").asString)
        // Back on the list, the accepted label is no longer pending.
        rule.onNodeWithText("OK").performClick()
        rule.waitForText("EL100001002MM")
        // The main looper is idled on every poll so the list reload posted after OK can run. The
        // accepted code must vanish while EL100001002MM stays.
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); rule.onAllNodes(hasText("EL100001001MM")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun theAbroadTabListsLabelsGoingAbroadAndOpensTheirDetail() {
        rule.signInAs("Aye Aye Mon")
        rule.openTile("Pending Labels")
        rule.waitForText("EL100001001MM")
        rule.onNodeWithText("Abroad").performClick()
        rule.waitForText("EM100001009MM")
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); rule.onAllNodes(hasText("EL100001001MM")).fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("EM100001009MM").performClick()
        rule.waitForText("Somchai Prasert")
        rule.waitForText("EMS")
        rule.waitForText("၄၂၀၀၀ ကျပ်")
        // Abroad labels are fetched from the international endpoint rather than the domestic one.
        assertTrue(app.server.requests.contains("GET /api/mobile/international/label/1009"))
    }

    @Test
    fun theListLoadsItsNextPageAtTheEnd() {
        // 15 more labels booked here: the first page holds 10 of the 19.
        val seed = label(1001)
        // The copies get ids 2001 to 2015 and codes EL200002001MM to EL200002015MM, and are
        // otherwise equal to label 1001.
        repeat(15) { i ->
            app.server.table("labels").add(seed.deepCopy().apply {
                addProperty("id", 2001 + i); addProperty("tracking_code", "EL20000${2001 + i}MM")
            })
        }
        rule.signInAs("Aye Aye Mon")
        rule.openTile("Pending Labels")
        rule.waitForText("EL200002015MM")
        // Only a scrollable list whose left edge is at or right of zero is taken, so a single node
        // matches.
        val list = rule.onNode(hasScrollToIndexAction() and SemanticsMatcher("on screen") { it.boundsInRoot.left >= 0f })
        // Index 9 is the tenth and last row of the first page, and reaching it makes the list ask
        // for the next page.
        list.performScrollToIndex(9)
        // The second page is asked for and joins the list.
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper();
            ShadowLooper.idleMainLooper()
            // A row count of 19 means the second page's 9 rows joined the first page's 10.
            list.fetchSemanticsNode().config[SemanticsProperties.CollectionInfo].rowCount == 19
        }
        // Exactly two list requests are expected: one per page, with none repeated.
        assertEquals(2, app.server.requests.count { it == "GET /api/label/acceptLabel" })
        list.performScrollToIndex(18)
        // The seeded EL100001001MM is expected at the last index, 18.
        rule.waitForText("EL100001001MM")
    }
}
