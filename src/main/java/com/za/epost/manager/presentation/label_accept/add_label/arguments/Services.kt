/*
 * Collects a label's service choices, including SMS phone numbers and insurance; as a non-data
 * class it compares by identity.
 */
package com.za.epost.manager.presentation.label_accept.add_label.arguments

class Services(
        var pickup_service: Boolean,
        var sms: Boolean,
        var phones: ArrayList<String>,
        var shipping: Boolean,
        var ops: Boolean,
        var stamped: Boolean,
        val insurance_service: Boolean = false,
        val insurance_type: String

)
