/*
 * Tests the EMO Outbound and EMO Inbound lists. browse checks that the process tab and the
 * Completed tab hold different EMOs, each missing from the other tab, and then opens the completed
 * one's detail. The paging test adds copies of EMO 1 so that the outbound list spans more than one
 * page. It then scrolls down to EMO 1, cancels it, and expects the list to show its first entries
 * again.
 */
package com.za.epost.manager.presentation.emo

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import com.za.epost.manager.AppTestRule
import com.za.epost.manager.MainActivity
import com.za.epost.manager.inDialog
import com.za.epost.manager.openTile
import com.za.epost.manager.signIn
import com.za.epost.manager.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class EmoListTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * True when at least one node's text equals the given text. It is checked once, without
     * waiting.
     */
    private fun shown(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** Opens the tile, checks the process tab, then the complete tab and the detail of its EMO. */
    private fun browse(tile: String, process: String, complete: String) {
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
        rule.openTile(tile)
        rule.waitForText(process)
        // Checked straight after the tab's own EMO appears, so it shows what that tab loaded.
        assertEquals(false, shown(complete))
        rule.onNodeWithText("Completed").performClick()
        rule.waitForText(complete)
        assertEquals(false, shown(process))
        rule.onNodeWithText(complete).performClick()
        rule.waitForText("ငွေထုတ်ယူသူ")
    }

    @Test
    fun afterACancelTheProcessTabStartsAgainFromItsFirstPage() {
        val seed = app.server.find("emos", "id", 1)!!
        (10..20).forEach { id -> app.server.table("emos").add(seed.deepCopy().apply {
            addProperty("id", id); addProperty("emo_code", "EMO600000$id")
        }) }
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
        rule.openTile("EMO Outbound")
        rule.waitForText("EMO60000020")
        val list = rule.onNode(hasScrollToIndexAction() and !hasText("Choose Post Office"))
        list.performScrollToIndex(9)
        // Index 11 becomes reachable only after more rows load. The retry keeps idling the main
        // looper until the scroll succeeds and EMO 1 can be clicked.
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); runCatching { list.performScrollToIndex(11) }.isSuccess }
        rule.onNodeWithText("EMO60000001").performClick()
        rule.waitForText("ပယ်ဖျက်မည်")
        rule.onNodeWithText("ပယ်ဖျက်မည်").performScrollTo()
        // The cancel dialog is confirmed with no remark typed.
        rule.inDialog({ rule.onNodeWithText("ပယ်ဖျက်မည်").performClick() }) { click("ပယ်ဖျက်မည်") }
        // Seeing "EMO60000020" again after the cancel shows the list reloaded from its first page.
        rule.waitForText("EMO60000020")
        assertEquals("cancel", app.server.find("emos", "id", 1)!!.get("status").asString)
    }

    @Test
    fun outboundTabsListTheEmosSentFromThisOffice() =
        browse("EMO Outbound", "EMO60000001", "EMO60000004")

    @Test
    fun inboundTabsListTheEmosPaidOutAtThisOffice() =
        browse("EMO Inbound", "EMO60000002", "EMO60000003")
}
