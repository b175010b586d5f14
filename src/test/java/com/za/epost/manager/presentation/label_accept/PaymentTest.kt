/*
 * Takes label 1004, whose receiver still owes COD, to the payment choice on delivery and checks
 * each way of paying against the stored label. choosePayment brings both tests to the same screen.
 * The QR test stands in for the customer by marking the payment paid on the test server, then
 * waits for the screen's polling to notice. The cash test goes on to sign and deliver.
 */
package com.za.epost.manager.presentation.label_accept

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.za.epost.manager.AppTestRule
import com.za.epost.manager.waitForServer
import com.za.epost.manager.MainActivity
import com.za.epost.manager.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.payDigitalPayment

/** A label whose receiver still owes its COD: the way to pay is chosen before it is delivered. */
@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun label() = app.server.find("labels", "id", 1004)!!

    /**
     * Returns only after the COD reference, amount and receiver have shown, so the taps that
     * follow find their buttons.
     */
    private fun choosePayment() {
        rule.signInAs("Aye Aye Mon")
        rule.openLabelFrom("Labels to Deliver", "EL100001004MM")
        rule.waitForText("COD-1004", substring = true)
        rule.tapButton("ပို့ဆောင်ပြီးပါပြီ")
        rule.waitForText("၁၅၀၀၀ ကျပ်")
        rule.waitForText("Ko Htet Aung")
    }

    @Test
    fun theReceiverPaysTheCodByKbzPayQr() {
        choosePayment()
        rule.onNodeWithText("KBZPay / AYAPay").performClick()
        // This is an exact match, and the option's text begins with a space.
        rule.onNodeWithText(" KBZPay").performClick()
        rule.waitForText("KBZPay APP ဖြင့် QR ကို Scan ဖက်ပါ")
        rule.waitForText("EL100001004MM")
        rule.waitForText("ကျသင့်ငွေ  ၁၅၀၀၀ Kyats")
        // The customer pays in the KBZPay app; the screen learns it by polling.
        app.server.payDigitalPayment(1004, "deliver")
        // The timeout is longer than the default because success shows only after a poll sees the
        // payment.
        rule.waitForText(" Payment Success", timeoutMillis = 20_000)
        rule.waitForText("15000.00 Ks")
        assertEquals(true, label().get("deliver_paid").asBoolean)
        assertEquals("kbz_pay", label().get("payment_type").asString)
    }

    @Test
    fun cashIsTakenAndTheLabelDeliveredWithTheSignature() {
        choosePayment()
        rule.onNodeWithText("ငွေလက်ခံပြီး ပို့ဆောင်မည်").performClick()
        rule.waitForText("Ko Htet Aung ( 09787100203)")
        rule.signThePad()
        rule.onNodeWithText("အတည်ပြုမည်").performClick()
        rule.waitForServer(app, "the label is delivered") { label().get("status").asString == "delivered" }
        rule.waitForToast("Thank you for receiving the label.")
        assertEquals(true, label().get("deliver_paid").asBoolean)
        // Cash is recorded as payment_type cash with deliver_paid set, in the same step as the
        // delivery.
        assertEquals("cash", label().get("payment_type").asString)
        assertEquals("Ko Htet Aung", label().getAsJsonObject("receiver").get("name").asString)
    }
}
