/*
 * Dismiss handler that sets checkShow to false, hiding whatever dialog that flag controls; nothing
 * else changes.
 */
package com.za.epost.manager.presentation.mailbag

import androidx.compose.runtime.MutableState

@Suppress(
    names = ["ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE"]
)
internal class CheckItemErrorDismiss(
    private val checkShow: MutableState<Boolean>
,
) : () -> Unit {
    override operator fun invoke() {
        checkShow.value = false
    }
}
