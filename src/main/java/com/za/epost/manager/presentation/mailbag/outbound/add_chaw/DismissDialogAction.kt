/*
 * Returns a handler that hides a dialog by setting its flag false.
 */
package com.za.epost.manager.presentation.mailbag.outbound.add_chaw

import androidx.compose.runtime.MutableState

internal fun DismissDialogAction(
    show: MutableState<Boolean>
) = { show.value = false }
