/*
 * Holds a branch's id, two name fields, postcode, status and type; no field is nullable.
 */
package com.za.epost.manager.domain.models.response.forward

data class CurrentBranch(
    val id: Int,
    val name_en: String,
    val name_mm: String,
    val postcode: String,
    val status: Boolean,
    val type: String
)
