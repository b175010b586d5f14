/*
 * Holds a nullable tracking code, empty by default, and a status flag that starts false.
 */
package com.za.epost.manager.presentation.mailbag.outbound.add_chaw

data class LabelTrackingCode (
    var trackingCode: String? = "",
    var status: Boolean = false
)
