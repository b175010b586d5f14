/*
 * Holds per-service fee amounts; only insurance_amount is read-only after construction.
 */
package com.za.epost.manager.presentation.label_accept.add_label.arguments

data class ServicesFee(
        var sms_fee: Int,
        var pickup_service_fee: Int,
        var shipping_fee: Int,
        val insurance_amount: Int

)
