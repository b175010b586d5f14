/*
 * Builds the screen for entering a label for a shipment abroad: a scaffold whose top bar is titled
 * from the accept_add_label string, over a scrollable column that stacks the sender, receiver,
 * shipping-options and calculate sections. The sender, receiver and options sections all get the
 * same view model instance, so what each one edits goes into one shared state. The sender and
 * receiver sections also get fetchApiViewModel. After the scaffold, error and loading dialogs
 * watch the view model's createLabelEntryState and calculateInternationalFee.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.presentation.app_start.fetch_api.FetchApiViewModel
import com.za.epost.manager.presentation.global.DefaultTopBar
import com.za.epost.manager.presentation.label_accept.add_label.CalculateInternationalLabelState
import com.za.epost.manager.presentation.label_accept.add_label.CreateLabelEntryState

/**
 * viewModel defaults to the Hilt-provided instance, while fetchApiViewModel must be passed in by
 * the caller; authExpired is handed to both error dialogs.
 */
@Composable
fun AcceptAddLabelAbroadScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    viewModel: Accept_AddLabelAbroadViewModel = hiltViewModel(),
    fetchApiViewModel: FetchApiViewModel,
    authExpired: () -> Unit,
) {
    // Created with remember so the scroll position survives recomposition; the column's
    // verticalScroll modifier reads it.
    val scrollState: ScrollState = rememberScrollState()
    Scaffold(
        topBar = {
            DefaultTopBar(
                navController = navController,
                scaffoldState = scaffoldState,
                title = stringResource(
                    id = R.string.accept_add_label
                )
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .verticalScroll(scrollState)
                    .padding(it)
                    .padding(12.dp)
            ) {

                //Nadawca
                LabelSenderAbroadSection(
                    viewModel,
                    fetchApiViewModel
                )
                Spacer(modifier = Modifier.height(36.dp))

                //Odbiorca
                LabelReceiverAbroadSection(
                    viewModel,
                    fetchApiViewModel
                )
                Spacer(modifier = Modifier.height(12.dp))

                // Together with the spacer above, this leaves 24dp between the receiver section
                // and the shipping options.
                Spacer(modifier = Modifier.height(12.dp))

                //Opcje wysyłki
                LabelConfigAbroadSection(
                    navController,
                    viewModel
                )
                Spacer(modifier = Modifier.height(20.dp))

                //Calculate
                LabelCalculateSection()

            }
        }
    )

    // The trailing lambda calls removeError on the shared view model; the next dialog does the
    // same for the fee-calculation error.
    DialogUtils.ErrorDialogV2(
        appError = viewModel.createLabelEntryState.value.appError, authExpired = authExpired
    ) {
        viewModel.removeError()
    }

    DialogUtils.ErrorDialogV2(
        appError = viewModel.calculateInternationalFee.value.appError, authExpired = authExpired
    ) {
        viewModel.removeError()
    }

    // There is one loading dialog per request state, and each is driven by its own isLoading flag.
    DialogUtils.LoadingDialogV2(viewModel.createLabelEntryState.value.isLoading) {

    }

    DialogUtils.LoadingDialogV2(viewModel.calculateInternationalFee.value.isLoading) {

    }

}
