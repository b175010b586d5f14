/*
 * Initializer that builds a new MutableState holding false on each call, so every caller gets its
 * own unchecked flag rather than a shared one.
 */
package com.za.epost.manager.presentation.mailbag

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

@Suppress(
    names = ["ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE"]
)
internal object ChawItemListSectionCheckedInitializer : () -> MutableState<Boolean> {
    override operator fun invoke(): MutableState<Boolean> = mutableStateOf<Boolean>(false)

}
