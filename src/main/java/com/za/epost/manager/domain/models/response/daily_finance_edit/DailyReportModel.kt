/*
 * Holds a nullable list of Report2 entries for a daily report.
 */
package com.za.epost.manager.domain.models.response.daily_finance_edit

data class DailyReportModel
    (
    var reports: List<Report2>?
)
