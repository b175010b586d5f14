/*
 * Fills its whole area and centres one message that ViewUtil looks up with a fixed string key, the
 * same key the daily report screen uses.
 */
package com.za.epost.manager.presentation.report.chaw

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import com.za.epost.manager.common.ViewUtil

@Composable
fun MonthReportScreen(
    childNavController: NavController,
    authExpired : () -> Unit,
    navController: NavController
) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ){
        // The context is read inside the Box content lambda, which still sits in the same
        // composition, so LocalContext gives the same value there.
        val context = LocalContext.current
        Text(text = ViewUtil(context).getString(context, "အချက်အလက်များမရှိသေးပါ"))
    }
}
