/*
 * Holds one integer insurance amount as an immutable value object.
 */
package com.za.epost.manager.presentation.label_accept.add_label

data class ServicesFeeModel (
        val insurance_amount: Int
)
