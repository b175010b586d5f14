/*
 * Holds the mail bag tracking code from a create response; it is nullable.
 */
package com.za.epost.manager.domain.models.request.login

data class MailBagCreateResponse(
    val mailbag_tracking_code : String?
)
