/*
 * Launches MainActivity by hand through ActivityScenario, because the empty compose rule starts no
 * activity, and checks that refused sign-ins leave the app on its sign-in screen with no call and
 * no stored session.
 */
package com.za.epost.manager.presentation.login

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.za.epost.manager.AppTestRule
import com.za.epost.manager.MainActivity
import com.za.epost.manager.signIn
import com.za.epost.manager.waitForText
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign-ins the login screen refuses; the second launch shows whether anything was stored. */
@RunWith(RobolectricTestRunner::class)
class LoginRefusedTest {
    @get:Rule(order = 0)
    val app = AppTestRule()

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    @Test
    fun aPostmanIsNotAllowedAndNothingIsStored() {
        ActivityScenario.launch(MainActivity::class.java).use {
            // The phone number of a postman account, which this app refuses.
            rule.signIn(phone = "09420000002")
            rule.waitForText("ဤ အပ်ပလီကေးရှင်းအား အသုံးပြုခွင့် မရှိပါ")
            rule.onNodeWithText("OK").performClick()
            rule.waitForText("Sign in to continue")
            rule.onNodeWithText("ဤ အပ်ပလီကေးရှင်းအား အသုံးပြုခွင့် မရှိပါ").assertDoesNotExist()
        }
        // A fresh launch comes back to the sign-in screen and shows no user name, so nothing from
        // the refused sign-in survived.
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitForText("Sign in to continue")
            rule.onNodeWithText("Ko Min").assertDoesNotExist()
        }
    }

    @Test
    fun blankCredentialsAreRefusedWithoutACall() {
        ActivityScenario.launch(MainActivity::class.java).use {
            // A phone of one space counts as blank, and both messages show together.
            rule.signIn(phone = " ", password = "")
            rule.waitForText("Please Enter your email!")
            rule.waitForText("Please Enter your password!")
            assertFalse("POST /api/login" in app.server.requests)
        }
    }
}
