/*
 * Remark in a search result, tied to its target by remarkable_id and remarkable_type; timestamps
 * stay plain strings.
 */
package com.za.epost.manager.domain.models.response.searchResult

data class Remark(
    val author: Author?,
    val author_id: Int?,
    val created_at: String?,
    val id: Int?,
    val remark: String?,
    val remarkable_id: Int?,
    val remarkable_type: String?,
    val updated_at: String?
)
