/*
 * Lets the counter look up a label by tracking code, either typed into the search field or
 * returned by a scanner screen through this entry's saved state. Both paths store the code in
 * model.tracking and call searchTrackingCode with spaces removed. A successful search is signalled
 * by model.searchSuccess together with a non-null result, and it navigates once to the detail
 * route for that code. searchResultState drives the loading and error dialogs.
 */
package com.za.epost.manager.presentation.label_accept.scan_label

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.app_start.fetch_api.FetchApiViewModel
import com.za.epost.manager.presentation.global.AnimatedFab
import com.za.epost.manager.presentation.global.SearchTextField
import com.za.epost.manager.presentation.global.TopBarWithItem
import com.za.epost.manager.presentation.label_accept.scan_label.composables.AnnounceCard
import com.za.epost.manager.presentation.ui.theme.yellow

/**
 * Home of the counter: a label's code is typed or scanned, looked up, and its detail opened for
 * acceptance. The help icon leads to the emergency hand-over (help scan).
 */
@Composable
fun Accept_ScanLabelScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    fetchApiViewModel: FetchApiViewModel,
    authExpired: () -> Unit,
    model: Accept_ScanLabelViewModel = hiltViewModel()
) {
    val context = LocalContext.current

    Scaffold(
        topBar = {
            TopBarWithItem(
                navController,
                scaffoldState,
                stringResource(id = R.string.accept_scan_label),
                item = ComposableSingletons_Accept_ScanLabelScreen.`lambda-1`,
                onItemPressed = { navController.navigate("help_scan_screen") }
            )
        },
        floatingActionButton = {
            AnimatedFab(
                onPress = { navController.navigate("handover_qr_screen") },
                backgroundColor = yellow,
                visible = true
            ) {
                // The floating button's icon has an empty content description.
                Icon(Icons.Default.QrCodeScanner, "")
            }
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(horizontal = 12.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(12.dp))
            AnnounceCard("\u1001\u103b\u1031\u102c\u1014\u1036\u1015\u102b\u1010\u103a\u1000\u102d\u102f \u1005\u1000\u1004\u103a\u1016\u1010\u103a\u1015\u102b \u101e\u102d\u102f\u1037\u1019\u101f\u102f\u1010\u103a \u101b\u102d\u102f\u1000\u103a\u1011\u100a\u103a\u1037\u1015\u102b\u104b")
            Spacer(Modifier.height(12.dp))
            // The heading is a fixed text passed through ViewUtil.getString.
            Text(
                text = ViewUtil(context).getString(context, "Tracking \u1000\u102f\u1012\u103a"),
                fontSize = 16.sp,
                color = MaterialTheme.colors.onPrimary
            )
            Spacer(Modifier.height(12.dp))
            // Typing only updates model.tracking, and a search starts only from the search action
            // with non-empty text. The stored text keeps its spaces while the search strips them.
            // For example, EA 123 is stored as EA 123 and searched as EA123.
            SearchTextField(
                onValueChanged = { model.tracking.value = it },
                onSearchClicked = {
                    if (it.isNotEmpty()) {
                        model.tracking.value = it
                        model.searchTrackingCode(it.replace(" ", ""))
                    }
                }
            )
        }
    }

    // The scanner hands the code back under "labels" in this entry's saved state.
    val scanned = navController.currentBackStackEntry
        ?.savedStateHandle
        ?.getLiveData<String>("labels")
        ?.observeAsState()
    // The effect restarts whenever the scanned value changes. The key is removed first, which
    // consumes the code so it is handled only once.
    LaunchedEffect(scanned?.value) {
        scanned?.value?.let { code ->
            navController.currentBackStackEntry?.savedStateHandle?.remove<String>("labels")
            // A scanned code follows the same path as a typed one: it is stored as it came and
            // searched with spaces stripped.
            model.tracking.value = code
            model.searchTrackingCode(code.replace(" ", ""))
        }
    }

    // A found label opens its detail, where it is weighed, paid and accepted.
    val result = model.searchResultState.value.searchResult
    // Navigation happens only when the success flag and a result are both present.
    if (model.searchSuccess.value && result != null) {
        LaunchedEffect(result) {
            // The flag is cleared before navigating. Coming back to this screen then does not open
            // the detail again, even though the result is still held in state.
            model.searchSuccess.value = false
            // The route carries the result's tracking code. For example, EA123 gives
            // search_detail_screen/EA123.
            navController.navigate("search_detail_screen/${result.tracking_code}")
        }
    }

    // The loading dialog follows isLoading, and its dismiss action does nothing.
    DialogUtils.LoadingDialogV2(model.searchResultState.value.isLoading) {}
    // Search errors go to the shared error dialog along with authExpired. Dismissing the dialog
    // calls model.removeError.
    DialogUtils.ErrorDialogV2(model.searchResultState.value.appError, authExpired) {
        model.removeError()
    }
}
