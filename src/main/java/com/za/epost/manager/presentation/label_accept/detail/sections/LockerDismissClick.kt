/*
 * Click handler that only sets the shared show flag to false.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0

class LockerDismissClick(
    private val show: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        show.value = false
    }
}
