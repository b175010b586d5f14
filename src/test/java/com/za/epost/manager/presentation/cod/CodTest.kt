/*
 * Tests the COD Pending and COD Completed lists and the settling of a pending COD with its code,
 * against the server's "cods" table. The code is split over three text fields. typeCode fills them
 * in screen order, and submit ticks the toggle before pressing Submit. Assertions check which
 * tracking codes each list shows, whether a paid request was sent, and the status the server
 * stores for COD 1.
 */
package com.za.epost.manager.presentation.cod

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import com.za.epost.manager.AppTestRule
import com.za.epost.manager.MainActivity
import com.za.epost.manager.openRow
import com.za.epost.manager.openTile
import com.za.epost.manager.signIn
import com.za.epost.manager.waitForText
import org.junit.Assert.assertEquals
import androidx.compose.ui.test.SemanticsMatcher
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CodTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun typeCode(vararg parts: String) {
        // The code's fields, not the drawer's (it lies off screen to the left).
        val fields = rule.onAllNodes(hasSetTextAction() and SemanticsMatcher("on screen") { it.boundsInRoot.left >= 0f })
        // Idling the main looper inside the wait lets the form finish loading until there are at
        // least as many on-screen fields as parts.
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); fields.fetchSemanticsNodes().size >= parts.size }
        // An empty part leaves its field untouched. So typeCode("", "", "0006111") only types into
        // the third field and keeps what the first two already hold.
        parts.forEachIndexed { i, part -> if (part.isNotEmpty()) fields[i].performTextInput(part) }
    }

    /**
     * The list is the node that can scroll to an index, excluding the drawer's list that holds
     * "Choose Post Office".
     */
    private fun list() = rule.onNode(hasScrollToIndexAction() and !hasText("Choose Post Office"))

    private fun submit() {
        // The toggle is scrolled into view and ticked first, then Submit is scrolled to and
        // pressed.
        rule.onNode(isToggleable()).performScrollTo().performClick()
        rule.onNodeWithText("Submit").performScrollTo().performClick()
    }

    @Test
    fun bothListsShowTheirCodsOnly() {
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
        rule.openTile("COD Pending")
        rule.waitForText("EP600000611MM")
        rule.waitForText("EP600000612MM")
        assertEquals(0, rule.onAllNodes(hasText("EP600000613MM")).fetchSemanticsNodes().size)
        rule.openTile("COD Completed")
        rule.waitForText("EP600000613MM")
        assertEquals(0, rule.onAllNodes(hasText("EP600000611MM")).fetchSemanticsNodes().size)
    }

    @Test
    fun aPendingCodIsSettledWithItsCode() {
        rule.openRow("COD Pending", "EP600000611MM")
        rule.waitForText("Cash on Delivery")
        rule.waitForText("15:20:00")
        // The parts "11", "416110" and "0006110" make up the code that settles COD 1, whose status
        // the server then stores as "complete".
        typeCode("11", "416110", "0006110")
        submit()
        rule.waitForText("EP600000612MM")
        assertEquals("complete", app.server.find("cods", "id", 1)!!.get("status").asString)
    }

    @Test
    fun aWrongOrIncompleteCodeIsRefusedWithoutAskingTheServer() {
        rule.openRow("COD Pending", "EP600000611MM")
        rule.waitForText("Cash on Delivery")
        // The third field is left blank, so Submit is expected to raise "You leave blank!" before
        // any request is sent.
        typeCode("11", "416110")
        submit()
        rule.waitForText("You leave blank!")
        rule.onNodeWithText("အိုကေ").performClick()
        typeCode("", "", "0006111")
        // Only Submit is pressed this time, leaving the toggle as the first submit set it.
        rule.onNodeWithText("Submit").performScrollTo().performClick()
        rule.waitForText("Wrong COD code")
        // Neither refusal may reach the server: no paid request is recorded and COD 1 stays
        // pending.
        assertEquals(0, app.server.requests.count { it.startsWith("POST /api/cod/paid") })
        assertEquals("pending", app.server.find("cods", "id", 1)!!.get("status").asString)
    }

    @Test
    fun afterASettlementTheListStartsAgainFromItsFirstPage() {
        // Copies COD 2 under ids 10 to 19. Each copy gets a tracking code built from its id, for
        // example id 15 gives "EP600000015MM", so the pending list needs more than one page.
        val seed = app.server.find("cods", "id", 2)!!
        (10..19).forEach { id -> app.server.table("cods").add(seed.deepCopy().apply {
            addProperty("id", id); addProperty("tracking_code", "EP6000000${id}MM")
        }) }
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
        rule.openTile("COD Pending")
        rule.waitForText("EP600000019MM")
        // Index 11 can only be reached once more rows have loaded. The retry keeps idling the main
        // looper until scrolling there succeeds and COD 1's row can be clicked.
        list().performScrollToIndex(9)
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); runCatching { list().performScrollToIndex(11) }.isSuccess }
        rule.onNodeWithText("EP600000611MM").performClick()
        typeCode("11", "416110", "0006110")
        submit()
        // Seeing "EP600000019MM" again after the settlement shows the list reloaded from its first
        // page.
        rule.waitForText("EP600000019MM")
        assertEquals("complete", app.server.find("cods", "id", 1)!!.get("status").asString)
    }

    @Test
    fun aCompletedCodShowsItsCodeAndStatus() {
        rule.openRow("COD Completed", "EP600000613MM")
        // Split as the form's three fields take it, this code is "11", "416130" and "0006130", the
        // same pattern as COD 1's code.
        rule.waitForText("114161300006130")
        rule.waitForText("complete")
    }
}
