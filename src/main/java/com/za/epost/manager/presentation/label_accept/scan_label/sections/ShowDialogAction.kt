package com.za.epost.manager.presentation.label_accept.scan_label.sections

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Ref

/** Sets the shared show flag to true. */
private class ShowDialogAction(
    private val show: Ref.ObjectRef<MutableState<Boolean>>,
) : Function0<Unit> {
    /**
     * Writes through the ref so every holder of the same MutableState sees the change and
     * recomposes.
     */
    override fun invoke() {
        show.element.value = true
    }
}
