package com.za.epost.manager.domain.models.response

// Success data class
data class MailBagCreateResponse(
    val mailbag_tracking_code: String?,
)
