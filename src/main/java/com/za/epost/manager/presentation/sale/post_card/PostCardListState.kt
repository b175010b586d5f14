/*
 * Immutable snapshot of the postcard list screen: the latest fetched page, an error, or a loading
 * flag.
 */
package com.za.epost.manager.presentation.sale.post_card

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.inventorySaleList.InventorySaleList

data class PostCardListState(
    val itemList : InventorySaleList? = null,
    val appError: AppError? = null,
    val isLoading: Boolean = false
)
