/*
 * Pairs a tracking label with a mutable inclusion flag, false by default.
 */
package com.za.epost.manager.presentation.mailbag

data class MailbagItem(
    val tracking_label: String,
    var isIncluded: Boolean = false
)
