/*
 * Drives the signed-in app through its delivery lists under Robolectric and checks which labels
 * each list shows and which calls it makes. Each test signs in, opens a home tile and waits for
 * rows by tracking code. Assertions then read the texts on screen or count the requests logged by
 * the test server that AppTestRule holds. The paging test uses the shared onShown and awaitServer
 * helpers to reach the list's last row and then wait for the second page.
 */
package com.za.epost.manager.presentation.label_delivery

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.za.epost.manager.AppTestRule
import com.za.epost.manager.MainActivity
import com.za.epost.manager.openTile
import com.za.epost.manager.presentation.label_handover.awaitServer
import com.za.epost.manager.presentation.label_handover.onShown
import com.za.epost.manager.signIn
import com.za.epost.manager.texts
import com.za.epost.manager.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowLooper
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeliveryListTest {
    /**
     * Order 0 makes this rule wrap the compose rule, so its setup runs before MainActivity
     * launches and its teardown runs after the activity is gone.
     */
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun signIn() {
        rule.signIn()
        // Sign-in counts as done only once the signed-in user's name shows on the home screen.
        rule.waitForText("Aye Aye Mon")
    }

    @Test
    fun theLabelsToDeliverAreThoseArrivedHereAndOpenTheirDetail() {
        signIn()
        rule.openTile("Labels to Deliver")
        rule.waitForText("EL100001004MM")
        rule.waitForText("RP300000303MM")
        // These codes belong to the other lists checked below, so none of them may show here.
        listOf("EL100001005MM", "EL100001008MM", "EL100001007MM").forEach { assertFalse(it in rule.texts()) }
        rule.onNodeWithText("EL100001003MM").performClick()
        // Tapping a row asks the server for that label's detail; the request path carries 1003,
        // the number inside the tapped code EL100001003MM.
        rule.awaitServer { "GET /api/label/1003" in app.server.requests }
        rule.waitForText("U Zaw Lin")
    }

    @Test
    fun eachDeliveryListShowsTheLabelsOfItsOwnStatus() {
        signIn()
        // tile title (index among equal titles) to a label it lists and a label of another list
        listOf(
            Triple("Delivered Labels", 0, "EL100001005MM" to "EL100001003MM"),
            Triple("Failed Labels", 0, "EL100001007MM" to "EL100001005MM"),
            Triple("Returned Labels", 1, "EL400000411MM" to "EL100001007MM"),
            Triple("Send Back Labels", 0, "EL100001006MM" to "EL400000411MM")
        ).forEach { (tile, index, codes) ->
            rule.openTile(tile, index)
            rule.waitForText(codes.first)
            // Each pair's second code is a label listed by the entry before it (for the first
            // entry, a label to deliver), so a list still showing the previous rows fails here.
            assertFalse(codes.second in rule.texts())
        }
    }

    @Test
    fun aListLoadsItsNextPageOnceWhenTheLastRowShows() {
        signIn()
        rule.openTile("Failed Labels")
        rule.waitForText("EL100001007MM")
        assertFalse("EL400000401MM" in rule.texts())
        rule.onShown(hasScrollAction()).performScrollToNode(hasText("EL400000402MM"))
        rule.awaitServer { app.server.requests.count { it == "GET /api/label/deliverLabel" } == 2 }
        // The next page shows once its answer has reached the list.
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); runCatching { rule.onShown(hasScrollAction()).performScrollToNode(hasText("EL400000401MM")) }.isSuccess }
        // Still exactly two calls after the last row showed again: the second page was asked for
        // only once.
        assertEquals(2, app.server.requests.count { it == "GET /api/label/deliverLabel" })
        assertEquals(1, rule.texts().count { it == "EL400000401MM" })
    }
}
