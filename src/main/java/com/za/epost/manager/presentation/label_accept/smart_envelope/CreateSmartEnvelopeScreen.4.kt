package com.za.epost.manager.presentation.label_accept.smart_envelope

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.Black
import com.za.epost.manager.presentation.ui.theme.Green_btn

// This file holds part of the screen's composables: the grouped radio buttons
// and their text buttons, which set the selected item and the flight status text.
@Composable
fun GroupedRadioButton(mItems: List<String>, startValue: String,viewModel: CreateSmartEnvelopeViewModel, onClick: (String) -> Unit) {
    // Remembered across recompositions and seeded from startValue only on first composition. Which
    // button shows as selected is driven by viewModel.status, not by this value.
    val state = remember { mutableStateOf(startValue) }
    val context = LocalContext.current
    // mItems must hold at least two entries, because index 0 and index 1 are both read and a
    // shorter list throws IndexOutOfBoundsException on click or render.
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // The first option shows as selected when status is true and the second when it is
            // false, so exactly one of the pair is ever shown as selected.
            RadioButton(
                selected = viewModel.status.value,
                onClick = {
                    state.value = mItems.get(0)
                    onClick(mItems.get(0))
                    viewModel.status.value = !viewModel.status.value
                },
                enabled = true,
                colors = RadioButtonDefaults.colors(selectedColor = Green_btn)
            )
            TextButton(onClick = {
                state.value = mItems.get(0)
                onClick(mItems.get(0))
                viewModel.status.value = !viewModel.status.value
                if(viewModel.SEFlightCalState.value.data!=null){
                    // Runs only once flight calculation data has loaded; otherwise the previous
                    // text stays. This option uses the letter count from that data.
                    viewModel.flight_cheeck_text.value = "\u101c\u1031\u1000\u103c\u1031\u102c\u1004\u103a\u1038\u1001 "+viewModel.SEFlightCalState.value.data!!.letter+"/\u1000\u103b\u1015\u103a \u1019\u1000\u1031\u102c\u1000\u103a\u1001\u1036\u1015\u102b"
                }
            }) {
                // The item string is passed as a key to ViewUtil to get the displayed label, so
                // mItems holds keys rather than display text.
                Text(
                    text=ViewUtil(context).getString(context,mItems.get(0)), modifier = Modifier.padding(start = 8.dp), color = Black
                )
            }
        }
        Spacer(modifier = Modifier.width(16.dp))
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            RadioButton(
                selected = !viewModel.status.value,
                onClick = {
                    state.value = mItems.get(1)
                    onClick(mItems.get(1))
                    viewModel.status.value = !viewModel.status.value
                },
                enabled = true,
                colors = RadioButtonDefaults.colors(selectedColor = Green_btn)
            )
            TextButton(onClick = {
                state.value = mItems.get(1)
                onClick(mItems.get(1))
                viewModel.status.value = !viewModel.status.value
                if(viewModel.SEFlightCalState.value.data!=null){
                    // Same message as the first option, but built from the parcel count.
                    viewModel.flight_cheeck_text.value = "\u101c\u1031\u1000\u103c\u1031\u102c\u1004\u103a\u1038\u1001 "+viewModel.SEFlightCalState.value.data!!.parcel+"/\u1000\u103b\u1015\u103a \u1019\u1000\u1031\u102c\u1000\u103a\u1001\u1036\u1015\u102b"
                }
                    }) {
                Text(
                    text=ViewUtil(context).getString(context,mItems.get(1)), modifier = Modifier.padding(start = 8.dp), color = Black
                )
            }
        }
    }
}
