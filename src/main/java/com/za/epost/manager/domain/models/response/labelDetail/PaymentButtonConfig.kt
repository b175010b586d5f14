/*
 * Two nullable lists, one of Accept items and one of Deliver items from this package.
 */
package com.za.epost.manager.domain.models.response.labelDetail

data class PaymentButtonConfig(
    val accept: List<Accept>?,
    val deliver: List<Deliver>?
)
