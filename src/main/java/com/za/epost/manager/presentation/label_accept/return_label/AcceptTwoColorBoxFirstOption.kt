/*
 * Sets the held selected index to 0 before passing 0 to onChange, so the callback already sees the
 * new state.
 */
package com.za.epost.manager.presentation.label_accept.return_label

import androidx.compose.runtime.MutableState

internal class AcceptTwoColorBoxFirstOption(
    private val selectedIndex: MutableState<Int>,
    private val onChange: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        selectedIndex.value = 0
        onChange(0)
    }
}
