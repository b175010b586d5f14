/*
 * Callback that writes false into the MutableState it receives, so composables reading that state
 * recompose with the dialog hidden.
 */
package com.za.epost.manager.presentation.label_accept.smart_envelope

import androidx.compose.runtime.MutableState

/**
 * Hides the example photo dialog.
 */
internal class HidePhotoDialogAction(
    private val show: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        show.value = false
    }
}
