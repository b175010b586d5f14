/*
 * Builds a scrolling screen for creating an EMO, with sender, receiver and button sections under a
 * top bar. The branch and township lists loaded by the shared FetchApiViewModel are copied once
 * into CreateEmoViewModel, which then marks them initialized. Loading and error dialogs follow the
 * calculate and create states separately. Dismissing either error calls removeError, and a create
 * success shows a toast and clears its flag.
 */
package com.za.epost.manager.presentation.emo.create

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.presentation.app_start.fetch_api.FetchApiViewModel
import com.za.epost.manager.presentation.emo.create.sections.EmoButtonSection
import com.za.epost.manager.presentation.emo.create.sections.EmoReceiverSection
import com.za.epost.manager.presentation.emo.create.sections.EmoSenderSection
import com.za.epost.manager.presentation.global.DefaultTopBar

@Composable
fun CreateEmoScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    model: CreateEmoViewModel = hiltViewModel(),
    fetchApiViewModel: FetchApiViewModel
) {
    val context = LocalContext.current
    val calculateEmoState = model.calculateEmoState.value
    val createEmoState = model.createEmoState.value
    val branchState = fetchApiViewModel.branchState.value
    val townshipState = fetchApiViewModel.townshipState.value

    val scrollState = rememberScrollState()

    Scaffold(
        topBar = {
            DefaultTopBar(navController = navController, scaffoldState = scaffoldState, title = stringResource(R.string.emo))
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(state = scrollState)
                .padding(paddingValues = paddingValues)
                .padding(12.dp)
        ) {
            // The sender and receiver sections get the shared fetch view model, so they read the
            // same branch and township data that is copied into the form model below.
            Spacer(modifier = Modifier.height(12.dp))
            EmoSenderSection(fetchApiViewModel = fetchApiViewModel)
            Spacer(modifier = Modifier.height(36.dp))
            EmoReceiverSection(fetchApiViewModel = fetchApiViewModel)
            Spacer(modifier = Modifier.height(36.dp))
            EmoButtonSection()

            // The copy happens only while the model's list is still null, so later recompositions
            // never replace a list that has already been handed over.
            if (model.branchList == null && branchState.branchList != null) {
                model.branchList = branchState.branchList
                model.branchInitialized.value = true
            }

            if (model.townshipList == null && townshipState.townshipList != null) {
                model.townshipList = townshipState.townshipList
                model.townInitialized.value = true
            }

            // Keyed on Unit, this effect toasts once each time this branch enters composition; if
            // validated turns false and then true again, it toasts again.
            if (model.validated.value) {
                LaunchedEffect(Unit) {
                    Toast.makeText(context, "Validated", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            if (createEmoState.success) {
                LaunchedEffect(Unit) {
                }
                // The toast is shown directly during composition, so resetting success on the next
                // line is what stops each later recomposition from showing it again.
                Toast.makeText(context, "success", Toast.LENGTH_SHORT)
                    .show()
                createEmoState.success = false
            }

            // Each loading dialog follows only its own state, so both can be requested at the same
            // time.
            DialogUtils.LoadingDialogV2(showDialog = calculateEmoState.isLoading) { }
            DialogUtils.LoadingDialogV2(showDialog = createEmoState.isLoading) { }
            // The authExpired callback passes straight through to the dialog's auth-expiry
            // handling.
            DialogUtils.ErrorDialogV2(appError = calculateEmoState.appError, authExpired = { authExpired() }) {
                model.removeError()
            }

            //CreateEmoState
            DialogUtils.ErrorDialogV2(appError = createEmoState.appError, authExpired = { authExpired() }) {
                // Both error dialogs clear their error through the same removeError call.
                model.removeError()
            }
        }
    }
}
