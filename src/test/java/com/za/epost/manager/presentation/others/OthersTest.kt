/*
 * Tests the announcements, post offices, PO box, about and app list screens, each starting from
 * the signed-in home screen. The device's GPS position is set through Robolectric's location
 * shadow, and map directions are checked by reading the intents the app started. Some content is
 * shown in plain Android views rather than Compose nodes, such as an announcement's body and the
 * download page. Those views are found by walking the activity's view tree on the UI thread.
 */
package com.za.epost.manager.presentation.others

import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OthersTest {
    /**
     * Order 0 makes this the outer rule, so its setup runs before the activity launches and its
     * teardown runs after the activity closes.
     */
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /** The device's GPS reports this position. */
    private fun fix(lat: Double, lng: Double) {
        // The shadow delivers the fix to whatever listens on the GPS provider.
        val locations = rule.activity.getSystemService(LocationManager::class.java)
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng })
        // Lets the app handle the new position before the test goes on.
        rule.waitForIdle()
    }

    /** The texts the Android views (not Compose nodes) of the screen show. */
    private fun viewTexts(): List<String> {
        // View fields must be read on the main thread, so the result is passed out through a
        // captured variable.
        var texts = emptyList<String>()
        rule.runOnUiThread { texts = find<TextView>(rule.activity.window.decorView).map { it.text.toString() } }
        return texts
    }

    /**
     * Depth-first walk that puts each parent before its children and includes v itself.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty())

    /**
     * The reified type lets filterIsInstance check the class at runtime.
     */
    private inline fun <reified T : View> find(v: View): List<T> = views(v).filterIsInstance<T>()

    /** The address of the last map view the app started. */
    private fun startedView(): String? {
        val started = shadowOf(rule.activity.application)
        // nextStartedActivity takes intents off the queue until it returns null, and the last VIEW
        // intent wins. The result is null if the app started none.
        return generateSequence { started.nextStartedActivity }.lastOrNull { it.action == android.content.Intent.ACTION_VIEW }?.dataString
    }

    /** Taps Location on the detail: with the device at 16.8,96.15 the app starts directions to this place. */
    private fun assertDirectionsTo(place: String) {
        rule.onNodeWithText("Location").performClick()
        rule.waitForIdle()
        // The fix comes after the tap, so the start address in the link is this position and not
        // one set earlier in the test.
        fix(16.8, 96.15)
        assertEquals("http://maps.google.com/maps?saddr=16.8,96.15&daddr=$place", startedView())
    }

    private fun home() {
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
    }

    @Test
    fun announcementsAreListedAndOpenedAsRead() {
        home()
        rule.openTile("Announcements")
        rule.waitForText("New smart envelope prices")
        rule.waitForText("Counter hours on Full Moon Day of Kason")
        rule.onNodeWithText("New smart envelope prices").performClick()
        rule.waitForText("Myanma Posts Head Office")
        // The body is a TextView, so it is polled through viewTexts. The looper is idled on each
        // poll so that posted view work can run.
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); "Smart envelope letter prices change to 2,000 Ks from 1 June." in viewTexts().joinToString() }
        // Opening the announcement is expected to record 7 as the first entry of that record's
        // check array.
        assertEquals(7, app.server.find("announcements", "id", 2)!!.getAsJsonArray("check")[0].asInt)
    }

    @Test
    fun anAnnouncementWithdrawnMeanwhileShowsTheServerError() {
        home()
        rule.openTile("Announcements")
        rule.waitForText("New smart envelope prices")
        // The record is removed after the list has loaded, so only the detail request misses it
        // and the app shows the server's error text.
        app.server.table("announcements").remove(app.server.find("announcements", "id", 2))
        rule.onNodeWithText("New smart envelope prices").performClick()
        rule.waitForText("Announcement not found.")
    }

    @Test
    fun postOfficesAreListedAndLeadTheWayFromWhereTheDeviceIs() {
        home()
        rule.openTile("Post Offices")
        rule.waitForText("ကမာရွတ် စာတိုက်[ 11041]")
        rule.waitForText("လှိုင် စာတိုက်[ 11051]")
        rule.onNodeWithText("ကမာရွတ် စာတိုက်[ 11041]").performClick()
        rule.waitForText("ကမာရွတ်မြို့နယ်၊ ရန်ကုန်")
        assertDirectionsTo("16.8237,96.1296")
    }

    @Test
    fun theNearestPoBoxIsFoundAndLeadsTheWayFromWhereTheDeviceIs() {
        home()
        // The position is set before opening the screen so that the nearest-box search has one.
        // About 0.0003° of latitude and 0.0003° of longitude from the box is roughly 46 m, which
        // is shown as 0.05 km.
        fix(16.8300, 96.1350)
        rule.openTile("PO Box")
        rule.waitForText("PB-11041-02")
        rule.waitForText("0.05 km")
        rule.onNodeWithText("PB-11041-02").performClick()
        rule.waitForText("ရန်ကုန်တက္ကသိုလ် ဂိတ်ကြီး")
        // assertDirectionsTo moves the device to 16.8,96.15 first, so the start of the route
        // differs from the search position.
        assertDirectionsTo("16.8297,96.1353")
    }

    @Test
    fun aboutThisAppShowsTheVersion() {
        home()
        rule.openTile("About App")
        rule.waitForText("Myanmar Post Officer")
        rule.waitForText("MP Officer version ၅.၂၈ for post office staff.")
    }

    @Test
    fun companyAppsAreListedWithUpdateForThisApp() {
        home()
        rule.openTile("App List")
        rule.waitForText("MP Agent")
        rule.waitForText("UPDATE")
        rule.waitForText("INSTALL")
        rule.onNodeWithText("INSTALL").performClick()
        rule.waitForText("DOWNLOADING")
        var web: WebView? = null
        // single() fails if the install tap opened no WebView or more than one.
        rule.runOnUiThread { web = find<WebView>(rule.activity.window.decorView).single() }
        assertEquals("market://details?id=com.za.epost.agent", shadowOf(web).lastLoadedUrl)
    }
}
