/*
 * Holds one mutable record of source and destination address fields, service and rating options,
 * weight, costs and ids, grouped as a single value with no behaviour beyond what a Kotlin data
 * class generates.
 */
package com.za.epost.manager.presentation.label_accept.add_label.arguments

/**
 * Every String property except tracking_code has no default and must be passed; ids and total_cost
 * default to 0, weight to 0f, flags to false and tracking_code to null. All properties are var, so
 * equals and hashCode change when a property changes.
 */
data class AgentCreateModel(
    var pickup_locker: Boolean = false,
    var accept_type: String,
    var destination_name : String,
    var location_id : Int = 0,
    var deliver_location_postcode : String,
    var destination_phone  : String,
    var deliver_branch_id : Int = 0,
    var pickup_at_po: Boolean = false,
    var with_smart_invoice: Boolean = false,
    var tracking_code: String? = null,
    var free_flight_fee: Boolean = false,
    var destination_no: String,
    var destination_street: String,
    var destination_quarter: String,
    var purchase_type: String,
    var item_type: String,
    var service_type: String,
    var services: String,
    var include_products: String,
    var rating_type: String,
    var weight: Float = 0f,
    var agent_id: Int = 0,
    var merchant_id: Int = 0,
    var creator_ip: String,
    var source_name: String,
    var source_phone: String,
    var source_no: String,
    var source_street: String,
    var source_quarter: String,
    var source_postcode: String,
    var destination_postcode: String,
    var services_fee: String,
    var company_id: Int = 0,
    var source_township: String,
    var source_town: String,
    var source_region: String,
    var destination_township: String,
    var destination_town: String,
    var destination_region: String,
    var total_cost: Int = 0,
)
