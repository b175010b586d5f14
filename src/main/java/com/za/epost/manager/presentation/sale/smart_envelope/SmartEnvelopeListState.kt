/*
 * Holds one snapshot of the smart envelope list screen: the latest page response, any error and a
 * loading flag.
 */
package com.za.epost.manager.presentation.sale.smart_envelope

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.inventorySaleList.InventorySaleList

data class SmartEnvelopeListState(
    val itemList: InventorySaleList? = null,
    val appError: AppError? = null,
    val isLoading: Boolean = false
)
