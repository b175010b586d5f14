/*
 * Holds a nullable list of possibly null Data entries, plus links and meta.
 */
package com.za.epost.manager.domain.models.response.fatAgentList

data class FatAgentList(
    val data: List<Data?>?,
    val links: Links?,
    val meta: Meta?

)
