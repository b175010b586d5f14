/*
 * Books one domestic and one international label through the Add Label form, then checks the
 * computed total on screen and the label record stored on the server. fill finds each field by its
 * hint, so a hint shared by the sender and receiver sections reaches the sender's field first and
 * the receiver's on the next use. pick then chooses an entry from the suggestion list that the
 * typed text opened. Where a field opens suggestions, each fill is followed by a pick before the
 * next fields are typed.
 */
package com.za.epost.manager.presentation.label_accept

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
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

/** Types into the first empty text field showing each hint or label (hint → text). */
fun AndroidComposeTestRule<*, *>.fill(vararg fields: Pair<String, String>) = fields.forEach { (hint, text) ->
    onAllNodes(hasSetTextAction() and hasText(hint))[0].performTextReplacement(text)
    // Lets the typed text replace the hint before the next pair, so a repeated hint no longer
    // matches the field just filled and moves on to the next empty one.
    waitForIdle()
}

/** Picks this entry in the open suggestion list of an auto-complete field. */
fun AndroidComposeTestRule<*, *>.pick(option: String) {
    // The typed text also matches option, so the list entry is the second match; the code waits
    // until there is more than one and taps index 1, which assumes the field comes first in tree
    // order.
    waitUntil(5_000) { onAllNodes(hasText(option)).fetchSemanticsNodes().size > 1 }
    onAllNodes(hasText(option))[1].performClick()
    waitForIdle()
}

/**
 * Hint texts shared by the sender and receiver sections, used once for each in the domestic test.
 */
private const val NAME = "ဦး/ဒေါ်"
private const val PHONE = "09xxxxxxxx"
private const val NO = "(၁၂၃/က) ---"
private const val STREET = "ဇကားဝါလမ်း ---"
private const val QUARTER = "သစ်တောရက်ကွက် ---"

/** Labels booked at the counter, their fee computed and the label created. */
@RunWith(RobolectricTestRunner::class)
class AddLabelTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /** A domestic label, priced from the rate table with the flight fee and insurance. */
    @Test
    fun aDomesticLabelIsPricedAndCreated() {
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
        rule.openTile("Add Label")
        // Confirms the dialog shown on opening without changing its selection, which gives the
        // domestic form.
        rule.onNodeWithText("OK").performClick()
        rule.waitForText("ပေးပို့သူအချက်အလက် (မှ)")
        rule.fill(NAME to "U Hla", PHONE to "09450001111", "မြို့နယ်" to "ကမာရွတ်")
        rule.pick("ကမာရွတ်")
        rule.fill(NO to "12", STREET to "Pyay Road", QUARTER to "Ward 3", NAME to "Daw Khin", PHONE to "09450002222",
            "စာတိုက်ခွဲများ" to "မန္တလေး စာတိုက်")
        rule.pick("မန္တလေး စာတိုက်")
        rule.fill(NO to "7", STREET to "78th Street", QUARTER to "Chan Aye Thar San", "စာ/ပစ္စည်း" to "Documents",
            "0.0" to "0.5", "eg.10000" to "10000")
        // half a kg register letter: 500 + 24 steps of 250, flown to Mandalay: 500 a kg begun
        rule.onNodeWithText("တွက်ချက်မည်").tap()
        rule.waitForText("စုစုပေါင်းကျသင့်ငွေ - ၇၀၀၀")
        rule.onNodeWithText("ထည့်သွင်းမည်").tap()
        rule.waitForApp { app.server.find("labels", "source_name", "U Hla") != null }
        val label = app.server.find("labels", "source_name", "U Hla")!!
        assertEquals("accept_from_origin_branch", label.get("status").asString)
        // Branch 21 is the office chosen in the receiver's section, the same id that ForwardTest
        // stores for that office.
        assertEquals(21, label.get("deliver_branch_id").asInt)
        // total_cost is stored as a string, so it is compared as "7000" and not as a number.
        assertEquals("7000", label.get("total_cost").asString)
        // The premium_amount of 150 is kept under services_fee, on the declared value of 10000.
        assertEquals(150.0, label.getAsJsonObject("services_fee").get("premium_amount").asDouble, 0.0)
    }

    /** A label abroad, priced from the country's EMS rates and created. */
    @Test
    fun anAbroadLabelIsPricedAndCreated() {
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
        rule.openTile("Add Label")
        // Picks the second selectable option in the opening dialog before confirming, unlike the
        // domestic test, which keeps the initial selection.
        rule.onAllNodes(isSelectable() and hasAnyAncestor(isDialog()))[1].performClick()
        rule.onNodeWithText("OK").performClick()
        rule.waitForText("Forename")
        rule.fill(NAME to "U Hla", PHONE to "09450001111", "မြို့နယ်" to "ကမာရွတ်")
        rule.pick("ကမာရွတ်")
        rule.fill("လိုပါသည်" to "12 Pyay Road, Kamayut", "Title" to "Ms.")
        rule.pick("Ms.")
        rule.fill(NAME to "Suda", "Forename" to "Chai", "Address" to "9 Sukhumvit Road", "Email" to "suda@example.com",
            "Country" to "Thailand")
        rule.pick("Thailand")
        rule.fill("Sub Entry" to "Watthana", "Zip Code" to "10110", "ပိုစ်ကုဒ်" to "10110", "City" to "Bangkok",
            "+959" to "+6621234567", "Fax" to "-", "ပစ္စည်းတန်ဖိုး" to "20000", "Category Type" to "Document")
        rule.pick("Document")
        rule.fill("အလေးချိန်(ကီလို)" to "1", "အရေအတွက်" to "1", "Handling Class" to "OR Ordinary")
        rule.pick("OR Ordinary")
        // EMS to Thailand up to 1 kg: 52000, and the handling fee of 1000
        rule.onNodeWithText("တွက်ချက်မည်").tap()
        rule.waitForText("53000")
        rule.onNodeWithText("\u1011\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1019\u100a\u103a").tap()
        rule.waitForApp { app.server.find("labels", "destination_name", "Suda") != null }
        val label = app.server.find("labels", "destination_name", "Suda")!!
        // The stored record marks the label international, with service_type "ems" and the chosen
        // country and city.
        assertEquals(true, label.get("is_international").asBoolean)
        assertEquals("ems", label.get("service_type").asString)
        assertEquals("53000", label.get("total_cost").asString)
        assertEquals("Thailand", label.get("destination_country").asString)
        assertEquals("Bangkok", label.get("destination_city").asString)
    }
}
