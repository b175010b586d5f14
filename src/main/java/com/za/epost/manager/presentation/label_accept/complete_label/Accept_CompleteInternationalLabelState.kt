/*
 * Holds the international list snapshot; the view model replaces it whole on each Resource
 * emission, so at most one field is set.
 */
package com.za.epost.manager.presentation.label_accept.complete_label

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.internationalLabelList.InternationalLabelList

data class Accept_CompleteInternationalLabelState(
    val labelList: InternationalLabelList? = null,
    val appError: AppError? = null,
    val isLoading: Boolean = false
)
