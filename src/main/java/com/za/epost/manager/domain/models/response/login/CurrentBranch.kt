/*
 * Holds one branch as carried in the login response: its identity, address text in two language
 * variants, coordinates, service flags and nested company, pivot and log data, with every property
 * nullable.
 */
package com.za.epost.manager.domain.models.response.login

/**
 * As a data class, equality compares every property, including the nested company, log and pivot
 * values. Boolean flags can be null as well as false, so callers must choose how to treat null.
 * Latitude and longitude are strings that need parsing before numeric use, and phones and
 * agent_available_services hold untyped elements.
 */
data class CurrentBranch(
    val agent_available_services: List<Any>?,
    val bank: Boolean?,
    val cod: Boolean?,
    val company: CompanyXX?,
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
    val log: List<LogX>?,
    val longitude: String?,
    val mobile_money: Boolean?,
    val moeny_order: Boolean?,
    val name_en: String?,
    val name_mm: String?,
    val no_en: String?,
    val no_mm: String?,
    val old_postcode: String?,
    val phones: List<Any>?,
    val pivot: Pivot?,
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
