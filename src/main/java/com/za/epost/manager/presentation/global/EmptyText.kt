/*
 * Shows the no_data string resource as a 14sp label centred in all the space its parent allows,
 * for use where a list or screen has nothing to display.
 */
package com.za.epost.manager.presentation.global

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp
import com.za.epost.manager.R
import com.za.epost.manager.common.ViewUtil

@Composable
fun EmptyText() {
    // The composition's Android context is passed both to the ViewUtil constructor and to its
    // getString call.
    val context = LocalContext.current
    Box(modifier = Modifier
        .fillMaxSize(),
        contentAlignment = Alignment.Center){
        Text(text = ViewUtil(context).getString(context,R.string.no_data),fontSize = 14.sp)
    }
}
