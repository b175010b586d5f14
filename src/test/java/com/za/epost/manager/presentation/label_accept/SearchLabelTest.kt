package com.za.epost.manager.presentation.label_accept

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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

/** The labels of this office found by (part of) their tracking code. */
@RunWith(RobolectricTestRunner::class)
class SearchLabelTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun aPartOfTheCodeListsTheMatchesAndOneOpensItsDetail() {
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
        rule.openTile("Accepted Labels")
        rule.onNodeWithContentDescription("Search").performClick()
        rule.searchCode("300000")
        // the office's domestic labels with this part: RP…301, EL…302, EP…304 (303 is another office's)
        listOf("RP300000301MM", "EL300000302MM", "EP300000304MM").forEach { rule.waitForText(it) }
        assertEquals(0, rule.onAllNodes(hasText("RP300000303MM")).fetchSemanticsNodes().size)
        // a second search on the same screen lists its own matches
        rule.searchCode("P300000", before = "300000")
        rule.waitForApp { rule.onAllNodes(hasText("EL300000302MM")).fetchSemanticsNodes().isEmpty() }
        rule.waitForText("RP300000301MM")
        rule.onNodeWithText("EP300000304MM").performClick()
        rule.waitForText("Daw Su Su")
        // Opening a row fetched that label's detail from the server.
        assertEquals(true, app.server.requests.any { it == "GET /api/label/304" })
    }
}
