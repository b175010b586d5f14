/*
 * Fills the whole available area and centres one line of text whose value ViewUtil supplies for a
 * fixed string key, so the screen shows only that message.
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
fun DailyReportScreen(
    childNavController: NavController,
    authExpired : () -> Unit,
    navController: NavController
) {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ){
        // A new ViewUtil is built from the current context on each recomposition and is handed the
        // same context for the lookup.
        Text(text = ViewUtil(context).getString(context, "အချက်အလက်များမရှိသေးပါ"))
    }
}
