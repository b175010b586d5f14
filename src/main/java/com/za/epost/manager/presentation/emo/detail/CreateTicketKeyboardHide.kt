/*
 * Keyboard action handler that hides the software keyboard; the scope argument is ignored, and
 * nothing happens when the controller is null.
 */
package com.za.epost.manager.presentation.emo.detail

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class CreateTicketKeyboardHide(private val keyboardController: SoftwareKeyboardController?) :
    (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        keyboardController?.hide()
    }

}
