/*
 * Two composables draw the sender block of the add-label form inside a BasedFormSurface, one for
 * the domestic flow and one for the abroad flow. Each reads the current field states from its view
 * model during composition and hands them to text fields for display and error marking. Every edit
 * goes back through the view model's on...Enter handlers, so the view model owns the data and the
 * UI only mirrors it. The township picker gets its options from FetchApiViewModel.townshipList and
 * appears only once that list has entries. The domestic variant splits the address into house
 * number, street and quarter fields, while the abroad variant uses one multi-line address field.
 */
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
 * Domestic sender section, bound to Accept_AddLabelViewModel.
 */
@Composable
fun LabelSenderSection(
    viewModel: Accept_AddLabelViewModel,
    fetchApiViewModel: FetchApiViewModel
) {
    // Reading .value here makes this composable depend on these states, so replacing a state in
    // the view model recomposes the section with the new text and error.
    val senderNameState = viewModel.senderNameState.value
    val senderPhoneState = viewModel.senderPhoneState.value
    val senderHomeNoState = viewModel.senderHomeNoState.value
    val senderStreetState = viewModel.senderStreetState.value
    val senderQuaterState = viewModel.senderQuarterState.value
    // The context is passed to ViewUtil below to resolve the heading text.
    val context = LocalContext.current
    val sender_township_state = viewModel.senderTownshipState.value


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

            // Each keystroke is forwarded to onSenderNameEnter, and what the field shows comes
            // back through senderNameState, so the handler must update that state for typed text
            // to appear.
            CustomTextField(
                title = "အမည်",
                hint = "ဦး/ဒေါ်",
                onTextChanged = {
                    viewModel.onSenderNameEnter(it)
                },
                textFieldState = senderNameState,
                imeAction = ImeAction.Next
            )

            // Space
            Spacer(modifier = Modifier.height(12.dp))
            // KeyboardType.Phone only selects a phone keypad, and the hint only shows the expected
            // shape; nothing in this section checks the number.
            CustomTextField(
                title = "ဖုန်းနံပါတ်",
                hint = "09xxxxxxxx",
                keyboardType = KeyboardType.Phone,
                onTextChanged = {
                    viewModel.onSenderPhoneEnter(it)
                },
                textFieldState = senderPhoneState,
                imeAction = ImeAction.Next
            )

            // Space
            Spacer(modifier = Modifier.height(12.dp))
            // While the township list is empty, nothing is drawn here but both surrounding spacers
            // remain, so the gap between the phone and house-number fields is 12dp + 12dp = 24dp.
            if (fetchApiViewModel.townshipList.isNotEmpty()){
                // onValueChange first stores the text in selectedSoucebranch and then calls
                // onSenderTownshipEnter, so the shown value and the township state receive the
                // same string; value reads selectedSoucebranch back so the text survives
                // recomposition.
                OutlineAutoCompleteTextField(
                    label = "မြို့နယ်",
                    hint = "သာကေတ",
                    list = fetchApiViewModel.townshipList,
                    onValueChange = {
                        viewModel.selectedSoucebranch.value = it
                        viewModel.onSenderTownshipEnter(
                            it
                        )
                    },
                    state = sender_township_state,
                    value = viewModel.selectedSoucebranch.value,
                    code = viewModel.code.value
                )
            }


            // Space
            Spacer(modifier = Modifier.height(12.dp))
            // House number, street and quarter are separate fields here, each with its own state
            // and handler.
            CustomTextField(
                title = "အမှတ်",
                hint = "(၁၂၃/က) ---",
                onTextChanged = {
                    viewModel.onSenderHomeNoEnter(it)
                },
                textFieldState = senderHomeNoState,
                imeAction = ImeAction.Next
            )

            // Space
            Spacer(modifier = Modifier.height(12.dp))
            CustomTextField(
                title = "လမ်း",
                hint = "ဇကားဝါလမ်း ---",
                onTextChanged = {
                    viewModel.onSenderStreetEnter(it)
                },
                textFieldState = senderStreetState,
                imeAction = ImeAction.Next
            )

            // Space
            Spacer(modifier = Modifier.height(12.dp))
            // The quarter field is last in the column, yet it still requests ImeAction.Next.
            CustomTextField(
                title = "ရပ်ကွက်",
                hint = "သစ်တောရက်ကွက် ---",
                onTextChanged = {
                    viewModel.onSenderQuarterEnter(it)
                },
                textFieldState = senderQuaterState,
                imeAction = ImeAction.Next
            )

        }
    }

}

/**
 * Abroad sender section, bound to Accept_AddLabelAbroadViewModel; it shares the heading, name,
 * phone and township layout with LabelSenderSection but has a single free-text address field.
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
    // This keeps the State object itself instead of its value, so the address field below reads
    // senderAddressState.value at each use.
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
                title = "အမည်",
                hint = "ဦး/ဒေါ်",
                onTextChanged = {
                    viewModel.onSenderNameEnter(it)
                },
                textFieldState = senderNameState,
                imeAction = ImeAction.Next
            )

            // Space
            Spacer(modifier = Modifier.height(12.dp))
            CustomTextField(
                title = "ဖုန်းနံပါတ်",
                hint = "09xxxxxxxx",
                keyboardType = KeyboardType.Phone,
                onTextChanged = {
                    viewModel.onSenderPhoneEnter(it)
                },
                textFieldState = senderPhoneState,
                imeAction = ImeAction.Next
            )

            // Space
            Spacer(modifier = Modifier.height(12.dp))
            // This follows the same rule as the domestic section: no township picker until
            // townshipList is non-empty, and a selection writes selectedSoucebranch before calling
            // onSenderTownshipEnter.
            if (fetchApiViewModel.townshipList.isNotEmpty()){
                OutlineAutoCompleteTextField(
                    label = "မြို့နယ်",
                    hint = "သာကေတ",
                    list = fetchApiViewModel.townshipList,
                    onValueChange = {
                        viewModel.selectedSoucebranch.value = it
                        viewModel.onSenderTownshipEnter(
                            it
                        )
                    },
                    state = sender_township_state,
                    value = viewModel.selectedSoucebranch.value,
                    code = viewModel.code.value
                )
            }



            // Space
            Spacer(modifier = Modifier.height(12.dp))
            // A plain OutlinedTextField is used instead of CustomTextField so the field can have a
            // fixed 100dp height with up to 4 lines at a 20sp line height, giving room for a
            // longer address.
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
