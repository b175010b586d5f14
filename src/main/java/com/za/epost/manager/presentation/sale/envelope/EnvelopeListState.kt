/*
 * Immutable snapshot of the envelope list screen: loaded sale list, error, or loading flag, all
 * empty by default.
 */
package com.za.epost.manager.presentation.sale.envelope

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.inventorySaleList.InventorySaleList

data class EnvelopeListState(
    val itemList: InventorySaleList? = null,
    val appError: AppError? = null,
    val isLoading: Boolean = false
)
