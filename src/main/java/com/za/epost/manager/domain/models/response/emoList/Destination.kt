package com.za.epost.manager.domain.models.response.emoList

/**
 * Holds recipient details, where phone is a list, so several numbers fit.
 */
data class Destination(
    val branch: Branch?,
    val name: String?,
    val nrc: String?,
    val phone: List<String>?,
    val pickup_at_po: Boolean?,
    val township: Township?
)
