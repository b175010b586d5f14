/*
 * Tests the update check against the server's "apk_versions" table. One test adds a row for this
 * package with version "5.30" and expects a dialog showing the product name with the version and
 * the release date. Its OK button leads to a screen listing "MP Agent". The other test leaves the
 * table as seeded. It waits for the app's manifest request, then checks that no announcement
 * appeared.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.gson.JsonParser
import com.za.epost.manager.AppTestRule
import com.za.epost.manager.MainActivity
import com.za.epost.manager.signIn
import com.za.epost.manager.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The update manifest is read when the home screen starts; only a newer version is announced. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * This is the request line as the server records it in app.server.requests when the app
     * fetches this package's manifest.
     */
    private val manifest = "GET /apk_versions/com.za.epost.manager.json"

    @Test
    fun aNewerVersionIsAnnouncedAndLeadsToTheAppList() {
        // The row's product name and version form the dialog title "MP Officer 5.30", and its
        // release_date is shown as given.
        app.server.table("apk_versions").add(JsonParser.parseString("""{"package_name": "com.za.epost.manager",
            "product_name": "MP Officer", "version": "5.30", "release_date": "2024-07-01", "download_link": "x.apk"}"""))
        rule.signIn()
        rule.waitForText("MP Officer 5.30")
        rule.waitForText("2024-07-01")
        rule.onNodeWithText("OK").performClick()
        rule.waitForText("MP Agent")
    }

    @Test
    fun theVersionInServiceAnnouncesNothing() {
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
        // Idling the main looper inside the wait keeps the app running until the manifest request
        // is recorded.
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); manifest in app.server.requests }
        // The answer comes back on another thread; give it time to reach the screen.
        Thread.sleep(1000)
        rule.waitForIdle()
        // A substring match catches any title that starts with the product name, whatever version
        // follows it.
        rule.onNodeWithText("MP Officer", substring = true).assertDoesNotExist()
    }
}
