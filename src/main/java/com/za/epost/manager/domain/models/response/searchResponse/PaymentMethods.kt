/*
 * Holds accept and deliver lists whose elements are untyped, declared Any.
 */
package com.za.epost.manager.domain.models.response.searchResponse

data class PaymentMethods(
    val accept: List<Any>,
    val deliver: List<Any>
)
