/*
 * Two nullable strings named accept and deliver, kept as raw text.
 */
package com.za.epost.manager.domain.models.response.labelDetail

data class TimeRequest(
    val accept: String?,
    val deliver: String?
)
