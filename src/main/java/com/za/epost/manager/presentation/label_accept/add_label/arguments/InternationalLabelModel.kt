/*
 * Holds one international label's sender details, shipment attributes such as service, weight,
 * cost, quantity and tracking, and recipient details in a single mutable value.
 */
package com.za.epost.manager.presentation.label_accept.add_label.arguments

/**
 * None of the 31 properties has a default, so each must be passed on construction. Equality,
 * hashCode and copy cover all of them, and because every property is a var, changing one after the
 * object is used as a map key changes its hash. No value is checked here, including dates, weight
 * and cost.
 */
data class InternationalLabelModel(
    var source_name: String,
    var source_phone: String,
    var source_township: String,
    var source_address: String,
    var service_type: String,
    var type: String,
    var weight: Float,
    var class_handling: String,
    var lodging_date: String,
    var total_cost: Int,
    var include_products: String,
    var quantity: Int,
    var category_type: String,
    var instruction_type: String,
    var priority_type: String,
    var tracking_code: String,
    var tracking_type: Boolean,
    var destination_branch: String,
    var destination_name: String,
    var destination_forename: String,
    var destination_address: String,
    var destination_email: String,
    var destination_country: String,
    var destination_country_id: Int,
    var destination_sub_entity: String,
    var destination_zip_code: String,
    var destination_city: String,
    var destination_phones: String,
    var destination_fax: String,
    var destination_postcode: String,
    var value: String
)
