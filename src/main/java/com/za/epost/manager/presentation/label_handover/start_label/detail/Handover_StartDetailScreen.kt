/*
 * Shows the handover-start detail screen: a weight card and a lazy list of label cards taken from
 * the view model. A floating button reloads the detail while nothing is loading, and a continue
 * button opens the confirm screen for the model's agentId. Labels handed back by the scanning
 * screen arrive through the current back stack entry's saved state under "labels" and go to
 * makeCheck. Errors in the screen state are shown in a dialog that clears them through
 * removeError.
 */
package com.za.epost.manager.presentation.label_handover.start_label.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.ralvitix.fontawesomecomposelib.FaIcon
import com.ralvitix.fontawesomecomposelib.FaIcons
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.presentation.global.AnimatedFab
import com.za.epost.manager.presentation.global.ColorButton
import com.za.epost.manager.presentation.global.TopBarWithBackArrow
import com.za.epost.manager.presentation.label_handover.composables.ChawInfoCard
import com.za.epost.manager.presentation.label_handover.composables.ChawWeightCard
import com.za.epost.manager.presentation.label_handover.composables.CheckLabelCard
import com.za.epost.manager.presentation.ui.theme.green
import com.za.epost.manager.presentation.ui.theme.white

@Composable
fun Handover_StartDetailScreen(
    navController: NavController,
    authExpired: () -> Unit,
    model: Handover_StartDetailViewModel = hiltViewModel(),
) {
    val list = model.checkLabelList

    // Result handed back from the scanning screen
    val secondScreenResult =
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("labels")
            ?.observeAsState()

    // The spinner, the weight and the error dialog below all read from this one snapshot of the
    // state.
    val screenState = model.state.value
    val context = LocalContext.current

    Scaffold(
        topBar = {
            TopBarWithBackArrow(
                stringResource(R.string.handover_start_label),
                navController
            )
        },
        floatingActionButton = {
            AnimatedFab(
                onPress = { if (!screenState.isLoading) model.getHandoverStartDetail() },
                visible = !model.allCheck()
            ) {
                // A spinner replaces the redo icon while loading, and onPress ignores taps then,
                // so a second reload cannot start on top of a running one.
                if (screenState.isLoading) {
                    CircularProgressIndicator(color = white)
                } else {
                    FaIcon(faIcon = FaIcons.redoAlt, tint = white)
                }
            }
        }
    ) { padding ->

        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            Column {
                ChawInfoCard()

                // The weight falls back to 0.0 while the detail or its data is still null, for
                // example before the first load returns.
                ChawWeightCard(screenState.handoverStartDetailData?.data?.weight ?: 0.0)

                LazyColumn {
                    items(list.size) { index ->
                        CheckLabelCard(list[index])
                    }
                }
            }

            // Continue Button
            if (model.allCheck() && list.isNotEmpty()) {
                // This needs allCheck() to be true and the list to be non-empty, while the FAB is
                // hidden whenever allCheck() is true. So with allCheck() true and an empty list,
                // neither button is shown.
                Box(
                    modifier = Modifier.padding(12.dp).align(Alignment.BottomCenter)
                ) {
                    ColorButton(
                        title = "လွှဲပြောင်းပေးမည်",
                        color = green,
                        contentColor = white
                    ) {
                        // Navigate Confirm
                        navController.navigate("handover_start_confirm_screen/${model.agentId}")
                    }
                }
            }
        }
    }

    // Check Action
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs only when the screen first enters composition. It applies
        // whatever the observed "labels" value holds at that moment, and does nothing when there
        // is no back stack entry or the value is null.
        val result = secondScreenResult?.value

        if (result != null) {
            model.makeCheck(result)
        }
    }

    DialogUtils.ErrorDialogV2(
        appError = screenState.appError, authExpired = authExpired, model::removeError
    )
}
