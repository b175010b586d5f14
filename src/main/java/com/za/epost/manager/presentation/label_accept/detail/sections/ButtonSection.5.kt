package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.state.TextFieldState
import com.za.epost.manager.presentation.label_accept.detail.LabelDetailViewModel

// Dialog that asks for the locker amount and cost before accepting a label.
@Composable
fun LockerDialog(show:MutableState<Boolean>,id:String,viewModel: LabelDetailViewModel,navController: NavController){


    val context= LocalContext.current
    // These are snapshots read at composition; the click handlers use these values, not fresh
    // reads.
    val state=viewModel.fieldState.value
    val secondState=viewModel.secondState.value
    // The dialog height comes from the view model, so it tracks setDialogHeight calls made on
    // failed confirms.
    val height=viewModel.heightDilog.value

    AlertDialog(
        onDismissRequest = { show.value = false },
        confirmButton = {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.Top
                        ){
                            // Dismissing only hides the dialog; neither field state is reset, so
                            // the values remain on reopen.
                            TextButton(onClick = { show.value=false }) {
                                Text(text = ViewUtil(context = context).getString(context = context, name = Constant.DISMISS_LABEL))
                            }
                            TextButton(onClick = {
                                when(state.done){
                                    true->{

                                        // Both fields must be done before submitting; the check
                                        // runs first on the first field, then on the second.
                                        when(secondState.done){
                                            true->{

                                                // Only the first field's value is sent, under the
                                                // "amount" key; the second field's value is checked
                                                // but not placed in the map.
                                                val map= mutableMapOf<String,String>()
                                               map["amount"]=state.value

                                                viewModel.processLabelAccept(
                                                    addMap = map,
                                                    navController = null,
                                                    removeAll = false,
                                                    id=id,
                                                    show = show
                                                )

                                            }
                                            false->{
                                                // The dialog height is recalculated before the field
                                                // state is reset, because the validation message can
                                                // change how much room the content needs.
                                                viewModel.setDialogHeight()
                                                if (!secondState.focused)
                                                    // The second field is cleared only when it lacks
                                                    // focus, so text still being typed is not wiped out.
                                                    viewModel.updateSecondState(secondState.copy(value = "",done=false))
                                            }
                                        }
                                    }
                                    false->{
                                        viewModel.setDialogHeight()
                                        if (!state.focused)
                                            // Unlike the second field, this keeps the entered
                                            // value and only resets the done flag.
                                            viewModel.updateState(state.copy(done = false))

                                    }
                                }


                            }) {
                                ConfirmButton()
                            }
                        }

        },
        modifier = Modifier.height(height = height),
        title = {
            Text(text = ViewUtil(context = context).getString(context = context, name = "\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u101b\u1014\u103a"))

        },

        text = {
            LockerBox(firstState = state, secondState = secondState, viewModel = viewModel)
        }
    )
}
