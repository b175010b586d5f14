/*
 * Describes one country entry: codes, names, zone, flags and two amount-by-weight tables.
 */
package com.za.epost.manager.domain.models.response.countryList

data class Data(
    val active: Boolean,
    val alpha_2_code: String,
    val created_at: String,
    val deleted_by: Any,
    val emoji: String,
    val ems: List<Em>,
    val fp: FPModel,
    val fp_available: Boolean,
    val id: Int,
    val name: String,
    val name_en: String,
    val zone: String
)
