/*
 * Builds the add-label form: a scrolling column of delivery-type, sender, receiver, configuration,
 * optional insurance and button sections, all driven by Accept_AddLabelViewModel. On each
 * composition it copies the branch, township and special-branch lists from the shared
 * FetchApiViewModel into the screen's view model, but only the first time each one is available.
 * Loading and error dialogs are tied to the view model's request states, and every error dialog
 * clears through removeError. A "labels" string found in the current back stack entry's saved
 * state is passed to the smart-invoice or e-invoice handler, chosen by the selected service, and
 * then removed.
 */
package com.za.epost.manager.presentation.label_accept.add_label

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils.ErrorDialogV2
import com.za.epost.manager.common.DialogUtils.LoadingDialogV2
import com.za.epost.manager.presentation.app_start.fetch_api.BranchState
import com.za.epost.manager.presentation.app_start.fetch_api.FetchApiViewModel
import com.za.epost.manager.presentation.app_start.fetch_api.SpecialBranchState
import com.za.epost.manager.presentation.app_start.fetch_api.TownshipState
import com.za.epost.manager.presentation.global.DefaultTopBar
import com.za.epost.manager.presentation.global.state.ListState
import com.za.epost.manager.presentation.label_accept.add_label.sections.InsuranceSection
import com.za.epost.manager.presentation.label_accept.add_label.sections.LabelButtonSection
import com.za.epost.manager.presentation.label_accept.add_label.sections.LabelConfigSection
import com.za.epost.manager.presentation.label_accept.add_label.sections.LabelDeliveryTypeSection
import com.za.epost.manager.presentation.label_accept.add_label.sections.LabelReceiverSection
import com.za.epost.manager.presentation.label_accept.add_label.sections.LabelSenderSection

@Composable
fun Accept_AddLabelScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    viewModel: Accept_AddLabelViewModel = hiltViewModel(),
    fetchApiViewModel: FetchApiViewModel,
    authExpired: () -> Unit
) {
    val scrollState = rememberScrollState()
    // Each state is read with an unchecked cast, so composition throws ClassCastException if the
    // held value is of any other type.
    val branchState = fetchApiViewModel.branchState.value as BranchState
    val townshipState = fetchApiViewModel.townshipState.value as TownshipState
    val specialBranchState = fetchApiViewModel.specialBranchState.value as SpecialBranchState
    val context = LocalContext.current
    val calculateEntryState = viewModel.calculateEntryState.value as CalculateEntryState
    val createLabelEntryState = viewModel.createLabelEntryState.value as CreateLabelEntryState
    // The chain is null only when there is no current back stack entry. Otherwise it is a State
    // whose value is null until a "labels" string is set.
    val secondScreenResult = navController.currentBackStackEntry
        ?.savedStateHandle
        ?.getLiveData<String>("labels")
        ?.observeAsState()

    Scaffold(
        topBar = {
            DefaultTopBar(
                navController = navController,
                scaffoldState = scaffoldState,
                title = stringResource(id = R.string.accept_add_label)
            )
        },
        content = { padding ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .verticalScroll(scrollState)
                    .padding(padding)
                    .padding(12.dp)
            ) {

                LabelDeliveryTypeSection()
                Spacer(modifier = Modifier.height(20.dp))
                LabelSenderSection(viewModel, fetchApiViewModel)
                Spacer(modifier = Modifier.height(36.dp))
                LabelReceiverSection(viewModel, fetchApiViewModel)
                Spacer(modifier = Modifier.height(12.dp))
                LabelConfigSection(navController, viewModel)

                // The insurance section appears only when a check-insurance response exists and
                // its data flag is true. A null response or false data hides it.
                if ((viewModel.checkInsuranceState.value as CheckInsuranceState).respone != null) {
                    if ((viewModel.checkInsuranceState.value as CheckInsuranceState).respone!!.data) {
                        Spacer(modifier = Modifier.height(12.dp))
                        InsuranceSection(viewModel)
                    }
                }

                Spacer(modifier = Modifier.height(20.dp))

                LabelButtonSection()

            }
        }
    )

    // The null check on the view model's list makes this copy run once. Later compositions, or a
    // refreshed list in FetchApiViewModel, leave the copied list unchanged. The matching
    // initialized flag is set at the same time.
    if (viewModel.branchList == null && branchState.branchList != null) {

        viewModel.branchList = branchState.branchList


        viewModel.branchInitialized.value = true
    }


    if (viewModel.townshipList == null && townshipState.townshipList != null) {

        viewModel.townshipList = townshipState.townshipList

        viewModel.townInitialized.value = true
    }

    if (viewModel.specialBranchList == null && specialBranchState.specialBranchList != null) {

        viewModel.specialBranchList = specialBranchState.specialBranchList

        viewModel.specialBranchInitialized.value = true
    }


    // LaunchedEffect(Unit) runs once while this branch stays in composition. Setting validated
    // back to false removes the branch, so the next true value starts a new effect and shows the
    // toast again.
    if (viewModel.validated.value) {
        LaunchedEffect(Unit) {
            Toast.makeText(context,"Validated",Toast.LENGTH_SHORT).show()
            viewModel.validated.value = false
        }

    }


    // success is never reset here, so a second success shows a toast only if success turned false
    // in between.
    if (createLabelEntryState.success) {
        LaunchedEffect(Unit) {
            // This toast is inside the effect, so it is shown once while success stays true.
            Toast.makeText(context,"success",Toast.LENGTH_SHORT).show()
        }
    }


    // Each loading dialog gets the isLoading flag of its own request state. Two requests loading
    // at once give two dialogs.
    LoadingDialogV2(calculateEntryState.isLoading) {}
    LoadingDialogV2(createLabelEntryState.isLoading) {}
    LoadingDialogV2((viewModel.checkFlightState.value as CheckFlight).isLoading) {}
    LoadingDialogV2((viewModel.configurationState.value as CnofigrationState).isLoading) {}
    LoadingDialogV2((viewModel.checkInsuranceState.value as CheckInsuranceState).isLoading) {}
    LoadingDialogV2((viewModel.insuranceAmountState.value as InsuranceState).isLoading) {}


    // Every error dialog uses the same removeError callback on dismiss, and authExpired is passed
    // through so the dialog can report an expired session.
    ErrorDialogV2(
        appError = (viewModel.configurationState.value as CnofigrationState).appError,
        authExpired = authExpired,
        onDialogDismiss = {

            viewModel.removeError()
        }
    )

    ErrorDialogV2(
        appError = (viewModel.insuranceAmountState.value as InsuranceState).appError,
        authExpired = authExpired,
        onDialogDismiss = {

            viewModel.removeError()
        }
    )


    ErrorDialogV2(
        appError = calculateEntryState.appError,
        authExpired = authExpired,
        onDialogDismiss = {
            viewModel.removeError()
        }
    )

    ErrorDialogV2(
        appError = createLabelEntryState.appError,
        authExpired = authExpired,
        onDialogDismiss = {
            viewModel.removeError()
        }
    )

    ErrorDialogV2(
        appError = (viewModel.checkFlightState.value as CheckFlight).appError,
        authExpired = authExpired,
        onDialogDismiss = {
            viewModel.removeError()
        }
    )
    ErrorDialogV2(
        appError = (viewModel.checkInsuranceState.value as CheckInsuranceState).appError,
        authExpired = authExpired,
        onDialogDismiss = {
            viewModel.removeError()
        }
    )


    // This check passes whenever a back stack entry exists. The real gate is a non-null selected
    // service together with a non-null result value when the effect starts.
    if (secondScreenResult != null) {
        val selectedItem = (viewModel.serviceState.value as ListState).selectedItem
        if (selectedItem != null) {
            // The Unit key means the effect reads the result only once per entry into this branch.
            // If the value is still null at that moment, nothing is processed until the branch
            // leaves and re-enters composition.
            LaunchedEffect(Unit) {
                // Handle the result here
                secondScreenResult.value?.let { result ->
                    viewModel.code.value = true
                    // Both flags are set before the service check. A selected item other than
                    // "Register" or "Express" sets them, calls no handler, and still removes the
                    // key.
                    viewModel.reciver.value = true
                    // The match uses exact strings. For example, "register" in another case
                    // matches neither branch.
                    if(( viewModel.serviceState.value as ListState).selectedItem == "Register"){
                        viewModel.onSmartInvoiceEnter(result,true)
                    }else if((viewModel.serviceState.value as ListState).selectedItem == "Express"){
                        viewModel.onEInvoiceEnter(result,true)

                    }
                    // Removing the key means a later return to this entry does not process the
                    // same string again.
                    navController.currentBackStackEntry?.savedStateHandle?.remove<String>("labels")

                }
            }
        }
    }

}
