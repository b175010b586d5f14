/*
 * One page of an EMO list: records, paging links and metadata.
 */
package com.za.epost.manager.domain.models.response.emoList

/**
 * Every part is nullable, so check each before use.
 */
data class EmoList(
    val data: List<Data>?,
    val links: Links?,
    val meta: Meta?
)
