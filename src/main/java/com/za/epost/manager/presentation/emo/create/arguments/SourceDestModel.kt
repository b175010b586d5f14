/*
 * Carries the same nine fields as SenderReceiverModel, but as a data class, so instances compare
 * by value.
 */
package com.za.epost.manager.presentation.emo.create.arguments

/**
 * copy() is shallow, so copies share the same phone list and branch objects.
 */
data class SourceDestModel(
    var name: String,
    var no: String,
    var street: String,
    var quarter: String,
    var phone: ArrayList<String>,
    var nrc: String,
    var branch: EMObranch,
    var township: EMOTownship,
    var location_info: String
)
