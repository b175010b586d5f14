/*
 * Groups a Data value, a HeaderX and the ip and uri strings.
 */
package com.za.epost.manager.domain.models.response.searchResponse

data class RequestInfo(
    val data: Data,
    val header: HeaderX,
    val ip: String,
    val uri: String
)
