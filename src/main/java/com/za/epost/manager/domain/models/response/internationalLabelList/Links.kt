/*
 * Holds first, last and next as String, while prev is typed Any.
 */
package com.za.epost.manager.domain.models.response.internationalLabelList

data class Links(
    val first: String,
    val last: String,
    val next: String,
    val prev: Any
)
