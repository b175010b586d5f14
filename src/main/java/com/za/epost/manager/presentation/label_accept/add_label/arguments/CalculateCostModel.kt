/*
 * Groups mutable inputs for a cost calculation: service, weight, postcodes, item and accept types,
 * a fee string and two flags.
 */
package com.za.epost.manager.presentation.label_accept.add_label.arguments

data class CalculateCostModel(
        var service_type: String,
        var weight: Float,
        var source_postcode: String,
        var destination_postcode: String,
        var item_type: String,
        var accept_type: String,
        var services_fee:String,
        var free_flight_fee: Boolean,
        var pickupls: Boolean
)
