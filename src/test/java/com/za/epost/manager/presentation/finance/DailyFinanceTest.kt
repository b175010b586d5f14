/*
 * Drives the daily finance screens through MainActivity under Robolectric: it signs in, opens the
 * report list, and checks the report detail, paging, editing and refused input. openList and
 * openReport bring the UI to a known screen. requested counts calls in app.server's request log,
 * and amount reads the stored report rows, so assertions check what the app sent and what was
 * stored as well as what it shows. Every detail wait goes through requested, so the cumulative
 * count of detail calls decides when a screen is ready.
 */
package com.za.epost.manager.presentation.finance

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.espresso.Espresso
import com.za.epost.manager.AppTestRule
import com.za.epost.manager.MainActivity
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
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DailyFinanceTest {
    /**
     * Order 0 makes AppTestRule the outer rule, so its setup runs before MainActivity is launched
     * by the compose rule and its teardown runs after.
     */
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Waits for the user's name before tapping the tile, and for the newest report date before
     * returning, so callers can tap list rows straight away.
     */
    private fun openList() {
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
        rule.openTile("Daily Finance")
        rule.waitForText("2024-05-20")
        rule.waitForIdle()
    }

    /** Opens a report from the list; the detail loads twice (view model and screen), so wait for both. */
    private fun openReport(date: String, id: Int, shown: String) {
        rule.onNodeWithText(date).performClick()
        // The request count accumulates over the whole test, so opening the same id again later in
        // one test passes this check at once and then relies only on the text wait.
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); requested("GET /api/daily-account-report/show/$id") >= 2 }
        rule.waitForText(shown)
    }

    /** How often the app called this; idles the UI first, as waitUntil alone doesn't. */
    private fun requested(call: String): Int {
        rule.waitForIdle()
        // Entries are matched as whole "METHOD /path" strings; the count is taken while holding
        // the server object's monitor.
        return synchronized(app.server) { app.server.requests.count { it == call } }
    }

    /**
     * Finds the report by id in "daily_reports", then the row in its "reports" array with this
     * type_id. The result is null when no row has that type, and the !! fails at once if the
     * report id itself is missing. For example, amount(3, 1) reads 25000.0 after the edit test
     * saves its cash count.
     */
    private fun amount(reportId: Int, typeId: Int): Double? = app.server.find("daily_reports", "id", reportId)!!
        .getAsJsonArray("reports").map { it.asJsonObject }.firstOrNull { it.get("type_id").asInt == typeId }
        ?.get("amount")?.asDouble

    /**
     * Row count from the list's CollectionInfo semantics; the paging test waits for it to grow to
     * 12 before scrolling further.
     */
    private fun rows() = reportList().fetchSemanticsNode().config[SemanticsProperties.CollectionInfo].rowCount

    /**
     * Picks the scrollable node that has some descendant text containing "2024-05", which tells
     * the report list apart from other scrollables; it matches nothing if no such date is on
     * screen.
     */
    private fun reportList() = rule.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("2024-05", substring = true)))

    @Test
    fun reportListOpensIncomeThenExpenseDetail() {
        openList()
        rule.waitForText("၇၅၀၀၀ ကျပ်")
        openReport("2024-05-20", 3, "၅၄၀၀၀ ကျပ်")
        rule.waitForText("တံဆိပ်ခေါင်းနှင့် စာရေးကိရိယာ ရောင်းရငွေ")
        rule.onNodeWithText("သုံးငွေစာရင်း").performClick()
        rule.waitForText("သယ်ယူပို့ဆောင်ခ")
        rule.waitForText("၈၀၀၀ ကျပ်")
        // Checks that switching tabs replaced the first tab's figure, not merely that the new
        // figures appeared alongside it.
        assertFalse(rule.texts().contains("၅၄၀၀၀ ကျပ်"))
        // Back from the edit form the detail reloads, still on the expense side
        rule.onNodeWithContentDescription("Edit").performClick()
        rule.waitForText("Cash_Remark")
        Espresso.pressBack()
        // Coming back from the form makes two more detail loads, which raises the cumulative count
        // for report 3 from 2 to 4.
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); requested("GET /api/daily-account-report/show/3") >= 4 }
        rule.waitForText("၈၀၀၀ ကျပ်")
        assertFalse(rule.texts().contains("၅၄၀၀၀ ကျပ်"))
    }

    @Test
    fun reportListPagesOnAndReloadsFromTheStartOnReturn() {
        openList()
        // Scrolling to index 9 should bring in the next page, and the wait for 12 rows confirms it
        // arrived before the scroll to index 11.
        reportList().performScrollToIndex(9)
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); rows() == 12 }
        reportList().performScrollToIndex(11)
        rule.waitForText("2024-05-09")
        openReport("2024-05-09", 13, "၂၈၀၀၀ ကျပ်")
        Espresso.pressBack()
        // The newest date is the first row, so it only shows again if the list went back to its
        // start rather than keeping its scroll position.
        rule.waitForText("2024-05-20")
    }

    @Test
    fun editedCashCountIsSubmittedAndShown() {
        openList()
        openReport("2024-05-20", 3, "၂၁၀၀၀ ကျပ်")
        rule.onNodeWithContentDescription("Edit").performClick()
        rule.waitForText("Cash_Remark")
        // All text-input nodes of the form in tree order: index 0 holds the amount stored under
        // type_id 1, and index 6 holds the remark stored under type_id 6, as the asserts below
        // show.
        val fields = rule.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("25000")
        fields[6].performTextInput("Counted twice")
        rule.onNodeWithText("Update").performClick()
        rule.waitForText("၂၅၀၀၀ ကျပ်")
        assertEquals(25000.0, amount(3, 1))
        // The row that was not edited keeps its earlier amount, so the update also resends
        // untouched rows with their values.
        assertEquals(54000.0, amount(3, 2))
        assertEquals("Counted twice", app.server.find("daily_reports", "id", 3)!!.getAsJsonArray("reports")
            .map { it.asJsonObject }.first { it.get("type_id").asInt == 6 }.get("remark").asString)
    }

    @Test
    fun lockedReportHasNoEditAndRefusedAmountsAreShown() {
        openList()
        openReport("2024-05-19", 2, "၃၈၀၀၀ ကျပ်")
        // A locked report shows no Edit node at all, rather than a disabled one.
        assertTrue(rule.onAllNodesWithContentDescription("Edit").fetchSemanticsNodes().isEmpty())
        Espresso.pressBack()
        rule.waitForText("2024-05-20")
        openReport("2024-05-20", 3, "၂၁၀၀၀ ကျပ်")
        rule.onNodeWithContentDescription("Edit").performClick()
        rule.waitForText("Cash_Remark")
        val field = rule.onAllNodes(hasSetTextAction())[0]
        field.performTextInput("5")
        // Typing and then clearing leaves the field empty after an edit, so Update submits an
        // empty amount and the required-field message appears.
        field.performTextClearance()
        rule.onNodeWithText("Update").performClick()
        rule.waitForText("The amount field is required.")
        // The error dialog has to be dismissed before the field can be typed into again.
        rule.onNodeWithText("OK").performClick()
        field.performTextInput("-5")
        rule.onNodeWithText("Update").performClick()
        rule.waitForText("The amount must be at least 0.")
        // Neither refused update reached storage, so the amount is still 21000.
        assertEquals(21000.0, amount(3, 1))
    }
}
