package com.za.epost.manager.presentation.label_accept

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.test.ComposeTimeoutException
import com.za.epost.manager.AppTestRule
import com.za.epost.manager.openTile
import com.za.epost.manager.texts
import com.za.epost.manager.signIn
import com.za.epost.manager.waitForText
import org.robolectric.shadows.ShadowToast

/** A 320dp-wide phone: there a dialog with a text field settles under Robolectric. */
internal const val NARROW = "w320dp-h891dp"

/** Signs in and waits for the home drawer with this user's name. */
internal fun ComposeTestRule.signInAs(name: String, phone: String = "09420000001") {
    signIn(phone = phone)
    waitForText(name)
}

/** Opens a list by its drawer tile and taps the row of this tracking code; waits for its detail. */
internal fun ComposeTestRule.openLabelFrom(tile: String, code: String, tileIndex: Int = 0) {
    openTile(tile, tileIndex)
    waitForText(code)
    onNodeWithText(code).performClick()
    waitForText("ပို့ဆောင်မှုစနစ်")
}

/** Taps a button of the label detail, scrolling to it first. */
internal fun ComposeTestRule.tapButton(title: String) {
    waitForText(title)
    onNodeWithText(title).performScrollTo().performClick()
    waitForIdle()
}

/** Draws a stroke across the signature pad under its hint text. */
internal fun ComposeTestRule.signThePad(hint: String = "Receiver's signature") {
    onAllNodes(hasText(hint)).onLast().performTouchInput { swipe(centerLeft, centerRight, 300) }
    waitForIdle()
}

/** Waits until the app has shown this toast. */
internal fun ComposeTestRule.waitForToast(text: String) {
    waitUntil(10_000) { ShadowToast.showedToast(text) }
}

/** Waits until the server holds what the action should have left; on timeout says what the app called. */
internal fun ComposeTestRule.waitForServer(app: AppTestRule, what: String, condition: () -> Boolean) {
    try {
        // The pause lets the server's thread take the lock between the checks.
        waitUntil(10_000) { Thread.sleep(20); synchronized(app.server) { condition() } }
    } catch (e: ComposeTimeoutException) {
        throw AssertionError("$what: not so; the app called ${app.server.requests}; the screen shows ${texts()}")
    }
}
