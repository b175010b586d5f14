/*
 * Holds two non-null Boolean flags, cod_fee and shipping_fee.
 */
package com.za.epost.manager.domain.models.response.searchResponse

data class Payable(
    val cod_fee: Boolean,
    val shipping_fee: Boolean
)
