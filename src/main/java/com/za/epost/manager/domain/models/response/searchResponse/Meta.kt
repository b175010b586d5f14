/*
 * Wraps a single non-null InternationalLabel as its only field.
 */
package com.za.epost.manager.domain.models.response.searchResponse

data class Meta(
    val international_label: InternationalLabel
)
