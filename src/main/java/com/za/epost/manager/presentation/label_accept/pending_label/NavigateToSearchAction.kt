/*
 * Click handler that navigates to the search_screen route when invoked.
 */
package com.za.epost.manager.presentation.label_accept.pending_label

import androidx.navigation.NavController

class NavigateToSearchAction(
    private val navController: NavController,
) : () -> Unit{
    override fun invoke() {
        navController.navigate("search_screen")
    }
}
