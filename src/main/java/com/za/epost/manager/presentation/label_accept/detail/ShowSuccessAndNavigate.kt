/*
 * Shows a success toast, waits three seconds, then opens the scan screen after popping the back
 * stack through the graph root.
 */
package com.za.epost.manager.presentation.label_accept.detail

import android.content.Context
import android.widget.Toast
import androidx.navigation.NavController
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

/**
 * Cancellation during the delay skips navigation.
 */
internal suspend fun showSuccessAndNavigate(context: Context, navController: NavController) {
    Toast.makeText(context, " Successfully", Toast.LENGTH_SHORT).show()
    delay(3.toDuration(DurationUnit.SECONDS)) // 3 seconds delay
    navController.navigate("accept_scan_chaw_screen") { popUpTo(navController.graph.id) { inclusive = true } }
}
