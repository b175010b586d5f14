/*
 * Turns labels into dead mail from their detail screen, once at the returned-mail office and once
 * at the dead letter office, each signed in with that office's user phone. searchFrom reaches the
 * detail from a tile's search, whether the search opens the detail directly or lists the matching
 * rows first. Each test waits for the label's stored status to change, then for the success text.
 */
package com.za.epost.manager.presentation.label_accept

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import com.za.epost.manager.AppTestRule
import com.za.epost.manager.waitForServer
import com.za.epost.manager.MainActivity
import com.za.epost.manager.openTile
import com.za.epost.manager.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowLooper
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Dead mail from the label detail: at the returned-mail office (11000), then at the dead letter office (000000). */
@RunWith(RobolectricTestRunner::class)
class LabelDetailDeadMailTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * The !! fails at once if no stored label has this id.
     */
    private fun label(id: Int) = app.server.find("labels", "id", id)!!

    /** Searches the code from the list of this tile; a list of results (accept side) opens its row. */
    private fun searchFrom(tile: String, code: String) {
        rule.openTile(tile)
        rule.onNodeWithContentDescription("Search").performClick()
        rule.shownField().performTextInput(code)
        rule.shownField().performImeAction()
        // The search field also holds the code, so a result row is text with the code on a node
        // that cannot take text.
        val row = hasText(code) and !hasSetTextAction()
        // Either outcome ends the wait: a result row appears, or the detail itself opens.
        rule.waitUntil(20_000) { ShadowLooper.idleMainLooper(); rule.onAllNodes(row or hasText("ပို့ဆောင်မှုစနစ်")).fetchSemanticsNodes().isNotEmpty() }
        // A row is tapped only when the search showed a list instead of the detail.
        if (rule.onAllNodes(hasText("ပို့ဆောင်မှုစနစ်")).fetchSemanticsNodes().isEmpty()) rule.onAllNodes(row)[0].performClick()
        rule.waitForText("ပို့ဆောင်မှုစနစ်")
    }

    @Test
    fun aLabelTheSenderWouldNotTakeBackBecomesDeadMail() {
        rule.signInAs("U Tun Tun", phone = "09420000022")
        searchFrom("Pending Labels", "EL100001011MM")
        rule.tapButton("Dead Mail ပြုလုပ်မည်")
        rule.onNodeWithText("ပြန်လာသောမိတ္တူ").performClick()
        rule.waitForServer(app, "the label goes to the archive") { label(1011).get("status").asString == "receive_to_archive" }
        rule.waitForText("လုပ်ဆောင်မှုအောင်မြင်ပါသည်။")
        val archive = app.server.find("label_archives", "label_id", 1011)!!
        // The archive record is made with branch_id 51.
        assertEquals(51, archive.get("branch_id").asInt)
    }

    @Test
    fun theDeadLetterOfficeArchivesALabelWithARemark() {
        rule.signInAs("Daw Mya Mya", phone = "09420000023")
        searchFrom("Labels to Deliver", "EL100001012MM")
        // Without a remark nothing is sent.
        rule.inDialogOf("စာသေပြုလုပ်မည်") { click("ပယ်ဖျက်ပါ") }
        rule.waitForToast(" မှတ်ချက် ဖြည့််သွင်းပါ!")
        // An empty remark is refused by the toast alone, without any archive request being sent.
        assertFalse(app.server.requests.contains("POST /api/label-archive/1012"))
        // Works the same dialog a second time, now with a remark typed before the button is
        // tapped.
        rule.inDialogOf("စာသေပြုလုပ်မည်") { type("Sender moved, no address."); click("ပယ်ဖျက်ပါ") }
        rule.waitForServer(app, "the label is archived") { label(1012).get("status").asString == "archived" }
        rule.waitForText("လုပ်ဆောင်မှုအောင်မြင်ပါသည်။")
    }
}
