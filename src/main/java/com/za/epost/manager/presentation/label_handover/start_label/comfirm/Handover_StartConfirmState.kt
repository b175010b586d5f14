/*
 * Snapshot of the handover confirm request: succeeded, failed with an error, or loading.
 */
package com.za.epost.manager.presentation.label_handover.start_label.comfirm

import com.za.epost.manager.common.AppError

data class Handover_StartConfirmState (
    val success: Boolean = false,
    val appError: AppError? = null,
    val isLoading: Boolean = false
)
