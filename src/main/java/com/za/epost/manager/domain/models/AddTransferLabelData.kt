/*
 * Holds a single tracking code under the snake_case name tracking_code.
 */
package com.za.epost.manager.domain.models

data class AddTransferLabelData(
    val tracking_code: String
)
