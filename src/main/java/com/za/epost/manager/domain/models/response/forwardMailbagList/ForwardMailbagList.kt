/*
 * Wraps a nullable Data list, whose entries may be null too, with Links and Meta.
 */
package com.za.epost.manager.domain.models.response.forwardMailbagList

data class ForwardMailbagList(
    val data: List<Data?>?,
    val links: Links?,
    val meta: Meta?
)
