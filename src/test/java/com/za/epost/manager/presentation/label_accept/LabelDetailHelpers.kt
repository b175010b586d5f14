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
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import com.za.epost.manager.AppTestRule
import com.za.epost.manager.DialogDriver
import com.za.epost.manager.inDialog
import com.za.epost.manager.openTile
import com.za.epost.manager.texts
import com.za.epost.manager.signIn
import com.za.epost.manager.waitForText
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Signs in and waits for the home drawer with this user's name. */
internal fun ComposeTestRule.signInAs(name: String, phone: String = "09420000001") {
    // The phone number selects the user, so name and phone must belong together.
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
    // The button may lie below the fold, so it is scrolled to first.
    onNodeWithText(title).performScrollTo().performClick()
    waitForIdle()
}

/** Draws a stroke across the signature pad under its hint text. */
internal fun ComposeTestRule.signThePad(hint: String = "Receiver's signature") {
    // Signing takes a user a while: the screen's own loads (the label it submits) land first.
    repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
    waitForIdle()
    // The hint can appear more than once, and the last match is taken; the swipe crosses its
    // middle from left to right over 300 ms.
    onAllNodes(hasText(hint)).onLast().performTouchInput { swipe(centerLeft, centerRight, 300) }
    waitForIdle()
}

/** Waits until the app has shown this toast. */
internal fun ComposeTestRule.waitForToast(text: String) {
    // ShadowToast keeps every toast shown, so a toast that has already gone still matches.
    waitUntil(30_000) { ShadowLooper.idleMainLooper(); ShadowToast.showedToast(text) }
}

/** The text field of the screen (not of the drawer, which lies off screen to the left). */
internal fun ComposeTestRule.shownField(index: Int = 0) =
    onAllNodes(hasSetTextAction() and SemanticsMatcher("on screen") { it.boundsInRoot.left >= 0f })[index]

/** Taps a button of the label detail that opens a dialog with a text field, and works that dialog. */
internal fun ComposeTestRule.inDialogOf(button: String, block: DialogDriver.() -> Unit) {
    waitForText(button)
    // The scroll happens outside inDialog, so the action it runs is only the click that opens the
    // dialog.
    onNodeWithText(button).performScrollTo()
    inDialog({ onNodeWithText(button).performClick() }, block)
}

/** Taps the item with this text in the popup (a dropdown menu) shown over a dialog. */
internal fun DialogDriver.clickInPopup(text: String) {
    @Suppress("UNCHECKED_CAST")
    val views = Class.forName("android.view.WindowManagerGlobal").let { c ->
        c.getDeclaredField("mViews").apply { isAccessible = true }.get(c.getMethod("getInstance").invoke(null)) as List<View>
    }
    // Views are searched newest first, so the popup over the dialog is found before the dialog or
    // activity.
    val node = views.reversed().firstNotNullOf { v -> v.composeRoot()?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = true)
        ?.firstOrNull { SemanticsActions.OnClick in it.config && text in it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text }.orEmpty() } }
    // The click action is called directly, with no touch input.
    node.config[SemanticsActions.OnClick].action!!()
    frames()
}

/** Types into the dialog's text field with this index after focusing it (fields that take input only when focused). */
internal fun DialogDriver.typeFocused(text: String, field: Int) {
    frames()
    val node = ShadowDialog.getLatestDialog().window!!.decorView.composeRoot()!!.semanticsOwner
        .getAllSemanticsNodes(mergingEnabled = true).filter { SemanticsActions.SetText in it.config }[field]
    // The field takes input only while focused, so focus is requested and a frame is let run
    // before the text is set.
    node.config[SemanticsActions.RequestFocus].action!!()
    frames()
    node.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    frames()
}

/**
 * This is a depth-first search for the first compose root under this view.
 */
private fun View.composeRoot(): RootForTest? = this as? RootForTest
    ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).composeRoot() } }

