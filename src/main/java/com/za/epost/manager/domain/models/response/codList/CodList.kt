/*
 * Groups a list of Data entries with links and meta, each left null when absent.
 */
package com.za.epost.manager.domain.models.response.codList

data class CodList(
    val data: List<Data>?,
    val links: Links?,
    val meta: Meta?
)
