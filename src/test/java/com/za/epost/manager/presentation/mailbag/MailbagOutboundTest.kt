package com.za.epost.manager.presentation.mailbag

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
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

    private fun send(weight: String) {
        rule.onNodeWithText("ပို့မည်").performScrollTo().performClick()
        rule.widenDialogs()
        rule.onAllNodes(hasSetTextAction()).onLast().performTextReplacement(weight)
        rule.onAllNodesWithText("ပို့မည်").onLast().performClick()
    }

    @Test
    fun aPendingBagIsSentWithItsWeightAndMovesToInProcess() {
        openOutbound()
        rule.waitForText("EX600000001MM")
        rule.onNodeWithText("EX600000001MM").performClick()
        rule.waitForText("EL600000603MM")
        send("2.5")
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
        assertEquals("This tracking code is not express!", ShadowToast.getTextOfLatestToast())
        rule.scanWith("qr Scanner icon", "EL600000601MM")
        rule.waitForText("ချောစာ/ထုပ် (1)")
        assertEquals(601, bag("EX600000005MM").getAsJsonArray("labels").single().asInt)
        repeat(2) { addExtras("2", "0.5") }
        assertEquals(4, bag("EX600000005MM").get("extra_register_letter_count").asInt)
        assertEquals(1.0, bag("EX600000005MM").get("extra_weight").asDouble, 0.0)
        rule.onNodeWithContentDescription("EL600000601MM").performClick()
        rule.onNodeWithText("ဖယ်ရှားမည်").performClick()
        rule.waitForText("ချောစာ/ထုပ် (0)")
        assertTrue(bag("EX600000005MM").getAsJsonArray("labels").isEmpty)
    }

    private fun addExtras(letters: String, weight: String) {
        rule.onNodeWithText("ထည့်မည်").performScrollTo().performClick()
        rule.widenDialogs()
        val fields = rule.onAllNodes(hasSetTextAction())
        val values = listOf(letters, "0", "0", "0", "0", "0", weight)
        values.forEachIndexed { i, v -> fields[fields.fetchSemanticsNodes().size - 7 + i].performTextReplacement(v) }
        rule.onAllNodesWithText("ထည့်မည်").onLast().performClick()
        rule.waitUntil(5_000) { app.server.requests.count { it == "POST /api/mailbag-outbound/update-extra" } > 0 }
        rule.waitForIdle()
    }

    @Test
    fun thePendingListLoadsEveryPageAgainWhenTheTabIsReopened() {
        app.server.copyBags("EX600000001MM", 12)
        openOutbound()
        rule.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("EX61", substring = true))).performScrollToNode(hasText("EX600000001MM"))
        rule.onNodeWithText("In Process").performClick()
        rule.waitForText("MB600000002MM")
        rule.onNodeWithText("Pending").performClick()
        rule.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("EX61", substring = true))).performScrollToNode(hasText("EX600000001MM"))
    }
}
