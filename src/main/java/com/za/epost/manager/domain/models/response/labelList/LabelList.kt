/*
 * Groups a list of Data items with Links and Meta; each may be null.
 */
package com.za.epost.manager.domain.models.response.labelList

data class LabelList(
    val data: List<Data>?,
    val links: Links?,
    val meta: Meta?
)
