/*
 * Shows the detail screen for a completed label handover: the receiver name and weight from the
 * view model's state, then a list of check-label cards. A label string returned through the
 * current back stack entry's saved state is passed to the view model's makeCheck when the screen
 * enters composition. Any app error in the state opens an error dialog, and dismissing it clears
 * the error through the view model.
 */
package com.za.epost.manager.presentation.label_handover.complete_label.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.presentation.global.TopBarWithBackArrow
import com.za.epost.manager.presentation.label_handover.composables.ChawNameCard
import com.za.epost.manager.presentation.label_handover.composables.ChawWeightCard
import com.za.epost.manager.presentation.label_handover.composables.CheckLabelCard

@Composable
fun Handover_CompleteDetailScreen(
    navController: NavController,
    model: Handover_CompleteDetailViewModel = hiltViewModel(),
    authExpired: () -> Unit,
) {
    val checkLabelList = model.checkLabelList
    // Label scanned on the next screen, handed back through the saved state handle
    val resultNow = navController.currentBackStackEntry?.savedStateHandle
        ?.getLiveData<String>("labels")?.observeAsState()

    val state = model.state.value
    val context = LocalContext.current
    Scaffold(
        topBar = {
            TopBarWithBackArrow(
                title = stringResource(R.string.handover_complete_label),
                navController = navController
            )
        },
    ) { paddingValues ->
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)) {
            Column {
                // Falls back to "-" when the state, its data or the receiver info is null, so the
                // card never gets a null name.
                ChawNameCard(
                    name = state.handoverStartDetailData?.data?.receiver_info?.handover_receiver_name
                        ?: "-"
                )

                // A missing weight shows as 0.0 rather than leaving the card empty.
                ChawWeightCard(weight = state.handoverStartDetailData?.data?.weight ?: 0.0)

                LazyColumn {
                    // Items are built by index from the list's current size.
                    items(checkLabelList.size) { index ->
                        CheckLabelCard(checkLabelList[index])
                    }
                }
            }
        }
    }
    // Keyed on Unit, so the block runs once when the screen enters composition, not on each
    // recomposition; if no label was returned, makeCheck is skipped.
    LaunchedEffect(key1 = Unit, block = {
        resultNow?.value?.let {
            model.makeCheck(it)
        }
    })
    // The authExpired callback is passed straight to the dialog, and the trailing lambda clears
    // the error through removeError.
    DialogUtils.ErrorDialogV2(state.appError, authExpired) {
        model.removeError()
    }
}
