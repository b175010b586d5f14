/*
 * Wraps a single non-null RequestInfo as its only field.
 */
package com.za.epost.manager.domain.models.response.searchResponse

data class MetaX(
    val request_info: RequestInfo
)
