/*
 * Wraps a daily report detail response, whose single nullable data field holds the report.
 */
package com.za.epost.manager.domain.models.response.dailyReportDetail

data class DailyReportDetail(
    val data: Data?
)
