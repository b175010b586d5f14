/*
 * Describes one listed item with its nested Balance; price and item_id are String, unlike numeric
 * id.
 */
package com.za.epost.manager.domain.models.response.stamp_list

data class Data(
    val balance: Balance?,
    val description: String?,
    val favorite: Boolean?,
    val id: Int?,
    val image: String?,
    val item_id: String?,
    val item_name_en: String?,
    val item_name_mm: String?,
    val price: String?,
    val type: String?
)
