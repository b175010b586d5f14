/*
 * Drives MainActivity from launch through sign-in against the local backend that AppTestRule
 * starts. AppTestRule runs first (order 0) so that the server URL, permissions and first-run flag
 * are set before the compose rule launches the activity. StoredTokenTest launches the activity
 * twice, so the second launch sees what the first one stored.
 */
package com.za.epost.manager

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * firstRun = true leaves the first-run flag unsaved, so the launch takes the font-choosing
     * path.
     */
    @get:Rule(order = 0)
    val app = AppTestRule(firstRun = true)

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun firstRunChoosesTheFontThenSignsInToTheHomeDrawer() {
        rule.waitForText("Myanmar Unicode")
        rule.onNodeWithText("Myanmar Unicode").performClick()
        rule.onNodeWithText("Choose Font").performClick()
        // A wrong password must bring up the server's error, which is closed before the real
        // sign-in.
        rule.signIn(password = "wrong")
        rule.waitForText("These credentials do not match our records.")
        rule.onNodeWithText("OK").performClick()
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
        listOf("ကမာရွတ် စာတိုက်", "Pending Labels", "Mailbag Inbound", "COD Pending", "Daily Finance", "Weight Scale")
            .forEach { rule.waitForText(it) }
    }

    @Test
    fun anExpiredSessionGoesBackToLogin() {
        rule.waitForText("Myanmar Unicode")
        rule.onNodeWithText("Choose Font").performClick()
        rule.signIn()
        rule.waitForText("Aye Aye Mon")
        // The home screen's start lists are asked for with the old token first.
        rule.waitForStartLists(app)
        // This comes after the start lists are fetched, so the expired tokens meet the tile's
        // request rather than a start-list call.
        app.server.expireTokens()
        rule.openTile("Pending Labels")
        rule.waitForText("Unauthenticated.")
        rule.onNodeWithText("OK").performClick()
        rule.waitForText("Sign in to continue")
    }
}

@RunWith(RobolectricTestRunner::class)
class StoredTokenTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    @Test
    fun aStoredTokenOpensTheHomeScreenDirectly() {
        // use closes the first scenario, so the second launch starts from what the first one
        // stored.
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.signIn()
            rule.waitForText("Aye Aye Mon")
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitForText("Aye Aye Mon")
            // A single login request across both launches shows that the second launch reached
            // home with the stored token.
            assertEquals(1, app.server.requests.count { it == "POST /api/login" })
        }
    }
}
