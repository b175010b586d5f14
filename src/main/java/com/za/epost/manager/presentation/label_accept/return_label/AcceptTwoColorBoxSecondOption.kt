/*
 * Sets the held selected index to 1 before passing 1 to onChange, so the callback already sees the
 * new state.
 */
package com.za.epost.manager.presentation.label_accept.return_label

import androidx.compose.runtime.MutableState

internal class AcceptTwoColorBoxSecondOption(
    private val selectedIndex: MutableState<Int>,
    private val onChange: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        selectedIndex.value = 1
        onChange(1)
    }
}
