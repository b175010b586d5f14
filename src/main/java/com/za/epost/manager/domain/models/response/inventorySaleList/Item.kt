/*
 * Describes one sale line item, whose price is held as a String rather than a number.
 */
package com.za.epost.manager.domain.models.response.inventorySaleList

data class Item(
    val count: Int?,
    val description: String?,
    val item_id: String?,
    val item_name_en: String?,
    val item_name_mm: String?,
    val price: String?,
    val type: String?
)
