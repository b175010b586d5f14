/*
 * Holds only an optional message, which is nullable, so an absent value stays null.
 */
package com.za.epost.manager.domain.models.response

data class ResponseCheckParcelLocker(
    val message: String?
)
