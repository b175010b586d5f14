/*
 * Puts a parcel for label 1008 into a locker and takes it out again, refuses a locker number that
 * is too short, and reports an uncollected parcel. Each test signs in as the Hlaing user and opens
 * the label from the "Labels to Deliver" list. Checks run against the label's stored status and
 * parcelLockerLogs on the server, and against the texts shown in the locker dialogs.
 */
package com.za.epost.manager.presentation.label_accept

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.espresso.Espresso
import com.google.gson.JsonObject
import com.za.epost.manager.AppTestRule
import com.za.epost.manager.waitForServer
import com.za.epost.manager.MainActivity
import com.za.epost.manager.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The parcel locker of a label to be picked up there, at Hlaing (an office with lockers). */
@RunWith(RobolectricTestRunner::class)
class LabelDetailLockerTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Read afresh from the server on each call, so every check sees the record's current state.
     */
    private fun label() = app.server.find("labels", "id", 1008)!!

    @Test
    fun aParcelIsPutInALockerAndTakenOut() {
        rule.signInAs("Ma Hnin Wai", phone = "09420000021")
        rule.openLabelFrom("Labels to Deliver", "EL100001008MM")
        rule.inDialogOf(LOCKER_IN) {
            "071234".forEachIndexed { i, digit -> typeFocused(digit.toString(), i) }
            // The password line appears only once all six digits are in; the dialog's texts are
            // printed if the check fails.
            assertTrue(texts().toString(), texts().any { PASSWORD_IS in it })
            click("သိမ်းမည်")
        }
        rule.waitForServer(app, "the parcel is in the locker") { label().get("status").asString == "added_to_parcel_locker" }
        rule.waitForToast("success add to parcel locker!")
        val log = label().getAsJsonObject("parcelLockerLogs")
        assertEquals("07", log.get("boxNo").asString)
        assertEquals("1234", log.get("lockerNo").asString)
        // The password is stored as six digits, and the reopened detail is then expected to show
        // that same value.
        assertTrue(log.get("password").asString.matches(Regex("\\d{6}")))
        // Opened again, the detail shows where the parcel is and how to open the locker.
        Espresso.pressBack()
        rule.waitForText("EL100001008MM")
        rule.onNodeWithText("EL100001008MM").performClick()
        rule.waitForText(log.get("password").asString)
        rule.waitForText("1234")
        // Checks the locker, marks the parcel taken out and confirms, which moves the label to
        // "delivered".
        rule.inDialogOf("Locker စစ်မည်") { click("ပစ္စည်းထုပ်ယူပြီး"); click("အိုကေ") }
        rule.waitForServer(app, "the parcel is taken out") { label().get("status").asString == "delivered" }
        rule.waitForText("လုပ်ဆောင်မှုအောင်မြင်ပါသည်။")
    }

    @Test
    fun aLockerNumberOfTooFewDigitsIsNotTaken() {
        rule.signInAs("Ma Hnin Wai", phone = "09420000021")
        rule.openLabelFrom("Labels to Deliver", "EL100001008MM")
        rule.inDialogOf(LOCKER_IN) {
            "0712".forEachIndexed { i, digit -> typeFocused(digit.toString(), i) }
            assertFalse(texts().any { PASSWORD_IS in it })
            click("သိမ်းမည်")
            assertTrue(isOpen)
        }
        // Nothing is sent and the label keeps its status from before.
        assertFalse(app.server.requests.contains("POST /api/label-parcel-locker/import/1008"))
        assertEquals("arrived_to_destination_branch", label().get("status").asString)
    }

    @Test
    fun aParcelNotCollectedIsReportedWithARemark() {
        // The server record is changed before sign-in, so the detail first loads with the parcel
        // already in a locker.
        label().addProperty("status", "added_to_parcel_locker")
        label().add("parcelLockerLogs", JsonObject().apply {
            addProperty("lockerNo", "1234"); addProperty("boxNo", "07"); addProperty("password", "482913")
            addProperty("password_visible", true); addProperty("password_visible_date", "2026-12-15 15:00:00")
        })
        rule.signInAs("Ma Hnin Wai", phone = "09420000021")
        rule.openLabelFrom("Labels to Deliver", "EL100001008MM")
        rule.inDialogOf("Locker စစ်မည်") {
            click("ပစ္စည်းမထုတ်ယူရသေး")
            // Not collected needs a remark: without one nothing is sent.
            click("အိုကေ")
            assertTrue(texts().any { REMARK_NEEDED in it })
            assertFalse(app.server.requests.contains("POST /api/label-parcel-locker/cancel/1008"))
            type("Receiver is abroad until January.")
            click("အိုကေ")
        }
        rule.waitForServer(app, "the parcel is back at the counter") {
            label().get("status").asString == "arrived_to_destination_branch"
        }
        rule.waitForText("လုပ်ဆောင်မှုအောင်မြင်ပါသည်။")
        // Reporting the parcel not collected clears the locker log to JSON null and appends the
        // remark as the label's last remarks entry.
        assertTrue(label().get("parcelLockerLogs").isJsonNull)
        assertEquals("Receiver is abroad until January.", label().getAsJsonArray("remarks").last().asJsonObject.get("remark").asString)
    }

    private companion object {
        /**
         * Dialog texts kept as escapes: the button that opens the put-in dialog, the password
         * line, and the missing-remark message.
         */
        const val LOCKER_IN = "Locker \u1011\u1032\u101e\u102d\u102f\u1037\u1011\u100a\u103a\u1037\u1019\u100a\u103a"
        const val PASSWORD_IS = "\u101e\u1004\u103a\u1037 Locker \u1010\u103d\u1004\u103a\u1011\u100a\u103a\u1037\u101b\u1019\u100a\u103a\u1037 password \u1019\u103e\u102c"
        const val REMARK_NEEDED = " \u1019\u103e\u1010\u103a\u1001\u103b\u1000\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b!"
    }
}
