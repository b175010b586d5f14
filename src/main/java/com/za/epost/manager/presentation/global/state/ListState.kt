/*
 * Holds string entries, a selected entry, error text and a clear flag, defaulting to empty and
 * false.
 */
package com.za.epost.manager.presentation.global.state

data class ListState(
    var list: List<String> = listOf(),
    var selectedItem: String = "",
    val error: String = "",
    val clear: Boolean = false
)
