/*
 * Holds nullable ids, two titles and an amount, which is an integer here rather than a float.
 */
package com.za.epost.manager.domain.models.response.daily_finance_edit

data class ReportsSummit(
    var id: Int?,
    var type_id: Int?,
    var mm_title: String?,
    var en_title: String?,
    var amount: Int?
)
