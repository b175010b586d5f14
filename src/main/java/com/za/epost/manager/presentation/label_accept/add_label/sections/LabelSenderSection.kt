package com.za.epost.manager.presentation.label_accept.add_label.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.app_start.fetch_api.FetchApiViewModel
import com.za.epost.manager.presentation.global.BasedFormSurface
import com.za.epost.manager.presentation.global.CustomTextField
import com.za.epost.manager.presentation.global.OutlineAutoCompleteTextField
import com.za.epost.manager.presentation.label_accept.add_label.Accept_AddLabelViewModel
import com.za.epost.manager.presentation.ui.theme.primary_color_dark

/**
 * Sender block for a local label: name, phone, township, house number, street and quarter, each
 * forwarding every edit to the matching view model handler.
 */
@Composable
fun LabelSenderSection(
    viewModel: Accept_AddLabelViewModel,
    fetchApiViewModel: FetchApiViewModel
) {
    // Each state's value is read here, inside the composable, so a change to any of these states
    // recomposes the section with the new text and error.
    val senderNameState = viewModel.senderNameState.value
    val senderPhoneState = viewModel.senderPhoneState.value
    val senderHomeNoState = viewModel.senderHomeNoState.value
    val senderStreetState = viewModel.senderStreetState.value
    val senderQuaterState = viewModel.senderQuarterState.value
    val context = LocalContext.current
    val sender_township_state = viewModel.senderTownshipState.value


    BasedFormSurface {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // ViewUtil is built from the current context on every recomposition to turn the
            // heading text into the displayed string.
            Text(
                text = ViewUtil(context).getString(context, "ပေးပို့သူအချက်အလက် (မှ)"),
                color = primary_color_dark,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            // Space
            Spacer(modifier = Modifier.height(24.dp))

            CustomTextField(
                label = "အမည်",
                placeholder = "ဦး/ဒေါ်",
                onValueChange = {
                    viewModel.onSenderNameEnter(it)
                },
                text_field_state = senderNameState,
                imeAction = ImeAction.Next
            )

            // Space
            Spacer(modifier = Modifier.height(12.dp))
            // Phone keyboard only limits the keys shown; whatever onSenderPhoneEnter receives is
            // still unchecked text.
            CustomTextField(
                label = "ဖုန်းနံပါတ်",
                placeholder = "09xxxxxxxx",
                keyboardType = KeyboardType.Phone,
                onValueChange = {
                    viewModel.onSenderPhoneEnter(it)
                },
                text_field_state = senderPhoneState,
                imeAction = ImeAction.Next
            )

            // Space
            Spacer(modifier = Modifier.height(12.dp))
            // The township field is skipped entirely, not disabled, until the fetched list has at
            // least one entry, so an empty or failed fetch leaves the form without any township
            // input.
            if (fetchApiViewModel.townshipList.isNotEmpty()){
                OutlineAutoCompleteTextField(
                    label = "မြို့နယ်",
                    placeholder = "သာကေတ",
                    list = fetchApiViewModel.townshipList,
                    onValueChange = {
                        viewModel.selectedSoucebranch.value = it
                        viewModel.onSenderTownshipEnter(
                            it
                        )
                    },
                    text_field_state = sender_township_state,
                    selected_string = viewModel.selectedSoucebranch.value,
                    b = viewModel.code.value
                )
            }


            // Space
            Spacer(modifier = Modifier.height(12.dp))
            CustomTextField(
                label = "အမှတ်",
                placeholder = "(၁၂၃/က) ---",
                onValueChange = {
                    viewModel.onSenderHomeNoEnter(it)
                },
                text_field_state = senderHomeNoState,
                imeAction = ImeAction.Next
            )

            // Space
            Spacer(modifier = Modifier.height(12.dp))
            CustomTextField(
                label = "လမ်း",
                placeholder = "ဇကားဝါလမ်း ---",
                onValueChange = {
                    viewModel.onSenderStreetEnter(it)
                },
                text_field_state = senderStreetState,
                imeAction = ImeAction.Next
            )

            // Space
            Spacer(modifier = Modifier.height(12.dp))
            // Last field of the local form, yet it still requests ImeAction.Next like the fields
            // above it.
            CustomTextField(
                label = "ရပ်ကွက်",
                placeholder = "သစ်တောရက်ကွက် ---",
                onValueChange = {
                    viewModel.onSenderQuarterEnter(it)
                },
                text_field_state = senderQuaterState,
                imeAction = ImeAction.Next
            )

        }
    }

}

/**
 * Sender block for an abroad label: name, phone and township as in the local form, then one
 * free-text address field in place of house number, street and quarter.
 */
@Composable
fun LabelSenderAbroadSection(
    viewModel: Accept_AddLabelAbroadViewModel,
    fetchApiViewModel: FetchApiViewModel
) {
    val senderNameState = viewModel.senderNameState.value
    val senderPhoneState = viewModel.senderPhoneState.value
    val context = LocalContext.current
    val sender_township_state = viewModel.senderTownshipState.value
    // Unlike the other states, this keeps the state holder itself rather than its value; the text
    // and the error flag below both read its value during composition.
    val sender_address_state = viewModel.senderAddressState


    BasedFormSurface {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = ViewUtil(context).getString(context, "ပေးပို့သူအချက်အလက် (မှ)"),
                color = primary_color_dark,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            // Space
            Spacer(modifier = Modifier.height(24.dp))

            CustomTextField(
                label = "အမည်",
                placeholder = "ဦး/ဒေါ်",
                onValueChange = {
                    viewModel.onSenderNameEnter(it)
                },
                text_field_state = senderNameState,
                imeAction = ImeAction.Next
            )

            // Space
            Spacer(modifier = Modifier.height(12.dp))
            CustomTextField(
                label = "ဖုန်းနံပါတ်",
                placeholder = "09xxxxxxxx",
                keyboardType = KeyboardType.Phone,
                onValueChange = {
                    viewModel.onSenderPhoneEnter(it)
                },
                text_field_state = senderPhoneState,
                imeAction = ImeAction.Next
            )

            // Space
            Spacer(modifier = Modifier.height(12.dp))
            // Same rule as the local form: with no townships fetched yet, the field is not
            // composed at all.
            if (fetchApiViewModel.townshipList.isNotEmpty()){
                OutlineAutoCompleteTextField(
                    label = "မြို့နယ်",
                    placeholder = "သာကေတ",
                    list = fetchApiViewModel.townshipList,
                    onValueChange = {
                        viewModel.selectedSoucebranch.value = it
                        viewModel.onSenderTownshipEnter(
                            it
                        )
                    },
                    text_field_state = sender_township_state,
                    selected_string = viewModel.selectedSoucebranch.value,
                    b = viewModel.code.value
                )
            }



            // Space
            Spacer(modifier = Modifier.height(12.dp))
            // The address is a plain multi-line field rather than CustomTextField, so it sets no
            // ImeAction and wraps up to four lines within a fixed 100 dp height.
            OutlinedTextField(
                value = sender_address_state.value.text,
                onValueChange = {
                                viewModel.onSenderAddressEnter(it)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp),
                textStyle = LocalTextStyle.current.copy(lineHeight = 20.sp),
                label = { Text("လိုပါသည်") },
                placeholder = { Text("လိုပါသည်") },
                isError = sender_address_state.value.error.isNotEmpty(),
                maxLines = 4,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    focusedBorderColor = Color.Black,
                )
            )

            // Space
            Spacer(modifier = Modifier.height(12.dp))

        }
    }

}
