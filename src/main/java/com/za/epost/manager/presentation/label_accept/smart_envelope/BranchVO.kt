package com.za.epost.manager.presentation.label_accept.smart_envelope

/**
 * Holds one branch's details; id, flight and express_check have no defaults and must be supplied.
 */
data class BranchVO(
    val name: String = "",
    val id: Int,
    val type: String = "",
    val location_info_mm: String = "",
    val postcode: String = "",
    val flight: Boolean,
    val express_check: Boolean
)
