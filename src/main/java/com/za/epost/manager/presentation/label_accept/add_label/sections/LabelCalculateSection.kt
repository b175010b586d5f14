/*
 * Shows a fee-calculation area for an abroad label, drawing all of its state from
 * Accept_AddLabelAbroadViewModel. One state object, calculateInternationalFee, decides what
 * appears. When its calculateFee is non-null, two rows show the international fee and the total
 * price. A first button is always shown and calls model.calculateFee(). A second button calls
 * createInternationalLabel() once totalPrice is non-null, and isLoading drives a loading dialog.
 * Taps only call view-model methods; the section itself changes no state.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.presentation.global.BasedFormSurface
import com.za.epost.manager.presentation.global.ColorButton
import com.za.epost.manager.presentation.ui.theme.black
import com.za.epost.manager.presentation.ui.theme.green
import com.za.epost.manager.presentation.ui.theme.white

/**
 * hiltViewModel() resolves the view model from the nearest ViewModelStoreOwner, so sections hosted
 * by the same owner share one instance unless a model is passed in explicitly.
 */
@Composable
fun LabelCalculateSection(
    model: Accept_AddLabelAbroadViewModel = hiltViewModel()
) {
    BasedFormSurface {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both fee rows and their trailing spacer are built only when calculateFee is
            // non-null, so before any calculation only the buttons and dialog are composed.
            if (model.calculateInternationalFee.value.calculateFee != null) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(stringResource(id = R.string.abroad), color = Color.Black, fontSize = 18.sp)
                    Text(
                        model.calculateInternationalFee.value.calculateFee?.international.toString(),
                        color = Color.Black,
                        fontSize = 18.sp
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(stringResource(id = R.string.total_amount), color = Color.Black, fontSize = 18.sp)
                    Text(
                        model.calculateInternationalFee.value.calculateFee?.totalPrice.toString(),
                        color = Color.Black,
                        fontSize = 18.sp
                    )
                }
                Spacer(modifier = Modifier.height(15.dp))
            }
            // This button has no condition, so a calculation can be requested again at any time,
            // for example after a form value changes.
            ColorButton(
                title = "\u1010\u103d\u1000\u103a\u1001\u103b\u1000\u103a\u1019\u100a\u103a",
                contentColor = black,
                color = Color.Transparent,
                border = black,
                onTap = {
                    model.calculateFee()
                }
            )
            Spacer(modifier = Modifier.height(12.dp))
            // The create button is only shown once a total price has been calculated
            Log.d("calculateFee", model.calculateInternationalFee.value.calculateFee?.totalPrice.toString())
            // The test here is on totalPrice, not calculateFee as above. A result whose
            // calculateFee is present but whose totalPrice is null still shows the fee rows, yet
            // hides this button.
            if (model.calculateInternationalFee.value.calculateFee?.totalPrice != null) {
                ColorButton(
                    title = "\u1011\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u1019\u100a\u103a",
                    color = green,
                    border = white,
                    onTap = {
                        Log.d("Do--->","createInternationalLabel")
                        model.createInternationalLabel()
                    }
                )
            }
            // Whether the dialog shows is decided only by isLoading. The dismiss callback is
            // empty, so a dismiss request changes no state here.
            DialogUtils.LoadingDialogV2(
                model.calculateInternationalFee.value.isLoading,
                onDialogDismiss = {

                }
            )
        }
    }
}
