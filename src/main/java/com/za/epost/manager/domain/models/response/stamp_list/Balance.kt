/*
 * Stock balance record for an item; every field is nullable, so callers must null-check each.
 */
package com.za.epost.manager.domain.models.response.stamp_list

data class Balance(
    val child_quantity: Int?,
    val created_at: String?,
    val deleted_at: Any?,
    val id: Int?,
    val item_id: Int?,
    val level: String?,
    val owner_id: Int?,
    val quantity: Int?,
    val updated_at: String?
)
