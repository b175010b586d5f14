/*
 * Immutable screen state for the carton list: the last fetched page, any error, and a loading
 * flag.
 */
package com.za.epost.manager.presentation.sale.canton

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.inventorySaleList.InventorySaleList

data class CartonListState(
    val itemList: InventorySaleList? = null,
    val appError: AppError ?= null,
    val isLoading: Boolean = false
)
