/*
 * Wraps one DailyCountAccount in a nullable data field.
 */
package com.za.epost.manager.domain.models.response.daily_finance_edit

data class DailyReportEditDetail(
        var data : DailyCountAccount?)
