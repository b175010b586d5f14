package com.za.epost.manager.presentation.label_accept.smart_envelope

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.za.epost.manager.R
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.ColorButton
import com.za.epost.manager.presentation.ui.theme.black
import com.za.epost.manager.presentation.ui.theme.green
import com.za.epost.manager.presentation.ui.theme.green_btn
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white

/**
 * Composable for picking the post office branch; the receive dialog shown from here works on the
 * same viewModel state that the branch and flight choices write to.
 */
@Composable
fun postOfficeSection(viewModel: CreateSmartEnvelopeViewModel) {

    // Kept with rememberSaveable so the checkbox survives configuration changes; it is mirrored
    // into viewModel.flight_check on every toggle.
    var flight_check by rememberSaveable { mutableStateOf(false) }
    // Not saveable: the receive dialog closes after a configuration change. The state object
    // itself is passed to AcceptSmartDialog, which can reset it.
    var show = remember { mutableStateOf(false) }
    val context = LocalContext.current

    Text(
        stringResource(R.string.choose_postOffice),
        color = black,
        fontSize = 16.sp
    )
    if (viewModel.isBranchListLoading.value) {
        CircularProgressIndicator()
    }
    if (viewModel.isBrandchSuccess.value) {
        AutoCompleteTextView(
            modifier = Modifier.fillMaxWidth(),
            query = viewModel.selectedMMpostTsp.value,
            queryLabel = "",
            onQueryChanged = { updatedTownship ->
                viewModel.selectedMMpostTsp.value = updatedTownship
                val filtered = ArrayList<BranchVO>()
                for (branch in viewModel.branchList) {
                    // Case-sensitive prefix match against the whole query, so typing "Ma" matches
                    // "Mandalay" but not "mandalay" or "North Ma...".
                    if (branch.name.startsWith(viewModel.selectedMMpostTsp.value)) {
                        filtered.add(branch)
                    }
                }
                // Offer at most five matching branches as suggestions
                viewModel.predictionMMpostTsp =
                    if (filtered.size >= 5) filtered.take(5).toMutableList() else filtered
                if (updatedTownship.isEmpty()) {
                    // An empty query would match every branch by prefix, so the suggestions are
                    // cleared instead of listing the first five.
                    viewModel.predictionMMpostTsp.clear()
                }
            },
            predictions = viewModel.predictionMMpostTsp,
            onClearClick = { },
            onDoneActionClick = { },
            onItemClick = { branch ->
                viewModel.selectedMMpostTsp.value = branch.name
                viewModel.predictionMMpostTsp.clear()
                viewModel.selectedMMPOstTspId.value = branch.id
                viewModel.selectedPostcode.value = branch.postcode
                viewModel.selectedInfo_mm.value = branch.location_info_mm
                viewModel.selectedPostFlight.value = branch.flight
                viewModel.selectedExpress_check.value = branch.express_check
                Log.d("location_info_mm", branch.location_info_mm.toString())
            }
        ) { branch ->
            Text(branch.name, color = black, fontSize = 14.sp)
        }
        Spacer(modifier = Modifier.height(12.dp))

        // Location info and postcode only appear after a branch has been picked from the
        // suggestions, which fills selectedInfo_mm.
        if (viewModel.selectedInfo_mm.value != "") {
            Row {
                // Weights 1f and 0.8f split the row roughly 56% to 44% between the location text
                // and the postcode.
                Text(
                    ViewUtil(context).getString(context, viewModel.selectedInfo_mm.value.toString()),
                    modifier = Modifier.weight(1f),
                    color = primary_color,
                    fontSize = 12.sp
                )
                Text(
                    ViewUtil(context).getString(
                        context,
                        "\u1005\u102c\u1010\u102d\u102f\u1000\u103a\u1021\u1019\u103e\u1010\u103a : " + viewModel.selectedPostcode.value
                    ),
                    modifier = Modifier.weight(0.8f),
                    color = black,
                    fontSize = 12.sp
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
        }

        // The flight option only appears after the flight calculation reports success; the
        // checkbox value stays local until toggled.
        if (viewModel.isFlightCalSuccess.value) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Checkbox(
                    checked = flight_check,
                    onCheckedChange = {
                        flight_check = !flight_check
                        viewModel.flight_check.value = flight_check
                    },
                    colors = CheckboxDefaults.colors(checkedColor = green_btn)
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    ViewUtil(context).getString(context, viewModel.flight_cheeck_text.value),
                    color = black,
                    fontSize = 14.sp
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
        }

        // The return value is unused, so this call shows nothing on screen.
        ViewUtil(context).getString(context, R.string.select_office)
        // The receive button is only offered once a QR code has been scanned
        if (viewModel.qrResult.value.isNotEmpty()) {
            ColorButton(
                stringResource(R.string.receive),
                backgroundColor = green,
                textColor = white,
                onClick = {
                    show.value = true
                }
            )
        }
    }
    // Sits outside the branch-success block, so an open dialog stays visible even if
    // isBrandchSuccess later turns false.
    if (show.value) {
        AcceptSmartDialog(show, viewModel)
    }
}
