/*
 * Pairs one loaded sale item with the quantity chosen for the cart.
 */
package com.za.epost.manager.presentation.sale.sell_item_list

import com.za.epost.manager.domain.models.response.stamp_list.Data

data class CartItem(
    val data: Data,
    val count: Int
)
