package com.za.epost.manager.presentation.label_accept.detail

import android.content.Context
import android.widget.Toast
import androidx.navigation.NavController
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

internal class NavigateAfterDelay(
    private val context: Context,
    private val navController: NavController
) {
    /**
     * Shows a toast, waits three seconds, then navigates and clears the back stack below.
     */
    suspend fun invoke() {

        Toast.makeText(
            context,
            " Successfully",
            Toast.LENGTH_SHORT
        ).show()
        delay(3.seconds)

        navController.navigate("accept_scan_chaw_screen") { popUpTo(navController.graph.id) { inclusive = true } }
    }

}
