/*
 * Unlike RequestInfo, carries a Header and merchant ids instead of Data.
 */
package com.za.epost.manager.domain.models.response.searchResponse

data class RequestInfoX(
    val header: Header,
    val ip: String,
    val merchant_id: String,
    val merchant_user_id: String,
    val uri: String
)
