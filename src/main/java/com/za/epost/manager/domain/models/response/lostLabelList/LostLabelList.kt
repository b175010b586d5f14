package com.za.epost.manager.domain.models.response.lostLabelList

/**
 * Both the list and its elements are nullable, so a null list or null entries must be handled.
 */
data class LostLabelList(
    val data: List<Data?>?
)
