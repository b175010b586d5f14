/*
 * Holds one label record from a search result as an immutable value: sender and recipient address
 * and phone details, status, timestamps, cost, weight and nested service data, with every field
 * nullable so absent values stay null.
 */
package com.za.epost.manager.domain.models.response.searchResult

/**
 * As a data class, equals, hashCode, toString and copy use every listed property; created_at,
 * updated_at, financial_date, total_cost and weight are Strings, so callers must parse them before
 * ordering or arithmetic.
 */
data class Label(
    val accept_branch_id: Int?,
    val accept_type: String?,
    val company_id: Int?,
    val created_at: String?,
    val creator_id: Int?,
    val creator_ip: String?,
    val creator_type: String?,
    val deliver_branch_id: Int?,
    val destination_name: String?,
    val destination_phone: List<String>?,
    val destination_postcode: String?,
    val destination_region: String?,
    val destination_town: String?,
    val destination_township: String?,
    val financial_date: String?,
    val id: Int?,
    val include_products: String?,
    val item_type: String?,
    val label_id: String?,
    val merchant_id: Int?,
    val missing: Boolean?,
    val pickup_at_parcel_locker: Boolean?,
    val pickup_at_po: Boolean?,
    val purchase_type: String?,
    val quantity: Int?,
    val rating_type: String?,
    val resend_request: Boolean?,
    val service_type: String?,
    val services: ServicesX?,
    val services_fee: ServicesFeeX?,
    val source_name: String?,
    val source_no: String?,
    val source_phone: List<String>?,
    val source_postcode: String?,
    val source_region: String?,
    val source_street: String?,
    val source_town: String?,
    val source_township: String?,
    val status: String?,
    val total_cost: String?,
    val tracking_code: String?,
    val updated_at: String?,
    val weight: String?
)
