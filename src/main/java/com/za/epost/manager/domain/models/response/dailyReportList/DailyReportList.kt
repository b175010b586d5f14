/*
 * Groups one page of daily report entries with their paging links and counts, each of which may be
 * null.
 */
package com.za.epost.manager.domain.models.response.dailyReportList

data class DailyReportList(
    val data: List<Data>?,
    val links: Links?,
    val meta: Meta?
)
