package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.AlertDialog
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.domain.models.RemarkDeliverChangeStatusModel
import com.za.epost.manager.presentation.label_accept.detail.LabelDetailViewModel
import com.za.epost.manager.presentation.ui.theme.Yellow

// Dialog that lets the user pick a reason why a label cannot be delivered.
@Composable
fun CannotDelivery(show: MutableState<Boolean>, viewModel: LabelDetailViewModel, id:String) {
    val options = listOf(
        "\u101e\u1010\u103a\u1019\u103e\u1010\u103a\u101b\u1000\u103a\u1015\u103c\u100a\u103a\u1037 \u1015\u103c\u1014\u103a\u1015\u102d\u102f\u1037",
        "\u101c\u102d\u1015\u103a\u1005\u102c\u101b\u103e\u1004\u103a\u1019\u103e\u1004\u103c\u1004\u103a\u1038\u1015\u101a\u103a\u1015\u102b\u101e\u100a\u103a"
    )

    // The first option is preselected, so the submit button always has a reason even if the user
    // never taps a row.
    val selectedValue = remember { mutableStateOf(options.get(0)) }
    // Wrapped in remember so the same lambda instance survives recomposition; it still reads
    // selectedValue live, so selection changes are reflected.
    val isSelected = remember { { s:String -> selectedValue.value == s} }
    val onChangeState = remember { { s:String ->  selectedValue.value = s } }

    // These start null on every recomposition and are passed by value into
    // cannotDeliverySubmitAction, so anything it assigns to them is not seen here; it receives
    // null each time the dialog is built.
    var mReason: String? = null
    var key: String? = null
    var reason: RemarkDeliverChangeStatusModel? = null
    val context = LocalContext.current

    if (show.value) {
        AlertDialog(
            onDismissRequest = remember(show) {
                {
                    // Dismissing by tapping outside or back only hides the dialog; no reason is
                    // submitted.
                    show.value = false// hide the dialog
                }
            },

            confirmButton = {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top){
                    TextButton(
                        onClick = remember(show) {
                            {
                                // Cancel behaves the same as dismissal and leaves the selection as
                                // it was for the next showing.
                                show.value = false
                            }
                        }
                    ) {
                       cannotDeliveryCancelText(context)
                    }
                    // The submit handler is built from the current selection state and the id; it
                    // is rebuilt on each recomposition rather than remembered.
                    TextButton(
                        onClick = cannotDeliverySubmitAction(
                            selectedValue, context, mReason, key, show, reason, viewModel, id
                        )
                    ) {
                        cannotDeliverySubmitText(context)
                    }
                }
            },
            title = {
                Text(text = ViewUtil(context).getString(context = context, "\u1006\u102d\u102f\u1004\u103a\u1038\u1004\u1036\u1037\u1021\u1000\u103c\u1031\u102c\u1004\u103a\u1038\u1021\u101b\u1004\u103a\u1038"))
            },
            text = {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // A width spacer in a Column adds no vertical gap; it only sets a minimum
                    // width.
                    Spacer(modifier = Modifier.width(8.dp))
                    
                    // The option strings double as both the stored selection value and the lookup
                    // key passed to ViewUtil.getString for display.
                    options.forEach { text ->
                        Row(
                            Modifier
                                .selectable(
                                    selected = isSelected(text),
                                    role = Role.RadioButton,
                                    onClick = remember(text) {
                                        {
                                            onChangeState(text)
                                        }
                                    }
                                )
                                .padding(8.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // onClick is null because the whole row is selectable; giving the
                            // button its own handler would make a tap on it fire twice or take
                            // focus separately.
                            RadioButton(
                                selected = isSelected(text),
                                onClick = null,
                                colors = RadioButtonDefaults.colors(
                                    selectedColor = Yellow
                                )
                            )
                            // A height spacer in a Row adds no horizontal gap between the button
                            // and its label.
                            Spacer(modifier = Modifier.height(10.dp))
                            Text(
                                text = ViewUtil(context).getString(context = context, text),
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }
                }
            }
        )
    }
}
