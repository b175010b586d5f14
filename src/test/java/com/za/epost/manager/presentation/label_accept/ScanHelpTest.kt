/*
 * Checks the emergency hand-over reached through the scan screen's Help icon. A tracking code
 * typed into the help dialog brings up its label, and DELIVER hands the label over. Each test
 * starts from lookUp, which signs in and fills the dialog. It then checks the result on screen and
 * in the local backend's labels table through label().
 */
package com.za.epost.manager.presentation.label_accept

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.za.epost.manager.AppTestRule
import com.za.epost.manager.MainActivity
import androidx.test.espresso.Espresso
import com.za.epost.manager.signIn
import com.za.epost.manager.texts
import com.za.epost.manager.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * These are exact texts that nodes and toasts are matched against. NAME_MISSING and PHONE_MISSING
 * keep their leading space because showedToast compares the whole text.
 */
private const val TYPE_IN = "\u101b\u102d\u102f\u1000\u103a\u1011\u100a\u103a\u1037\u1019\u100a\u103a"
private const val DELIVER = "\u1015\u1031\u1038\u1015\u102d\u102f\u1037\u1019\u100a\u103a"
private const val SUCCESS = "\u101c\u1000\u103a\u1001\u1036\u1019\u103e\u102f \u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1015\u102b\u101e\u100a\u103a"
private const val PROXY_TAB = "\u1000\u102d\u102f\u101a\u103a\u1005\u102c\u1038"
private const val NAME_MISSING = " \u101c\u1000\u103a\u1001\u1036\u101e\u1030\u1021\u1019\u100a\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b!"
private const val PHONE_MISSING = " \u101c\u1000\u103a\u1001\u1036\u101e\u1030\u104f\u1016\u102f\u1014\u103a\u1038\u1014\u1036\u1015\u102b\u1010\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b!"

/** The emergency hand-over from the help icon of the scan screen. */
@RunWith(RobolectricTestRunner::class)
class ScanHelpTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Reads the label's current record on the server; the !! fails the test if the seeded code is
     * absent.
     */
    private fun label(code: String) = app.server.find("labels", "tracking_code", code)!!

    /** Opens help scan and types the code into its dialog. */
    private fun lookUp(code: String) {
        rule.signIn()
        rule.waitForText("Accept Label")
        // Help is found by content description because the icon carries no text.
        rule.onNodeWithContentDescription("Help").performClick()
        rule.onNodeWithText(TYPE_IN).performClick()
        with(DialogDriver) { rule.type(code); rule.tap() }
    }

    @Test
    fun anArrivedLabelIsDeliveredToItsAddressee() {
        lookUp("RP300000303MM")
        rule.waitForText("Ko Min Htet")
        rule.onNodeWithText(DELIVER).performClick()
        rule.waitForText(SUCCESS)
        val label = label("RP300000303MM")
        assertEquals("delivered", label.get("status").asString)
        assertEquals("Ko Min Htet", label.getAsJsonObject("receiver").get("name").asString)
        assertEquals("09977788990", label.getAsJsonObject("receiver").get("phone").asString)
    }

    @Test
    fun backFromAFoundLabelStaysOnHelpScan() {
        lookUp("RP300000303MM")
        rule.waitForText("Ko Min Htet")
        // Back must close only the found label and leave the help-scan screen with its TYPE_IN
        // option.
        Espresso.pressBack()
        rule.waitForIdle()
        assertTrue(TYPE_IN in rule.texts() && "Ko Min Htet" !in rule.texts())
    }

    @Test
    fun anotherReceiverMustGiveNameAndPhone() {
        lookUp("RP300000303MM")
        rule.waitForText("Ko Min Htet")
        rule.onNodeWithText(PROXY_TAB).performClick()
        rule.onNodeWithText(DELIVER).performClick()
        rule.waitForIdle()
        // With PROXY_TAB chosen and both fields empty, both toasts must show and no boost_status
        // request may reach the server.
        assertTrue(ShadowToast.showedToast(NAME_MISSING) && ShadowToast.showedToast(PHONE_MISSING))
        assertFalse(app.server.requests.any { it.endsWith("/boost_status") })
        // Index 0 is taken as the name field and index 1 as the phone field, in screen order.
        val fields = rule.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("Daw Mya")
        fields[1].performTextInput("09421112233")
        rule.onNodeWithText(DELIVER).performClick()
        rule.waitForText(SUCCESS)
        // The saved receiver is the one typed on PROXY_TAB, not the addressee shown before.
        assertEquals("Daw Mya", label("RP300000303MM").getAsJsonObject("receiver").get("name").asString)
        assertEquals("delivered", label("RP300000303MM").get("status").asString)
    }

    @Test
    fun aLabelForAnotherOfficeIsRefused() {
        // This code's label is refused here, and its status on the server must stay pending.
        lookUp("RP300000301MM")
        rule.waitForText("U Zaw Min")
        rule.onNodeWithText(DELIVER).performClick()
        rule.dismissError("The label is not for this office.")
        assertEquals("pending", label("RP300000301MM").get("status").asString)
    }
}
