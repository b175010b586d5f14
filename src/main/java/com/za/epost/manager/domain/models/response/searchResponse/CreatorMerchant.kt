/*
 * Creator merchant record: integer id and name, with untyped business_name and merchant_id.
 */
package com.za.epost.manager.domain.models.response.searchResponse

data class CreatorMerchant(
    val business_name: Any,
    val id: Int,
    val merchant_id: Any,
    val name: String
)
