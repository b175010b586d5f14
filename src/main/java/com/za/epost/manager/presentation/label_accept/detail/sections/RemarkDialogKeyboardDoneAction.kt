/*
 * Keyboard Done action for the remark field that hides the soft keyboard. The scope argument is
 * ignored, and a null controller makes the call do nothing.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

class RemarkDialogKeyboardDoneAction(
    private val keyboardController: SoftwareKeyboardController?,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        keyboardController?.hide()
    }
}
