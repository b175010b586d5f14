/*
 * Holds nullable address, contact and identity fields, plus a BranchX and a TownshipX.
 */
package com.za.epost.manager.domain.models.response.emoList

/**
 * It has the same fields as SenderReceiverModel except location_info.
 */
data class Source(
    val branch: BranchX?,
    val name: String?,
    val no: String?,
    val nrc: String?,
    val phone: List<String>?,
    val quarter: String?,
    val street: String?,
    val township: TownshipX?
)
