package com.za.epost.manager.presentation.lost_and_dead

import androidx.compose.ui.test.junit4.createAndroidComposeRule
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
class LostAndDeadTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun lostItemsOfThisOfficeAreListed() {
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
        rule.openTile("Lost Items")
        rule.waitForText("EL900000901MM")
        rule.waitForText("EL900000902MM")
        repeat(5) { Thread.sleep(1000); rule.waitForIdle(); println("REQ " + app.server.requests.count { it.contains("searchByBranch") }) }
    }
}
