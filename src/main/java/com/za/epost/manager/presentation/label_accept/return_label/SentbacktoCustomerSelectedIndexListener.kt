/*
 * Writes each reported index into the held state and calls nothing else.
 */
package com.za.epost.manager.presentation.label_accept.return_label

import androidx.compose.runtime.MutableState

internal class SentbacktoCustomerSelectedIndexListener(
    private val selectedIndex: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        selectedIndex.value = index
    }
}
