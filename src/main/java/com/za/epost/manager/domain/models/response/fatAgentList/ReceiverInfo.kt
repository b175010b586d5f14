/*
 * Two nullable strings; image_path is kept as text with no checks here.
 */
package com.za.epost.manager.domain.models.response.fatAgentList

data class ReceiverInfo(
    val handover_receiver_name: String?,
    val image_path: String?
)
