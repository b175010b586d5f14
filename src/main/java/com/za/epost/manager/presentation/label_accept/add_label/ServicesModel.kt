/*
 * Pairs a default-false insurance flag with a required type string.
 */
package com.za.epost.manager.presentation.label_accept.add_label

data class ServicesModel (
        val insurance_service: Boolean = false,
        val insurance_type: String
)
