/*
 * Function object that clears a shared show flag and then navigates to the
 * accept_pending_chaw_screen route.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

internal class AcceptSuccessNavigateAction(
    private val show: MutableState<Boolean>,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        // The flag is cleared before navigate runs.
        show.value = false
        navController.navigate("accept_pending_chaw_screen")
    }
}
