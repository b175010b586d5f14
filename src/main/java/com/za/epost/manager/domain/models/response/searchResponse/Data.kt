/*
 * Holds one search result as read-only values: sender fields, recipient fields, shipment details
 * and a nested RequestInfoX, with data-class equality comparing every field.
 */
package com.za.epost.manager.domain.models.response.searchResponse

/**
 * Every property is a non-null String except request_info, so quantity, weight, value and
 * total_cost must be parsed before any arithmetic; `class` needs backticks because it is a Kotlin
 * keyword.
 */
data class Data(
    val accept_township: String,
    val category_type: String,
    val `class`: String,
    val creator_type: String,
    val destination_address: String,
    val destination_city: String,
    val destination_country: String,
    val destination_country_id: String,
    val destination_email: String,
    val destination_fax: String,
    val destination_forename: String,
    val destination_name: String,
    val destination_phones: String,
    val destination_postcode: String,
    val destination_sub_entity: String,
    val destination_zip_code: String,
    val instruction_type: String,
    val item_type: String,
    val merchant_id: String,
    val quantity: String,
    val request_info: RequestInfoX,
    val service_type: String,
    val source_address: String,
    val source_name: String,
    val source_phones: String,
    val source_township: String,
    val total_cost: String,
    val tracking_type: String,
    val value: String,
    val weight: String
)
