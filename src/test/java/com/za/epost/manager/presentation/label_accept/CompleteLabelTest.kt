/*
 * Opens the accepted labels list, checks one label on each tab, and checks that the print preview
 * follows the label opened last. pairDevices runs before sign-in, and the abroad detail is
 * confirmed to come from its international endpoint.
 */
package com.za.epost.manager.presentation.label_accept

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.za.epost.manager.AppTestRule
import com.za.epost.manager.MainActivity
import com.za.epost.manager.openTile
import com.za.epost.manager.presentation.bluetoothPrint.tapTopBarAction
import com.za.epost.manager.presentation.others.weight_setting.pairDevices
import com.za.epost.manager.waitForText
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The "Accepted Labels" lists: labels delivered here, and labels this office sent abroad that arrived. */
@RunWith(RobolectricTestRunner::class)
class CompleteLabelTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun bothTabsListTheirLabelsAndOpenTheirDetail() {
        pairDevices()
        rule.signInAs("Aye Aye Mon")
        rule.openLabelFrom("Accepted Labels", "EL100001005MM")
        rule.waitForText("Daw Nwe Ni")
        androidx.test.espresso.Espresso.pressBack()
        rule.waitForText("EL100001005MM")
        // Switches to the second tab, which lists this office's labels sent abroad.
        rule.onNodeWithText("Abroad").performClick()
        rule.waitForText("EM100001010MM")
        rule.onNodeWithText("EM100001010MM").performClick()
        rule.waitForText("Tan Wei Ming")
        // The abroad detail is fetched by label id 1010 from the international endpoint.
        assertTrue(app.server.requests.contains("GET /api/mobile/international/label/1010"))
        // its print preview is of this label, not of the domestic one opened before
        rule.tapTopBarAction()
        rule.waitForText("Print Preview")
        rule.waitForText("EM100001010MM")
        // No node anywhere still shows the domestic code, so the preview does not carry over the
        // label opened before.
        assertTrue(rule.onAllNodes(hasText("EL100001005MM")).fetchSemanticsNodes().isEmpty())
    }
}
