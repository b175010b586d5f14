/*
 * Holds nullable first, last and next strings; ForwardMailbagList carries one.
 */
package com.za.epost.manager.domain.models.response.forwardMailbagList

data class Links(
    val first: String?,
    val last: String?,
    val next: String?
)
