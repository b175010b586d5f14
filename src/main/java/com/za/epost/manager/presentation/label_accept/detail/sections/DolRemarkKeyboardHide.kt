/*
 * Keyboard-action callback that hides the software keyboard. When no controller is available
 * (null), the action does nothing.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlin.jvm.functions.Function1

class DolRemarkKeyboardHide(
    private val keyboardController: SoftwareKeyboardController?,
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(p1: KeyboardActionScope) {
        keyboardController?.hide()
    }
}
