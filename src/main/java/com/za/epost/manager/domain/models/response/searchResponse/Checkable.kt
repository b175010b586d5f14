/*
 * Two Boolean flags from a search response, for cod_fee and shipping_fee.
 */
package com.za.epost.manager.domain.models.response.searchResponse

data class Checkable(
    val cod_fee: Boolean,
    val shipping_fee: Boolean
)
