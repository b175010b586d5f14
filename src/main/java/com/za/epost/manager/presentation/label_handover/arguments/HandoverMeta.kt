/*
 * Holds the handover receiver's name as its only field.
 */
package com.za.epost.manager.presentation.label_handover.arguments

data class HandoverMeta(
    val handover_receiver_name: String,
)
