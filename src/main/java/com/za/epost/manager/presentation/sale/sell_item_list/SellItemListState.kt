/*
 * Holds one snapshot of the sale item screen: the loaded list, any error and whether a load is in
 * progress.
 */
package com.za.epost.manager.presentation.sale.sell_item_list

import com.za.epost.manager.common.AppError
import com.za.epost.manager.domain.models.response.stamp_list.SellItemList

data class SellItemListState(
    val sellItemList: SellItemList? = null,
    val appError: AppError? = null,
    val isLoading: Boolean = false
)
