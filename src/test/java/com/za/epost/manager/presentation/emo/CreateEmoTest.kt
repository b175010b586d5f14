/*
 * Tests the Create EMO form: a blank form is refused, the fee follows the switch, an amount over
 * the limit is refused, and an EMO is created. fill types sender data, receiver data and the
 * amount into the text fields by position. calculate presses the fee button and waits for the
 * expected text. Totals are shown in Myanmar digits. An amount of 100000 gives a total of ၁၀၁၀၀၀,
 * that is 101000 with a fee of 1000. The server's "emos" table shows what was created.
 */
package com.za.epost.manager.presentation.emo

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.za.epost.manager.AppTestRule
import com.za.epost.manager.MainActivity
import com.za.epost.manager.openTile
import com.za.epost.manager.signIn
import com.za.epost.manager.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreateEmoTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Nine values per party, in the order of the form's fields. The sixth is an office name picked
     * from a menu. With both parties and the amount there are 19 values, so the amount lands in
     * field index 18.
     */
    private val sender = arrayOf("U Ba", "09420012345", "12", "KMY", "123456", "ကမာရွတ်", "No. 1", "Insein Road", "Ward 3")
    private val receiver = arrayOf("Daw Mya", "09970012345", "12", "LMN", "654321", "လှိုင် စာတိုက်", "No. 2", "Pyay Road", "Ward 7")

    /** Types into the form's text fields in their order on screen; a list choice is picked from its menu. */
    private fun fill(vararg values: String) {
        // The field is found by index among all text-input nodes, so values must follow the
        // on-screen field order exactly.
        values.forEachIndexed { i, value ->
            rule.onAllNodes(hasSetTextAction())[i].performScrollTo().performTextInput(value)
            // A value ending in either office word opens a menu. onLast picks the last node with
            // that text, taken as the menu entry rather than the field that was just typed into.
            if (value.endsWith("ကမာရွတ်") || value.endsWith("စာတိုက်")) rule.onAllNodesWithText(value).onLast().performClick()
        }
    }

    private fun openForm() {
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
        rule.openTile("Create EMO")
        rule.waitForText("တွက်ချက်မည်")
    }

    private fun calculate(total: String) {
        rule.onNodeWithText("တွက်ချက်မည်").performScrollTo().performClick()
        rule.waitForText(total)
    }

    @Test
    fun anIncompleteFormIsRefusedBeforeAnyFeeIsAsked() {
        openForm()
        rule.onNodeWithText("တွက်ချက်မည်").performScrollTo().performClick()
        // "ငွေပမာဏ ဖြည့်သွင်းပါ။", the amount field's error, spelt as the app spells it
        rule.waitForText("\u1004\u103d\u1031\u1015\u1019\u102c\u100f \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
        // The insert button must not appear, and no fee request may reach the server.
        assertEquals(0, rule.onAllNodes(hasText("ထည့်သွင်းမည်")).fetchSemanticsNodes().size)
        assertEquals(0, app.server.requests.count { it.startsWith("GET /api/emo/calculate_fee") })
    }

    @Test
    fun theTotalFollowsTheOpsSwitchAndAnAmountOverTheLimitIsRefused() {
        openForm()
        fill(*sender, *receiver, "300000")
        // 300000 gives ၃၀၃၀၀၀, that is 303000.
        calculate("စုစုပေါင်းကျသင့်ငွေ - ၃၀၃၀၀၀")
        // Flipping the switch drops the fee, so the same amount totals ၃၀၀၀၀၀, that is 300000.
        rule.onNode(isToggleable()).performScrollTo().performClick()
        calculate("စုစုပေါင်းကျသင့်ငွေ - ၃၀၀၀၀၀")
        // Field 18 is the amount, after the nine sender and nine receiver fields.
        rule.onAllNodes(hasSetTextAction())[18].performTextClearance()
        rule.onAllNodes(hasSetTextAction())[18].performTextInput("2000000")
        calculate("The amount is over the limit for foc.")
        // The table size stays 4 throughout, so calculating fees creates no EMO.
        assertEquals(4, app.server.table("emos").size())
    }

    @Test
    fun anEmoIsCreatedWithTheFeeOfItsAmount() {
        openForm()
        fill(*sender, *receiver, "100000")
        calculate("စုစုပေါင်းကျသင့်ငွေ - ၁၀၁၀၀၀")
        rule.onNodeWithText("ထည့်သွင်းမည်").performScrollTo().performClick()
        rule.waitForText("-")
        // The newest row holds the created EMO. Origin 11 is the signed-in office, and destination
        // 12 comes from the receiver's office choice.
        val emo = app.server.table("emos").last().asJsonObject
        assertEquals(100000, emo.get("actual_amount").asInt)
        assertEquals(1000, emo.get("service_fee").asInt)
        assertEquals(11, emo.get("origin_branch").asInt)
        assertEquals(12, emo.get("destination_branch").asInt)
        assertEquals("Daw Mya", emo.getAsJsonObject("destination").get("name").asString)
    }
}
