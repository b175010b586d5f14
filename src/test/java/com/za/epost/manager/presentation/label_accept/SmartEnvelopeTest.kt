package com.za.epost.manager.presentation.label_accept

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.za.epost.manager.AppTestRule
import com.za.epost.manager.MainActivity
import com.za.epost.manager.common.AppDatabase
import com.za.epost.manager.domain.models.ErrorLog
import com.za.epost.manager.signIn
import com.za.epost.manager.waitForText
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Taps the icon at the right of the top bar (the topmost, rightmost clickable image). */
fun AndroidComposeTestRule<*, *>.tapTopBarItem() {
    val nodes = onAllNodes(hasContentDescription("") and hasClickAction())
    val index = nodes.fetchSemanticsNodes().withIndex()
        .minWith(compareBy({ it.value.boundsInRoot.top }, { -it.value.boundsInRoot.right })).index
    nodes[index].performSemanticsAction(SemanticsActions.OnClick)
}

/** B11, B12: smart envelopes received at the counter. */
@RunWith(RobolectricTestRunner::class)
class SmartEnvelopeTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** The app's own log of failed uploads. */
    private val errors by lazy {
        Room.databaseBuilder(context, AppDatabase::class.java, "errorlog").allowMainThreadQueries().build().errorDao()
    }

    private fun frames() = repeat(40) { ShadowLooper.idleMainLooper(); rule.mainClock.advanceTimeByFrame() }

    /** B12: an upload that failed is kept with its photo, sent again from the missed list and then dropped. */
    @Test
    fun aFailedUploadIsSentAgainFromTheMissedList() {
        val photo = File(context.filesDir, "SE000000501MM.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        errors.insertAll(ErrorLog("SE000000501MM", 21, "0.5", "letter", "500", photo.path, "Server Error", "false"))
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
        // the receiving screen never gets idle under Robolectric (it polls the scale): its frames are stepped by hand
        rule.onRoot().performTouchInput { swipeRight() }
        rule.waitForIdle()
        rule.mainClock.autoAdvance = false
        rule.onAllNodes(hasText("Smart Envelope") and hasClickAction())[0].performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        frames()
        rule.waitForText("Receive Smart Envelope")
        rule.tapTopBarItem()
        frames()
        rule.waitForText("SE000000501MM")
        rule.waitForText("Server Error")
        rule.onNodeWithText("PDF431(Smart Envelope)").performSemanticsAction(SemanticsActions.OnClick)
        frames()
        rule.waitForApp { app.server.find("labels", "tracking_code", "SE000000501MM") != null }
        rule.waitForApp { errors.getAll().isEmpty() }
        val label = app.server.find("labels", "tracking_code", "SE000000501MM")!!
        assertEquals(21, label.get("deliver_branch_id").asInt)
        assertEquals(0.5, label.get("weight").asDouble, 0.0)
        // flown from Yangon to Mandalay: 500 a kg, the part of a kg counted whole
        assertEquals("500", label.get("total_cost").asString)
        rule.waitForApp { ShadowToast.showedToast("ကြိုတင်ပြေစာ ပြန်လည်လုပ်ဆောင်မှု အောင်မြင်ပါသည်") }
    }
}
