/*
 * Groups inputs for an international label calculation, with fees as a string list and the
 * destination country as an integer.
 */
package com.za.epost.manager.presentation.label_accept.add_label.arguments

data class CalculateInternationalLabelModel(
        var weight: Float,
        var service_type: String,
        var item_type: String,
        var accept_type: String,
        var services_fee: List<String>,
        var source_postcode: String,
        var destination_postcode: String,
        var destination_country: Int,
        var mobile: Boolean
)
