/*
 * Shows the pending labels from the view model as a count card above a scrollable list of label
 * cards. The floating QR button opens the QR screen only while model.allCheck() is false. Once
 * allCheck() is true and the list is not empty, a button calls exportHandoverPendingLabel instead.
 * A value written back under the "labels" key of this entry's saved state is added once if isCheck
 * accepts it. Export success shows a toast and leaves the screen, and the state's flags drive the
 * loading and error dialogs.
 */
package com.za.epost.manager.presentation.label_handover.pending_label.detail

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.ralvitix.fontawesomecomposelib.FaIcon
import com.ralvitix.fontawesomecomposelib.FaIcons
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.presentation.global.AnimatedFab
import com.za.epost.manager.presentation.global.ColorButton
import com.za.epost.manager.presentation.global.TopBarWithBackArrow
import com.za.epost.manager.presentation.label_handover.composables.ChawCountCard
import com.za.epost.manager.presentation.label_handover.composables.CheckLabelCard
import com.za.epost.manager.presentation.ui.theme.green
import com.za.epost.manager.presentation.ui.theme.white

@Composable
fun Handover_PendingDetailScreen(
    navController: NavController,
    authExpired: () -> Unit,
    model: Handover_PendingDetailViewModel = hiltViewModel()
) {
    val checkLabelList = model.checkLabelList

    // The lookup is null when there is no current back stack entry, and the effect below then does
    // nothing.
    val lv = navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("labels")
    val secondScreenResult = lv?.observeAsState()

    val context = LocalContext.current
    // Reading state.value during composition makes the screen recompose whenever the view model
    // replaces the state.
    val uiState = model.state.value

    Scaffold(
        topBar = { TopBarWithBackArrow("ဆိုင်းငံ့ချော", navController) },
        floatingActionButton = {
            AnimatedFab(onPress = { if (!uiState.isLoading) navController.navigate("handover_qr_screen") },
                visible = !model.allCheck()) {
                // While loading, the spinner replaces the icon, and the onPress guard above
                // ignores taps.
                if (uiState.isLoading)
                    CircularProgressIndicator(color = white)
                else
                    FaIcon(faIcon = FaIcons.qrcode, tint = white)
            }
        }
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                ChawCountCard(count = checkLabelList.size)
                LazyColumn {
                    // Cards are built by index, so they follow the order of checkLabelList.
                    items(checkLabelList.size) {
                        CheckLabelCard(checkLabel = checkLabelList[it])
                    }
                }
            }

            // The isNotEmpty test keeps the export button hidden when there are no labels,
            // whatever allCheck returns.
            if (model.allCheck() && checkLabelList.isNotEmpty()) {
                Box(modifier = Modifier.padding(12.dp).align(Alignment.BottomCenter)) {
                    ColorButton(
                        title = "လွှဲပြောင်းရန်ပြင်ဆင်မည်",
                        color = green,
                        contentColor = white,
                    ) {
                        model.exportHandoverPendingLabel()
                    }
                }
            }
        }
    }

    if (model.exportSuccess.value) {
        // Keyed on Unit, the effect runs once while exportSuccess stays true, so recomposition
        // does not repeat the toast or the pop.
        LaunchedEffect(Unit) {
            Toast.makeText(context, "Success!", Toast.LENGTH_SHORT).show()
            navController.popBackStack()
        }
    }

    // Adds the label handed back through the saved state handle if it passes the check
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs only when the screen enters composition, using the value held
        // at that moment.
        secondScreenResult?.value?.let {
            if (model.isCheck(it)) {
                model.addHandoverPendingLabel(it)
            }
        }
    }

    // Loading and exporting each get their own dialog.
    DialogUtils.LoadingDialogV2(showDialog = uiState.isLoading) {}
    DialogUtils.LoadingDialogV2(showDialog = uiState.isExporting) {}
    // Dismissing the error dialog clears the error through removeError, and authExpired is passed
    // through for the dialog to call.
    DialogUtils.ErrorDialogV2(appError = uiState.appError, authExpired = authExpired) { model.removeError() }
}
