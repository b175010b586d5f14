/*
 * Renders the total-amount line and the action buttons for adding a label, using the add-label
 * view model. The first button decides from the insurance toggle, the insurance check response and
 * the entered insurance text whether to call insuranceAmount before calculateEntry, or to show a
 * toast and do neither. The total line and the second button, which calls createEntry, appear only
 * while totalAmount is non-zero.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.za.epost.manager.common.TextUtils
import com.za.epost.manager.presentation.global.BasedFormSurface
import com.za.epost.manager.presentation.global.ColorButton
import com.za.epost.manager.presentation.label_accept.add_label.Accept_AddLabelViewModel
import com.za.epost.manager.presentation.ui.theme.black
import com.za.epost.manager.presentation.ui.theme.green
import com.za.epost.manager.presentation.ui.theme.white

@Composable
fun LabelButtonSection(
    model: Accept_AddLabelViewModel = hiltViewModel()
) {
    // The context is read here, during composition, because the Toast is shown from the onTap
    // lambda, where composition locals can't be read.
    val context = LocalContext.current
    BasedFormSurface {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            // A zero total hides this line and its spacer, as well as the second button further
            // down.
            if (model.totalAmount.value != 0) {
                Text(
                    text = "စုစုပေါင်းကျသင့်ငွေ - ${TextUtils.toMMNumber(model.totalAmount.value)}",
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    color = green
                )
                Spacer(Modifier.height(12.dp))
            }

            ColorButton(
                title = "တွက်ချက်မည်",
                color = Color.Transparent,
                border = black,
                contentColor = black,
                onTap = {
                    if (model.insurance.value
                        && model.checkInsuranceState.value.respone?.data == true
                        && model.insuranceState.value.text.trim().trimIndent().isNotEmpty()
                        && model.checkInsuranceState.value.respone!!.data
                    ) {
                        // insuranceAmount runs first, so calculateEntry comes after it on this
                        // path.
                        model.insuranceAmount()
                        model.calculateEntry()
                    } else if (model.insurance.value
                        && model.checkInsuranceState.value.respone?.data == true
                        && (model.insuranceState.value.text.trim().trimIndent().isEmpty()
                                || !model.checkInsuranceState.value.respone!!.data)
                    ) {
                        // This branch also requires the response data to be true, so the
                        // negated-data alternative can't match here; the toast shows only when the
                        // insurance text is blank after trimming, such as "   ".
                        Toast.makeText(
                            context,
                            "Insurance amount ဖြည့်သွင်းပါ။",
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        // This path is taken when insurance is off, or the check response is null
                        // or its data is false, and it calculates without calling insuranceAmount.
                        model.calculateEntry()
                    }

                }
            )

            Spacer(Modifier.height(12.dp))

            if (model.totalAmount.value != 0) {
                // createEntry can only be triggered while totalAmount is non-zero.
                ColorButton(
                    title = "ထည့်သွင်းမည်",
                    color = green,
                    contentColor = white,
                    onTap = {
                        model.createEntry()
                    }
                )
            }

        }
    }
}
