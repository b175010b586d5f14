/*
 * Text-change callback that stores each edit in remarkText, the draft that
 * RemarkDialogSubmitAction later copies into remark.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.runtime.MutableState

class RemarkDialogTextChangeAction(
    private val remarkText: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        remarkText.value = text
    }
}
