/*
 * Builds two Compose cards for the add-label form, and each one reads and writes state held on
 * Accept_AddLabelViewModel. LabelDeliveryTypeSection shows a switch between two delivery types.
 * The switch is on exactly when deliveryType is SPECIAL, and each toggle passes the new boolean to
 * onDeliveryEnter. InsuranceSection appears only after configurationState has a response. Its
 * checkbox drives the insurance flag through onInnsuranceEnter, and while that flag is set an
 * amount field feeds onInsuranceEnter. Once insuranceAmountState holds a response, the card also
 * shows a premium formula built from that response's services_fee.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.za.epost.manager.common.TextUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.BasedFormSurface
import com.za.epost.manager.presentation.global.CustomTextField
import com.za.epost.manager.presentation.label_accept.add_label.Accept_AddLabelViewModel
import com.za.epost.manager.presentation.label_accept.add_label.DeliveryType
import com.za.epost.manager.presentation.ui.theme.light_blue
import com.za.epost.manager.presentation.ui.theme.primary_color_dark
import com.za.epost.manager.presentation.ui.theme.yellow
import java.util.Locale

/**
 * When no view model is passed in, the default obtains one from Hilt for the current composition's
 * owner.
 */
@Composable
fun LabelDeliveryTypeSection(
    viewModel: Accept_AddLabelViewModel = hiltViewModel()
){
    val context = LocalContext.current
    BasedFormSurface {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            Text(
                text = ViewUtil(context).getString(context, "ပို့ဆောင်မှုပုံစံ"),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = primary_color_dark
            )
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = ViewUtil(context).getString(context, "ပုံမှန်"),
                    fontSize = 14.sp
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The checked value is recomputed from deliveryType on every recomposition, and
                // the switch keeps no state of its own. It therefore moves only if onDeliveryEnter
                // changes deliveryType. SPECIAL gives true, and any other value gives false.
                Switch(
                    checked = viewModel.deliveryType.value == DeliveryType.SPECIAL,
                    onCheckedChange = { viewModel.onDeliveryEnter(it) },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = yellow,
                        checkedTrackColor = yellow.copy(alpha = 0.4f)
                    )
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = ViewUtil(context).getString(context, "အထူး"),
                    fontSize = 14.sp
                )
            }
        }
    }
}

/**
 * There is no default here, so the caller must pass the same view model that holds the
 * configuration and insurance states.
 */
@Composable
fun InsuranceSection(
    viewModel: Accept_AddLabelViewModel
){
    val context = LocalContext.current
    // The remembered text survives recomposition and starts empty. It is written only while a
    // premium response exists, so it keeps the last formula after that response is cleared.
    val insurancetxt = remember { mutableStateOf("")}

    // Shows the premium calculation as "amount * percent (%) = premium Kyats"
    if(viewModel.insuranceAmountState.value.response !== null){
        // Both response and services_fee are force-unwrapped, so services_fee must be non-null
        // whenever a response is present. Only insurance_amount passes through
        // TextUtils.formatDecimalSeparator. For example, premium_percent 1 and premium_amount 100
        // give "<formatted amount> * 1 (%) = 100 Kyats".
        insurancetxt.value = TextUtils.formatDecimalSeparator(viewModel.insuranceAmountState.value.response!!.services_fee!!.insurance_amount) + " * " +
                viewModel.insuranceAmountState.value.response!!.services_fee!!.premium_percent + " (%) = " + viewModel.insuranceAmountState.value.response!!.services_fee!!.premium_amount + " Kyats"
    }

    // The whole card, including the checkbox, stays hidden until the configuration response
    // arrives.
    if(viewModel.configurationState.value.response != null){
        BasedFormSurface {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                Text(
                    text = ViewUtil(context).getString(context, "Insurance"),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    color = primary_color_dark
                )
                Spacer(modifier = Modifier.height(8.dp))
                Box(
                    contentAlignment = Alignment.TopStart,
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The checkbox reflects viewModel.insurance and reports toggles to
                        // onInnsuranceEnter. That is a separate method from onInsuranceEnter,
                        // which the amount field uses below.
                        Checkbox(
                            checked = viewModel.insurance.value,
                            onCheckedChange = { viewModel.onInnsuranceEnter(it) },
                            colors = CheckboxDefaults.colors(
                                checkedColor = MaterialTheme.colors.onPrimary
                            )
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        // The type is uppercased with Locale.ROOT so the result does not depend on
                        // the device locale. For example, type "basic" becomes "BASIC with
                        // Insurance". The insurance field of the configuration is force-unwrapped,
                        // so it must be present.
                        Text(
                            text = ViewUtil(context).getString(context, (if (viewModel.configurationState.value.response != null) viewModel.configurationState.value.response!!.insurance!!.type.uppercase(
                                Locale.ROOT) else "") + " with Insurance"),
                            fontSize = 14.sp
                        )
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                // The amount field shows only while the checkbox is checked, and its displayed
                // text and state come from insuranceState.
                if(viewModel.insurance.value){
                    CustomTextField(
                        title = "Insurance Amount",
                        hint = "eg.10000",
                        keyboardType = KeyboardType.Number,
                        onTextChanged = { viewModel.onInsuranceEnter(it) },
                        textFieldState = viewModel.insuranceState.value,
                        imeAction = ImeAction.Next
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
                // Whether the formula line shows depends on insuranceAmountState having a response
                // during this composition. It shows the text stored in insurancetxt.
                if(viewModel.insuranceAmountState.value.response != null && insurancetxt.value != null){
                    Text(
                        text = ViewUtil(context).getString(context, insurancetxt.value),
                        fontSize = 14.sp,
                        color = light_blue
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }

        }
    }
}
