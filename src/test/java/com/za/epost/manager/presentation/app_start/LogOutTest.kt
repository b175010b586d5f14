/*
 * Launches MainActivity twice on the same backend replacement. The first launch signs in, taps Log
 * Out and waits for the login screen. The second launch must open straight on the login screen,
 * which shows the stored sign-in did not survive the restart. An empty compose rule is used
 * because ActivityScenario launches and closes each activity itself.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.za.epost.manager.AppTestRule
import com.za.epost.manager.MainActivity
import com.za.epost.manager.openTile
import com.za.epost.manager.signIn
import com.za.epost.manager.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The drawer's Log Out row; the second launch shows whether the stored auth is gone. */
@RunWith(RobolectricTestRunner::class)
class LogOutTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    @Test
    fun logOutClearsTheStoredAuthAndReturnsToLogin() {
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.signIn()
            rule.waitForText("Aye Aye Mon")
            rule.openTile("Log Out")
            rule.waitForText("Sign in to continue")
        }
        // A fresh launch opens on the login screen only if no stored sign-in is found.
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitForText("Sign in to continue")
        }
    }
}
