/*
 * Tests searching the labels to deliver by typed and by scanned code. openSearch signs in, opens
 * the Labels to Deliver tile, waits for its list and opens the search screen. search clears the
 * shown field, types a code and sends the IME action. Results are checked through the backend's
 * request log, which holds each call as method and path, and through the texts on screen.
 */
package com.za.epost.manager.presentation.label_delivery

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.za.epost.manager.AppTestRule
import com.za.epost.manager.MainActivity
import com.za.epost.manager.openTile
import com.za.epost.manager.presentation.label_handover.awaitServer
import com.za.epost.manager.presentation.label_handover.onShown
import com.za.epost.manager.presentation.label_handover.scan
import com.za.epost.manager.signIn
import com.za.epost.manager.waitForText
import com.za.epost.manager.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeliverySearchTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun openSearch() {
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
        rule.openTile("Labels to Deliver")
        rule.waitForText("EL100001004MM")
        rule.onNodeWithContentDescription("Search").performClick()
        rule.waitForText("QR Scan")
    }

    private fun search(code: String) {
        val field = rule.onShown(hasSetTextAction())
        field.performTextClearance()
        field.performTextInput(code)
        field.performImeAction()
    }

    @Test
    fun aTypedCodeThatMatchesNothingThenOneThatMatchesOpensThatLabel() {
        openSearch()
        // Waiting for a second deliverLabel request keeps the next search from starting before
        // this one was sent.
        search("EL100001008MM")
        rule.awaitServer { app.server.requests.count { it == "GET /api/label/deliverLabel" } >= 2 }
        search("EL100001003MM")
        // A match makes the app fetch that label by the id in the path.
        rule.awaitServer { "GET /api/label/1003" in app.server.requests }
        rule.waitForText("U Zaw Lin")
    }

    @Test
    fun aScannedCodeIsSearchedWhenTheScannerCloses() {
        openSearch()
        rule.onNodeWithText("QR Scan").performClick()
        rule.scan("EL100001004MM")
        // Waits until the scanner lists the code it read, before leaving the scanner.
        rule.waitForText("EL100001004MM : 1", substring = true)
        // Back goes through the dispatcher, so the scanner closes the way a back press closes it;
        // the search happens only then.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.awaitServer { "GET /api/label/1004" in app.server.requests }
        rule.waitForText("Ko Htet Aung")
    }

    @Test
    fun scannedCodesAreNotSearchedAgainOnReturn() {
        openSearch()
        rule.onNodeWithText("QR Scan").performClick()
        rule.scan("EL100001004MM")
        rule.scan("EL100001003MM")
        rule.waitForText("EL100001003MM : 2", substring = true)
        // Counts search requests so that returning from each opened label can be checked not to
        // search again.
        val searches = { app.server.requests.count { it == "GET /api/label/deliverLabel" } }
        val before = searches()
        val back = { rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }; rule.waitForIdle() }
        back()
        rule.awaitServer { searches() == before + 2 && ("Ko Htet Aung" in rule.texts() || "U Zaw Lin" in rule.texts()) }
        // each found label opens in turn; back from the last one returns to the search
        repeat(2) { if ("QR Scan" !in rule.texts()) { back(); Thread.sleep(300); rule.waitForIdle() } }
        // The loop backs out at most twice and stops once the search screen shows.
        assertTrue("QR Scan" in rule.texts())
        // Exactly two searches, one for each scanned code, show that returning sent no further
        // search.
        assertEquals(before + 2, searches())
    }
}
