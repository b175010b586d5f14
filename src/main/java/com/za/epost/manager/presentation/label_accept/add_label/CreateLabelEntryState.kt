/*
 * Reports whether a label entry succeeded, with an optional error and a loading flag; success
 * alone is a var.
 */
package com.za.epost.manager.presentation.label_accept.add_label

import com.za.epost.manager.common.AppError

data class CreateLabelEntryState(
    var success: Boolean = false,
    val appError: AppError? = null,
    val isLoading: Boolean = false,
)
