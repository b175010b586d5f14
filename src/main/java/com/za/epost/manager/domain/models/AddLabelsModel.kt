/*
 * Holds a transaction id and a tracking code, both non-null strings.
 */
package com.za.epost.manager.domain.models

data class AddLabelsModel(
    val transaction_id: String,
    val tracking_code: String
)
