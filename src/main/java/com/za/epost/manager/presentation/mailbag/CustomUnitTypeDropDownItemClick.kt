/*
 * Item-click handler for the unit type drop-down. It reports the label through onClick, shows that
 * label as the selected text, and then collapses the menu by clearing expandedState.
 */
package com.za.epost.manager.presentation.mailbag

import androidx.compose.runtime.MutableState

@Suppress(
    names = ["ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE"]
)
internal class CustomUnitTypeDropDownItemClick(
    private val onClick: (String) -> Unit,
    private val label: String,
    private val selectedTextState: MutableState<String>,
    private val expandedState: MutableState<Boolean>
,
) : () -> Unit {
    override operator fun invoke() {
        onClick(label)
        selectedTextState.value = label
        expandedState.value = false
    }
}
