/*
 * Toggle for the drop-down: each call flips expandedState, so a closed menu opens and an open one
 * closes.
 */
package com.za.epost.manager.presentation.mailbag

import androidx.compose.runtime.MutableState

@Suppress(
    names = ["ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE"]
)
internal class CustomUnitTypeDropDownToggle(
    private val expandedState: MutableState<Boolean>
,
) : () -> Unit {
    override operator fun invoke() {
        val expanded: MutableState<Boolean> = expandedState
        expanded.value = !expanded.value
    }
}
