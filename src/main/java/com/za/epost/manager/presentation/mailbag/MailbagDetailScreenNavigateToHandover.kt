/*
 * Navigation handler that writes "300" into viewModel.code before navigating to the
 * "handover_qr_screen" route, so that value is already in place when navigation starts.
 */
package com.za.epost.manager.presentation.mailbag

import androidx.navigation.NavController

@Suppress(
    names = ["ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE"]
)
internal class MailbagDetailScreenNavigateToHandover(
    private val viewModel: MailbagDetailViewModel,
    private val navController: NavController
,
) : () -> Unit {
    override operator fun invoke() {
        viewModel.code.value = "300"
        navController.navigate("handover_qr_screen")
    }
}
