package com.za.epost.manager.domain.models.response.deadMailList

/**
 * Every property is nullable, including each Boolean flag, so callers must tell null apart from
 * false and handle a missing id. Latitude and longitude are kept as strings and need parsing
 * before use. The two lists hold untyped Any? elements. Equality and copy() cover all of the
 * properties the class declares.
 */
data class SourceBranch(
    val agent_available_services: List<Any?>?,
    val bank: Boolean?,
    val cod: Boolean?,
    val company_id: Int?,
    val created_at: String?,
    val domr: Boolean?,
    val emo: Boolean?,
    val express: Boolean?,
    val flight: Boolean?,
    val foreign_mail: Boolean?,
    val foreign_parcel: Boolean?,
    val id: Int?,
    val international_mail: Boolean?,
    val latitude: String?,
    val locker_support: Boolean?,
    val longitude: String?,
    val mobile_money: Boolean?,
    val moeny_order: Boolean?,
    val name_en: String?,
    val name_mm: String?,
    val no_en: String?,
    val no_mm: String?,
    val old_postcode: String?,
    val phones: List<Any?>?,
    val postcode: String?,
    val private_mode: Boolean?,
    val quarter_en: String?,
    val quarter_mm: String?,
    val region_id: Int?,
    val sms: Boolean?,
    val status: Boolean?,
    val street_en: String?,
    val street_mm: String?,
    val sub_region: String?,
    val town_id: Int?,
    val township_id: Int?,
    val township_slug: String?,
    val updated_at: String?
)
