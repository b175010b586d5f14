/*
 * Tests the agent hand-over screens. It covers preparing a hand-over by scanning each pending
 * label, completing one with the receiver's name, waiting until the agent accepted every label,
 * paging the start list, and the handed-over list. Each test checks the screen and the local
 * backend's tables, such as handover_pending and handovers. One test changes a table directly to
 * act for the agent.
 */
package com.za.epost.manager.presentation.label_handover

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.za.epost.manager.AppTestRule
import com.za.epost.manager.MainActivity
import com.za.epost.manager.openRow
import com.za.epost.manager.openTile
import com.za.epost.manager.signIn
import com.za.epost.manager.texts
import com.za.epost.manager.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HandoverTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Returns null once the code has left the pending table, as it must after export.
     */
    private fun pending(code: String) = app.server.find("handover_pending", "tracking_code", code)

    @Test
    fun preparingAHandoverScansEachPendingLabelThenExportsThem() {
        rule.openRow("Handover Pending", "U Kyaw Soe")
        rule.waitForText("EL100202MM")
        rule.onNodeWithText(QR_ICON).performClick()
        // This code is not pending for this agent, so the scan is refused and its scanned flag
        // must stay false.
        rule.scan("EL100203MM")
        rule.waitForText("This label is not waiting for this agent.")
        rule.onNodeWithText("OK").performClick()
        assertFalse(pending("EL100203MM")!!.get("scanned").asBoolean)

        for (code in listOf("EL100201MM", "EL100202MM")) {
            // Each scan returns to the list, so QR_ICON must be back before the next tap.
            rule.waitUntil(5_000) { rule.onAllNodes(hasText(QR_ICON)).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText(QR_ICON).performClick()
            rule.scan(code)
            // The server must mark this code scanned before the next one is scanned.
            rule.awaitServer { pending(code)!!.get("scanned").asBoolean }
        }
        rule.waitForText("လွှဲပြောင်းရန်ပြင်ဆင်မည်")
        assertTrue(rule.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty())
        rule.onNodeWithText("လွှဲပြောင်းရန်ပြင်ဆင်မည်").performClick()

        // After export, the exported agent's row leaves the list while the other agent's row
        // stays.
        rule.awaitServer { "U Kyaw Soe" !in rule.texts() && "Daw Hla Hla" in rule.texts() }
        val handover = app.server.table("handovers").last().asJsonObject
        assertEquals("export", handover.get("status").asString)
        assertEquals(31, handover.get("to_branch_id").asInt)
        // The export holds exactly the two accepted codes in scan order; the refused code is left
        // out.
        assertEquals(listOf("EL100201MM", "EL100202MM"), handover.getAsJsonArray("label_codes").map { it.asString })
        assertEquals(null, pending("EL100201MM"))
        assertEquals("Success!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun handingOverToAnAgentTakesTheReceiversNameAndSignature() {
        rule.openRow("Start Handover", "ကျော်စိုး ကိုယ်စားလှယ်")
        rule.waitForText("EL100212MM")
        rule.onNodeWithText("လွှဲပြောင်းပေးမည်").performClick()
        val submit = hasText("Start Handover") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
        rule.waitUntil(5_000) { rule.onAllNodes(submit).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(submit).performClick()
        assertEquals("Receiver name and signature are required", ShadowToast.getTextOfLatestToast())

        // Only the name is typed before the second submit.
        rule.onShown(hasSetTextAction()).performTextInput("Ko Aung Myo")
        rule.onNode(submit).performClick()
        rule.awaitServer { "ကျော်စိုး ကိုယ်စားလှယ်" !in rule.texts() && "လှလှ ကိုယ်စားလှယ်" in rule.texts() }
        val handover = app.server.find("handovers", "id", 1)!!
        assertEquals("complete", handover.get("status").asString)
        assertEquals("Ko Aung Myo", handover.getAsJsonObject("receiver_info").get("handover_receiver_name").asString)
        // A single completion request for hand-over 1 shows that the refused first submit sent
        // nothing.
        assertEquals(1, app.server.requests.count { it == "POST /api/agent-handover/make-complete/1" })
    }

    @Test
    fun aHandoverWaitsUntilTheAgentAcceptedEveryLabel() {
        rule.openRow("Start Handover", "လှလှ ကိုယ်စားလှယ်")
        rule.waitForText("EL100215MM")
        // The hand-over button stays hidden while some labels are still unaccepted by the agent.
        assertFalse("လွှဲပြောင်းပေးမည်" in rule.texts())
        // The agent accepts the other two labels on their side; the officer reloads.
        app.server.find("handovers", "id", 2)!!.getAsJsonArray("accepted_labels_codes").apply { add("EL100214MM"); add("EL100215MM") }
        rule.onNodeWithText("\uE009").performClick()
        rule.waitForText("လွှဲပြောင်းပေးမည်")
    }

    @Test
    fun theStartListLoadsItsNextPageAtItsEnd() {
        app.addNewerCopies(handover = 1, count = 9)
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
        rule.openTile("Start Handover")
        rule.scrollToSecondPage()
        rule.waitForText("2024-05-02 10:05:00")
    }

    @Test
    fun handedOverListShowsCompletedHandoversWithTheirReceiver() {
        rule.openRow("Handed Over", "ကျော်စိုး ကိုယ်စားလှယ်")
        rule.waitForText("Ko Thant Zin")
        rule.waitForText("EL100216MM")
        // Only this agent's completed hand-overs show, so the other agent's row is absent.
        assertFalse("လှလှ ကိုယ်စားလှယ်" in rule.texts())
    }
}
