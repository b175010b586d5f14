/*
 * Exercises the lost-item, dead-mail and temporary-code screens against the test server, seeding
 * its tables first where a test needs more rows. The private scan helper finds the BarcodeView in
 * the activity's view tree and feeds codes straight to its decode callback. The awaitServer helper
 * polls in real time so the app's background calls can finish. Assertions read the server's
 * request log and stored rows, the texts on screen and the latest toast.
 */
package com.za.epost.manager.presentation.lost_and_dead

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.za.epost.manager.AppTestRule
import com.za.epost.manager.MainActivity
import com.za.epost.manager.openTile
import com.za.epost.manager.signIn
import com.za.epost.manager.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowLooper
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LostAndDeadTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun home() {
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
    }

    /** Taps the scan button, the camera reads these codes, and Back hands them to the screen. */
    private fun scan(vararg codes: String) {
        // Taps the last clickable node with this content description, which opens the camera
        // screen.
        rule.onAllNodes(hasContentDescription("") and hasClickAction()).onLast().performClick()
        fun find(v: View): BarcodeView? = v as? BarcodeView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The camera view appears only after the screen has composed, so the check idles the main
        // looper and searches the view tree on the UI thread until the view is found.
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); var found: BarcodeView? = null; rule.runOnUiThread { found = find(rule.activity.window.decorView) }; found != null }
        rule.waitForIdle()
        for (code in codes) rule.runOnUiThread {
            val view = find(rule.activity.window.decorView)!!
            // BarcodeView keeps the callback it decodes into in a private field; reading that
            // field by reflection and calling barcodeResult makes each code arrive as a decoded QR
            // frame would.
            val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(view) as BarcodeCallback
            callback.barcodeResult(BarcodeResult(Result(code, null, null, BarcodeFormat.QR_CODE), null))
        }
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
    }

    /** Waits in real time, letting the app run, while it talks to the server. */
    private fun awaitServer(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Each pass sleeps 50 ms so server replies can arrive, then waitForIdle lets Compose apply
        // them; the loop ends on success or after 10 s, and the final assertTrue turns a timeout
        // into a failure.
        while (!condition() && System.currentTimeMillis() < end) { Thread.sleep(50); rule.waitForIdle() }
        assertTrue(condition())
    }

    /** The list on screen, not the one in the closed drawer beside it. */
    private fun list() = rule.onAllNodes(hasScrollAction())
        .let { it[it.fetchSemanticsNodes().indexOfFirst { node -> node.boundsInRoot.left >= 0f }] }

    @Test
    fun lostItemsOfThisOfficeAreListed() {
        home()
        rule.openTile("Lost Items")
        rule.waitForText("EL900000901MM")
        rule.waitForText("EL900000902MM")
        // One short page: the list ends there and asks no more.
        repeat(20) { Thread.sleep(50); ShadowLooper.idleMainLooper(); rule.waitForIdle() }
        assertEquals(1, app.server.requests.count { it == "GET /api/label/searchByBranch" })
    }

    @Test
    fun deadMailIsListedPendingThenComplete() {
        home()
        rule.openTile("Dead Mail")
        rule.waitForText("EL900000904MM")
        rule.onAllNodes(hasText("Completed") and hasClickAction()).onLast().performClick()
        rule.waitForText("EL900000905MM")
        assertEquals(0, rule.onAllNodes(hasText("EL900000904MM")).fetchSemanticsNodes().size)
    }

    @Test
    fun temporaryCodesAreActivated() {
        // Seeds a temporary copy of an existing bag, with id 9200 and a new code, so that one of
        // the three scanned codes is a bag.
        app.server.table("mailbags").add(app.server.find("mailbags", "tracking_code", "MB600000002MM")!!.deepCopy().apply {
            addProperty("id", 9200); addProperty("tracking_code", "MB6000009200"); addProperty("temporary", true)
        })
        home()
        rule.openTile("Temporary Confirm")
        scan("EX900000906MM", "SE900000907MM", "MB6000009200")
        // One activation request per scanned code: three codes give three calls.
        awaitServer { app.server.requests.count { it == "POST /api/mailbag/activate" } == 3 }
        rule.waitForText("Info")
        assertEquals(false, app.server.find("labels", "tracking_code", "EX900000906MM")!!.get("temporary").asBoolean)
        assertEquals(false, app.server.find("labels", "tracking_code", "SE900000907MM")!!.get("temporary").asBoolean)
        assertEquals(false, app.server.find("mailbags", "tracking_code", "MB6000009200")!!.get("temporary").asBoolean)
    }

    @Test
    fun deadMailPagesInTheNextTenAtTheEndOfTheList() {
        val label = app.server.find("labels", "id", 904)!!
        for (id in 9100..9110) {
            // Adds eleven labels, ids 9100 to 9110, archived with branch_id 11; the format pads
            // the id to eight digits, so 9110 becomes EL900009110MM.
            app.server.table("labels").add(label.deepCopy().apply { addProperty("id", id); addProperty("tracking_code", "EL9%08dMM".format(id)) })
            app.server.table("label_archives").add(JsonObject().apply { addProperty("id", id); addProperty("label_id", id); addProperty("branch_id", 11) })
        }
        home()
        rule.openTile("Dead Mail")
        rule.waitForText("EL900000904MM")
        // Index 9 is the tenth row, the last of the first page; reaching it must trigger the
        // second archive-list call.
        list().performScrollToIndex(9)
        awaitServer { app.server.requests.count { it == "GET /api/archive-label-list" } == 2 }
        // Index 10 exists only once the next page has been added, so the scroll is retried until
        // it succeeds.
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); runCatching { list().performScrollToIndex(10) }.isSuccess }
        rule.waitForText("EL900009110MM")
    }

    @Test
    fun onlyTemporaryCodesAreSentAndTheServerRefusalIsShown() {
        home()
        rule.openTile("Temporary Confirm")
        scan("MB600000002MM", "EX600000001MM")
        rule.waitForText("The code EX600000001MM is already active.")
        assertEquals("Can not Confirm this code", ShadowToast.getTextOfLatestToast())
        // Two codes were scanned but there was one activation call: both the toast and the
        // server's message appear, and the count shows only one code was sent.
        assertEquals(1, app.server.requests.count { it == "POST /api/mailbag/activate" })
    }
}
