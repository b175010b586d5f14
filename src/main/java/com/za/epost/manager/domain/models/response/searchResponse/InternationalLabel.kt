/*
 * Groups four label strings with one nested, non-null Instruction value.
 */
package com.za.epost.manager.domain.models.response.searchResponse

data class InternationalLabel(
    val category_type: String,
    val instruction: Instruction,
    val postcode: String,
    val tracking_type: String,
    val value: String
)
