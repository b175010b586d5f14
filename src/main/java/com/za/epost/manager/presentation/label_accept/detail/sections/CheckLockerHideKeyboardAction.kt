/*
 * Keyboard action callback that hides the software keyboard and ignores its scope. A null
 * controller makes it a no-op.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class CheckLockerHideKeyboardAction(
    private val keyboardController: SoftwareKeyboardController?
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        keyboardController?.hide()
    }
}
