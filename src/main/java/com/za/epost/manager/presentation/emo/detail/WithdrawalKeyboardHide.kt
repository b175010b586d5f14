/*
 * Hides the software keyboard on a keyboard action; it does nothing if the controller is null and
 * ignores the scope.
 */
package com.za.epost.manager.presentation.emo.detail

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class WithdrawalKeyboardHide(private val keyboardController: SoftwareKeyboardController?) :
    (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        keyboardController?.hide()
    }

}
