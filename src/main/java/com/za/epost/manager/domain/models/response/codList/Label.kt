/*
 * Holds one labelled item: its accepting and destination branches, merchant, service and status
 * text, item type and tracking code. Every field is nullable.
 */
package com.za.epost.manager.domain.models.response.codList

data class Label(
    val accept_branch: AcceptBranch?,
    val accept_type: String?,
    val destination_branch: DestinationBranch?,
    val id: Int?,
    val include_products: String?,
    val merchant_id: Int?,
    val service_type: String?,
    val source_name: String?,
    val status: String?,
    val tracking_code: String?,
    val item_type:String?
)
