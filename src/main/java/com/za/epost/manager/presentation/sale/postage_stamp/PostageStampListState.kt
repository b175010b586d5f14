/*
 * Holds one snapshot of the postage stamp screen: the fetched page, an error, or a loading flag.
 */
package com.za.epost.manager.presentation.sale.postage_stamp

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.inventorySaleList.InventorySaleList

data class PostageStampListState(
    val itemList: InventorySaleList? = null,
    val appError: AppError? = null,
    val isLoading: Boolean = false,
)
