/*
 * Tests the sales history, the envelope cart and checkout against the backend's invoice and stock
 * records. Items are added through a dialog whose blinking cursor never lets Compose go idle, so
 * addToCart advances the clock frame by frame. After buy fills in the customer, the test checks
 * the total and the toast, then reads the new invoice and the owner's stock back from the server.
 */
package com.za.epost.manager.presentation.sale

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.za.epost.manager.AppTestRule
import com.za.epost.manager.MainActivity
import com.za.epost.manager.openTile
import com.za.epost.manager.signIn
import com.za.epost.manager.texts
import com.za.epost.manager.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SaleTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun openEnvelopeSale() {
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
        rule.openTile("Envelope")
        rule.waitForText("Voucher No. : INV-000002")
        rule.onNodeWithContentDescription("Add").performClick()
        rule.waitForText("စာအိတ် A5")
        rule.waitForIdle()
    }

    /**
     * Taps an item card and types the amount into the dialog, as the user adds it to the cart.
     * The dialog's field takes focus and its cursor blinks forever under Robolectric, so the
     * clock is driven by hand while the dialog is open.
     */
    private fun addToCart(item: String, amount: String) {
        rule.mainClock.autoAdvance = false
        rule.onNodeWithText(item).performClick()
        // Lets the dialog open and its field take focus before text is typed.
        frames()
        rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput(amount)
        rule.onNodeWithText("\u1011\u100a\u103a\u1037\u1019\u100a\u103a").performClick()
        frames()
        // Auto-advance is restored only after the dialog has closed, since waitForIdle would not
        // settle while the cursor is still blinking.
        rule.mainClock.autoAdvance = true
        rule.waitForIdle()
    }

    /**
     * Sixty frames, each followed by a looper idle so that work posted between frames runs too.
     */
    private fun frames() = repeat(60) {
        rule.mainClock.advanceTimeByFrame()
        ShadowLooper.idleMainLooper()
    }

    private fun buy(name: String, phone: String) {
        rule.onNodeWithText("Next").performClick()
        rule.waitForText("ဝယ်ယူသူအမည်")
        // The name and phone fields are told apart only by their order among the text inputs.
        val fields = rule.onAllNodes(hasSetTextAction())
        fields[0].performTextInput(name)
        fields[1].performTextInput(phone)
        rule.onNodeWithText("ဝယ်ယူမည်").performClick()
    }

    /**
     * Stock of one item held by owner 11. first() throws if there is no such record.
     */
    private fun balance(itemId: Int) = app.server.table("sell_item_balances").map { it.asJsonObject }
        .first { it.get("item_id").asInt == itemId && it.get("owner_id").asInt == 11 }.get("quantity").asInt

    @Test
    fun salesHistoryListsTheInvoicesOfEachProductType() {
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
        rule.openTile("Postage Stamp")
        rule.waitForText("Voucher No. : INV-000001")
        rule.waitForText("Total Amount : ၁၅၀၀ ကျပ်")
        rule.openTile("Envelope")
        rule.waitForText("Voucher No. : INV-000002")
        rule.openTile("Carton")
        // No seeded invoice is a carton sale.
        rule.waitForText("No data")
    }

    @Test
    fun itemsCheckedOutBecomeAnInvoiceAndLeaveTheStock() {
        openEnvelopeSale()
        addToCart("စာအိတ် A5", "3")
        rule.waitForText("Cart: 1")
        buy("Daw Hla / Ma Su", "09450099887")
        rule.waitForText("၉၀၀ ကျပ် x 3")
        rule.waitForText("စုစုပေါင်း : ၉၀၀ ကျပ်")
        rule.onNodeWithText("Checkout").performClick()
        rule.waitForText("Cart: 0")
        // Three A5 envelopes give a subtotal of 900, which is 300 each.
        assertEquals("Success : 3", ShadowToast.getTextOfLatestToast())
        val invoice = app.server.find("inventory_invoices", "id", 3)!!
        assertEquals(900, invoice.get("subtotal").asInt)
        assertEquals("Daw Hla / Ma Su", invoice.getAsJsonObject("customer").get("customer_name").asString)
        // Stock of item 3 falls from 120 to 117 after three are sold.
        assertEquals(117, balance(3))
    }

    @Test
    fun cartTakesWholeAmountsOfItemsInStockAndKeepsOneLinePerItem() {
        openEnvelopeSale()
        rule.waitForText("Out Of Stock")
        rule.onNodeWithText("စာအိတ် A4").performClick()
        rule.waitForIdle()
        // A tap on an out-of-stock item opens no dialog, so the confirm button that addToCart taps
        // is not shown.
        assertEquals(false, rule.texts().contains("\u1011\u100a\u103a\u1037\u1019\u100a\u103a"))
        addToCart("စာအိတ် A5", "two")
        // A non-numeric amount adds nothing.
        rule.waitForText("Cart: 0")
        addToCart("စာအိတ် A5", "2")
        addToCart("စာအိတ် A5", "200")
        // Adding 2 and then 200 of the same item still leaves one cart line.
        rule.waitForText("Cart: 1")
        addToCart("စာအိတ် DL", "5")
        rule.waitForText("Cart: 2")
    }

    @Test
    fun checkoutTotalFollowsTheCartAndRefusedSalesTakeNothing() {
        openEnvelopeSale()
        addToCart("စာအိတ် A5", "200")
        addToCart("စာအိတ် DL", "5")
        buy("U Ba", "09450011122")
        rule.waitForText("စုစုပေါင်း : ၆၁၀၀၀ ကျပ်")
        // With 200 A5 envelopes at 300 each making 60,000, the second delete button must be the DL
        // line, whose removal takes 1,000 off the 61,000 total.
        rule.onAllNodes(isTrashButton())[1].performClick()
        rule.waitForText("စုစုပေါင်း : ၆၀၀၀၀ ကျပ်")
        rule.onNodeWithText("Checkout").performClick()
        rule.waitForText("Not enough Envelope A5 in stock.")
        // Only the two seeded invoices exist, so the refused checkout created none.
        assertEquals(2, app.server.table("inventory_invoices").size())
        // The stock is left at 120.
        assertEquals(120, balance(3))
    }

    /**
     * Matches a cart line's delete button by a sibling text containing the price-times-amount
     * marker.
     */
    private fun isTrashButton() = androidx.compose.ui.test.hasClickAction() and
        androidx.compose.ui.test.hasAnySibling(androidx.compose.ui.test.hasText("ကျပ် x", substring = true))
}
