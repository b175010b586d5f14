/*
 * Pairs the daily and monthly report routes with an icon and title resource each, as objects of a
 * sealed class, so a when over NavReportItem can cover every case without an else branch.
 */
package com.za.epost.manager.presentation.emo

import com.za.epost.manager.R

sealed class NavReportItem(var route: String, var icon: Int, var titleId: Int) {

    object DailyReportScreen :
        NavReportItem(
            route = "daily_report_screen",
            icon = R.drawable.ic_query_builder_black_24dp,
            titleId = R.string.label_daily,
        )

    object MonthReportScreen :
        NavReportItem(
            route = "month_report_screen",
            icon = R.drawable.ic_event_black_24dp,
            titleId = R.string.label_monthly,
        )

}
