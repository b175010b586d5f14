/*
 * Wraps an optional keyboard controller as a one-argument keyboard action that hides the soft
 * keyboard.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlin.jvm.internal.Lambda

internal class HideKeyboardAction(
    private val keyboardController: SoftwareKeyboardController?,
) : Lambda<Unit>(1),
    Function1<KeyboardActionScope, Unit> {
    /**
     * With a null controller the safe call skips, and the action does nothing.
     */
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        keyboardController?.hide()
    }

}
