/*
 * Carries the first, last and next page URLs, each possibly null.
 */
package com.za.epost.manager.domain.models.response.dailyReportList

data class Links(
    val first: String?,
    val last: String?,
    val next: String?
)
