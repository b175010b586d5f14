/*
 * Holds one branch record from the login response, covering its name, number, address parts and
 * postcode in two variants (fields ending _en and _mm), coordinates, Boolean service flags and
 * nested company, region, town and township objects; every property is nullable with no default,
 * so callers must pass each one and null-check before use.
 */
package com.za.epost.manager.domain.models.response.login

/**
 * As a data class, equality and hashCode compare all properties. Nested objects and their matching
 * ids, such as company and company_id, are set independently. Elements of agent_available_services
 * and phones are typed Any? and need casting before use.
 */
data class Branch(
    val address_en: String?,
    val address_mm: String?,
    val agent_available_services: List<Any?>?,
    val bank: Boolean?,
    val cod: Boolean?,
    val company: Company?,
    val company_id: Int?,
    val deleted: Boolean?,
    val domr: Boolean?,
    val emo: Boolean?,
    val express: Boolean?,
    val flight: Boolean?,
    val foreign_mail: Boolean?,
    val foreign_parcel: Boolean?,
    val id: Int?,
    val international_mail: Boolean?,
    val latitude: Double?,
    val locker_support: Boolean?,
    val log: List<Log?>?,
    val longitude: Double?,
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
    val region: Region?,
    val region_id: Int?,
    val self_deliver: Boolean?,
    val sms: Boolean?,
    val status: Boolean?,
    val street_en: String?,
    val street_mm: String?,
    val town: Town?,
    val town_id: Int?,
    val township: Township?,
    val township_id: Int?,
    val township_slug: String?,
    val type: String?
)
