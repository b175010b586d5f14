/*
 * Tests changing a smart envelope to a new product code. The test opens the A4 change from the
 * product list and scans an envelope, then confirms or cancels the dialog. It checks the result by
 * reading the envelope's sku back from the backend's records, and checks what was sent by counting
 * recorded requests.
 */
package com.za.epost.manager.presentation.price_change

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.za.epost.manager.AppTestRule
import com.za.epost.manager.MainActivity
import com.za.epost.manager.openTile
import com.za.epost.manager.presentation.label_handover.scan
import com.za.epost.manager.signIn
import com.za.epost.manager.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PriceChangeTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * The !! makes the test fail at once if no envelope has this code.
     */
    private fun sku(code: String) = app.server.find("envelope_skus", "tracking_code", code)!!.get("sku").asString

    /**
     * Scans the code and waits for the confirmation dialog that names it.
     */
    private fun scanEnvelope(code: String) {
        rule.onNodeWithText("Scan Qr Code").performClick()
        rule.scan(code)
        rule.waitForText("$code ၏ စျေးနှုန်းပြောင်းလဲမည်မှာ သေချာပါသလား?")
    }

    private fun openA4Change() {
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
        rule.openTile("Price Change")
        rule.waitForText("စမတ်စာအိတ် A4 (၁၅၀၀ ကျပ်)")
        rule.onNodeWithText("စမတ်စာအိတ် A4 (၁၅၀၀ ကျပ်)").performClick()
        rule.waitForText("A4 (၁၅၀၀ ကျပ်) မှ A4 (၂၀၀၀ ကျပ်)")
    }

    @Test
    fun aScannedEnvelopeTakesTheNewProductCodeOnceConfirmed() {
        openA4Change()
        scanEnvelope("SE100301MM")
        rule.onNodeWithText("သေချာပါသည်").performClick()
        rule.waitForText("SE100301MM ၏ စျေးနှုန်းပြောင်းလဲခြင်းအောင်မြင်ပါသည်။")
        // The sku moves from SE-A4-1500 to SE-A4-2000, matching the change picked in openA4Change.
        assertEquals("SE-A4-2000", sku("SE100301MM"))
        rule.onNodeWithText("OK").performClick()
        rule.waitForText("စမတ်စာအိတ် A5 (၁၀၀၀ ကျပ်)")
    }

    @Test
    fun anEnvelopeOfAnotherProductIsRefusedAndCancellingSendsNothing() {
        openA4Change()
        scanEnvelope("SE100303MM")
        rule.onNodeWithText("သေချာပါသည်").performClick()
        rule.waitForText("This envelope is not of this product.")
        rule.onNodeWithText("OK").performClick()
        // The refused envelope keeps its A5 sku.
        assertEquals("SE-A5-1000", sku("SE100303MM"))

        scanEnvelope("SE100302MM")
        rule.onNodeWithText("မလုပ်တော့ပါ").performClick()
        rule.waitForIdle()
        // Only the refused confirmation reached the server; cancelling the second dialog sent no
        // change request.
        assertEquals(1, app.server.requests.count { it.startsWith("POST /api/smart-envelope/change") })
        assertEquals("SE-A4-1500", sku("SE100302MM"))
    }
}
