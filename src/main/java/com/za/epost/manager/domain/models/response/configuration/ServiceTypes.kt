/*
 * Pairs a Merchant value with a MyanmarPost value; both properties are required and non-null.
 */
package com.za.epost.manager.domain.models.response.configuration

data class ServiceTypes(
    val merchant: Merchant,
    val myanmar_post: MyanmarPost
)
