/*
 * Holds nullable handover_receiver_name and image_path strings, either of which may be absent.
 */
package com.za.epost.manager.domain.models.response.handoverStartDetailData

data class ReceiverInfo(
    val handover_receiver_name: String?,
    val image_path: String?
)
