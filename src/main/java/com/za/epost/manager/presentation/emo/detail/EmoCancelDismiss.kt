/*
 * Closes the cancel dialog by clearing the shared show flag.
 */
package com.za.epost.manager.presentation.emo.detail

import androidx.compose.runtime.MutableState

internal class EmoCancelDismiss(private val show: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        show.value = false
    }

}
