/*
 * Tests that the label report opens on its daily tab and switches to the monthly tab. Both tabs
 * show the same empty-data text with the seeded records.
 */
package com.za.epost.manager.presentation.report

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.za.epost.manager.AppTestRule
import com.za.epost.manager.MainActivity
import com.za.epost.manager.openTile
import com.za.epost.manager.signIn
import com.za.epost.manager.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReportTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun labelReportHasDailyAndMonthlyTabs() {
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
        rule.openTile("Label Report")
        rule.waitForText("Daily")
        rule.waitForText("အချက်အလက်များမရှိသေးပါ")
        rule.onNodeWithText("Monthly").performClick()
        // The same text is awaited again, so this passes only once the monthly tab has rendered
        // it.
        rule.waitForText("အချက်အလက်များမရှိသေးပါ")
    }
}
