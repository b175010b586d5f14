/*
 * Shows the details of a completed cash-on-delivery parcel, taken from the view model's codState.
 * When a response is present, it lays out a scrolling column: a header built from the parcel's
 * label, then summary and branch cards, then a card with the COD code and status. While isLoading
 * is set, a loading animation is drawn over the content. The error dialog is called on every
 * composition with the current appError and authExpired, and its dismiss callback calls
 * removeError on the view model.
 */
package com.za.epost.manager.presentation.cod.complete_cod

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.TextUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.cod.pending_cod.CodInfo
import com.za.epost.manager.presentation.cod.pending_cod.ParcelBranchContent
import com.za.epost.manager.presentation.cod.pending_cod.ParcelSummaryContent
import com.za.epost.manager.presentation.global.TopBarWithBackArrow
import com.za.epost.manager.presentation.label_accept.detail.sections.ListTileSection

/**
 * A settled COD parcel: the same header, summary and branch cards as the pending detail, with the
 * collected code and status instead of the code entry.
 */
@Composable
fun DetailCodCompleteScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    viewModel: DetailCodCompleteViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Nothing is drawn for the parcel until state.response is non-null, so only the loader or the
    // error dialog can show while it is null.
    val state = viewModel.codState.value
    Scaffold(topBar = { TopBarWithBackArrow(stringResource(R.string.cash_on_complete), navController) }) { innerPadding ->
        state.response?.let { response ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // If created_at has no space, substringBefore and substringAfter both return the
                // whole string, so the date and the time would each show it in full. accept_branch
                // may be null and falls back to "-" for both its fields; destination_branch is
                // read without a null check, and only its postcode and name fall back to "-".
                Spacer(modifier = Modifier.height(12.dp))
                // created_at is "date time"; the header shows the two parts apart.
                CodInfo(
                    tracking_code = response.tracking_code,
                    service_type = response.label.service_type,
                    itemType = TextUtils.MMParcelType(response.label.item_type),
                    date = response.created_at.substringBefore(" "),
                    time = response.created_at.substringAfter(" "),
                    startPostCode = response.label.accept_branch?.postcode ?: "-",
                    endPostCode = response.label.destination_branch.postcode ?: "-",
                    startDestination = response.label.accept_branch?.name_mm ?: "-",
                    endDestination = response.label.destination_branch.name_mm ?: "-"
                )
                Spacer(modifier = Modifier.height(8.dp))
                // All three cards use the same 12 dp side padding and 5 dp elevation, so they line
                // up under the header.
                Card(
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .fillMaxWidth(),
                    elevation = 5.dp
                ) {
                    // ParcelSummaryContent and ParcelBranchContent come from the pending COD
                    // package and read the same response object as this screen.
                    ParcelSummaryContent(context, response)
                }
                Spacer(modifier = Modifier.height(8.dp))
                Card(
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .fillMaxWidth(),
                    elevation = 5.dp
                ) {
                    ParcelBranchContent(context, response)
                }
                Spacer(modifier = Modifier.height(8.dp))
                Card(
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .fillMaxWidth(),
                    elevation = 5.dp
                ) {
                    // The last card holds two label-value rows; the status row is the final row
                    // and passes underLine = false.
                    Column(modifier = Modifier.padding(vertical = 12.dp)) {
                        ListTileSection(
                            title = ViewUtil(context).getString(context, R.string.label_cod_code),
                            value = ViewUtil(context).getString(context, response.cod_code)
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        ListTileSection(
                            title = ViewUtil(context).getString(context, "အခြေအနေ"),
                            value = ViewUtil(context).getString(context, response.status),
                            underLine = false
                        )
                    }
                }
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
        // The loader is drawn after the content in the Scaffold body, so it sits on top of any
        // cards already shown.
        if (state.isLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                DialogUtils.LoadingLottie()
            }
        }
        // Dismissing the dialog calls removeError on the view model; authExpired is passed through
        // for the dialog to use.
        DialogUtils.ErrorDialogV2(appError = state.appError, authExpired = authExpired) {
            viewModel.removeError()
        }
    }
}
