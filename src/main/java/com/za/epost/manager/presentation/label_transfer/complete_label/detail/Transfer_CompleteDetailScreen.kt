/*
 * Composable entry for the transfer complete-detail screen, taking a NavController, a
 * Hilt-supplied handover detail view model and a callback for expired authentication.
 */
package com.za.epost.manager.presentation.label_transfer.complete_label.detail

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.za.epost.manager.presentation.label_handover.complete_label.detail.Handover_CompleteDetailViewModel

@Composable
fun Transfer_CompleteDetailScreen(
    navController: NavController,
    model: Handover_CompleteDetailViewModel= hiltViewModel(),
    authExpired : () -> Unit
) {


}
