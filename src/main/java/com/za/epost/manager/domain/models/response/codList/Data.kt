/*
 * Holds one list entry with nullable values. Unlike CODParcel it has paid_type but no type or
 * origin, and its label is a Label.
 */
package com.za.epost.manager.domain.models.response.codList

data class Data(
    val actual_amount: String?,
    val cod_code: String?,
    val created_at: String?,
    val customer_name: String?,
    val destination: String?,
    val id: Int?,
    val label: Label?,
    val label_id: Int?,
    val send_amount: String?,
    val sent_at: String?,
    val status: String?,
    val tracking_code: String?,
    val paid_type: String?
)
