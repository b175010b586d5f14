/*
 * Builds the two receiver-detail forms for adding a label: one for domestic delivery and one for
 * abroad delivery. Each form reads its field states from its view model when it is composed and
 * lays the fields out in one Column inside BasedFormSurface. Every edit is passed to a handler
 * that is built from the view model and then called with the new value, so the forms keep no state
 * of their own. The domestic form shows or hides the branch picker and the home-address fields
 * based on view-model flags. The abroad form always shows the same fields, and its country choices
 * come from FetchApiViewModel.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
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
import com.za.epost.manager.presentation.label_accept.add_label.DeliveryType
import com.za.epost.manager.presentation.label_accept.add_label.ReceiveType
import com.za.epost.manager.presentation.ui.theme.primary_color_dark

/**
 * Shows the domestic receiver form. Which parts appear depends on deliveryType, receiveType,
 * hasParcelLocker and whether the branch lists from fetchApiViewModel are non-empty. Every value
 * shown on screen comes from viewModel, so the form shows only what the handlers write back.
 */
@Composable
fun LabelReceiverSection(
    viewModel: Accept_AddLabelViewModel,
    fetchApiViewModel: FetchApiViewModel,
) {
    // The field states are read once at the top of each composition, and each field below gets the
    // value taken here. receiverBranchState is shared by both branch pickers, so switching
    // deliveryType does not give the new picker a fresh state.
    val receiverNameState = viewModel.receiverNameState.value
    val receiverPhoneState = viewModel.receiverPhoneState.value
    val receiverHomeNoState = viewModel.receiverHomeNoState.value
    val receiverStreetState = viewModel.receiverStreetState.value
    val receiverQuarterState = viewModel.receiverQuarterState.value
    val receiverBranchState = viewModel.receiverBranchState.value

    // Used only for the ViewUtil lookups for the header and the two checkbox labels. The field
    // titles and hints are passed as plain literals and do not go through ViewUtil.
    val context = LocalContext.current

    BasedFormSurface {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A new ViewUtil is created on every composition and given the literal text. The
            // header is larger (20sp, bold) than the 14sp checkbox labels.
            Text(
                text = ViewUtil(context).getString(context, "လက်ခံသူအချက်အလက် (သို့)"),
                color = primary_color_dark,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
            // There is a 24dp gap under the header, and a 12dp gap separates each field below.
            Spacer(modifier = Modifier.height(24.dp))

            // ImeAction.Next on each field moves focus to the next field when the action key is
            // pressed, not to a submit action.
            CustomTextField(
                title = "အမည်",
                hint = "ဦး/ဒေါ်",
                onTextChanged = {
                    ReceiverNameEnter(viewModel)(it)
                },
                textFieldState = receiverNameState,
                imeAction = ImeAction.Next
            )
            Spacer(modifier = Modifier.height(12.dp))

            // KeyboardType.Phone only picks which keyboard opens. No format is checked here, and
            // the handler receives whatever text was typed.
            CustomTextField(
                title = "ဖုန်းနံပါတ်",
                hint = "09xxxxxxxx",
                keyboardType = KeyboardType.Phone,
                onTextChanged = {
                    ReceiverPhoneEnter(viewModel)(it)
                },
                textFieldState = receiverPhoneState,
                imeAction = ImeAction.Next
            )
            Spacer(modifier = Modifier.height(12.dp))

            // The branch picker appears only when the branch list has loaded and deliveryType is
            // NORMAL. If the list is still empty, no picker is shown, even for NORMAL delivery.
            if (fetchApiViewModel.branchList.isNotEmpty() && viewModel.deliveryType.value == DeliveryType.NORMAL) {
                // The value shown is selectedDeliveryBranch, and the code comes from reciver. The
                // branch handler is given fetchApiViewModel as well as viewModel.
                OutlineAutoCompleteTextField(
                    label = "စာတိုက်ခွဲများ",
                    hint = "ဗိုလ်တစ်ထောင်စာတိုက်",
                    list = fetchApiViewModel.branchList,
                    onValueChange = {
                        ReceiverBranchEnter(viewModel, fetchApiViewModel)(it)
                    },
                    state = receiverBranchState,
                    value = viewModel.selectedDeliveryBranch.value,
                    code = viewModel.reciver.value
                )
            }

            // This is the SPECIAL counterpart of the picker above and uses specialBranchList.
            // deliveryType cannot equal both values, so at most one picker shows at a time. With
            // any other deliveryType, neither picker appears.
            if (fetchApiViewModel.specialBranchList.isNotEmpty() && viewModel.deliveryType.value == DeliveryType.SPECIAL) {
                OutlineAutoCompleteTextField(
                    label = "မြို့နယ်",
                    hint = "ဗိုလ်တစ်ထောင်",
                    list = fetchApiViewModel.specialBranchList,
                    onValueChange = {
                        ReceiverSpecialBranchEnter(viewModel, fetchApiViewModel)(it)
                    },
                    state = receiverBranchState,
                    value = viewModel.selectedDeliveryBranch.value,
                    code = viewModel.reciver.value
                )
            }
            // This gap is always present, whether or not a picker rendered above it.
            Spacer(modifier = Modifier.height(12.dp))

            /**
             * receive from physical office
             */
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The box is ticked exactly when receiveType is OFFICE; unticking turns
                    // receiveType back into HOME, and that in turn shows or hides the home address
                    // fields below.
                    Checkbox(
                        checked = viewModel.receiveType.value == ReceiveType.OFFICE,
                        onCheckedChange = {
                            ReceiverTypeEnter(viewModel)(it)
                        },
                        colors = CheckboxDefaults.colors(checkedColor = MaterialTheme.colors.onPrimary)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = ViewUtil(context).getString(
                            context,
                            "ကောင်တာတွင် လာရောက်ထုတ်ယူမည်"
                        ),
                        fontSize = 14.sp,
                    )
                }
            }

            /**
             * receive from parcel lock
             */
            if (viewModel.hasParcelLocker.value) {
                // This row exists only while hasParcelLocker is true. If the flag goes false, the
                // locker checkbox disappears, but useParcelLocker keeps whatever value it had in
                // the view model.
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.TopStart
                ) {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The ticked state mirrors useParcelLocker alone. Nothing in this
                        // composable links it to receiveType, so the counter and locker boxes can
                        // look ticked at the same time unless the handlers prevent it.
                        Checkbox(
                            checked = viewModel.useParcelLocker.value,
                            onCheckedChange = {
                                UseParcelLockerEnter(viewModel)(it)
                            },
                            colors = CheckboxDefaults.colors(checkedColor = MaterialTheme.colors.onPrimary)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = ViewUtil(context).getString(
                                context,
                                "Parcel Locker တွင်လာရောက်ထုတ်ယူမည်"
                            ),
                            fontSize = 14.sp,
                        )
                    }
                }
            }

            // The home-address fields are shown only when receiveType is HOME, so ticking the
            // counter box hides them. Their states are still read at the top, and hiding the
            // fields does not clear them here.
            if (viewModel.receiveType.value == ReceiveType.HOME) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The leading spacer sits inside the conditional, so the gap disappears
                    // together with the address fields.
                    Spacer(modifier = Modifier.height(12.dp))
                    CustomTextField(
                        title = "အမှတ်",
                        hint = "(၁၂၃/က) ---",
                        onTextChanged = {
                            ReceiverHomeNoEnterHandler(viewModel)(it)
                        },
                        textFieldState = receiverHomeNoState,
                        imeAction = ImeAction.Next
                    )
                    Spacer(modifier = Modifier.height(12.dp))

                    CustomTextField(
                        title = "လမ်း",
                        hint = "ဇကားဝါလမ်း ---",
                        onTextChanged = {
                            ReceiverStreetEnterHandler(viewModel)(it)
                        },
                        textFieldState = receiverStreetState,
                        imeAction = ImeAction.Next
                    )
                    Spacer(modifier = Modifier.height(12.dp))

                    CustomTextField(
                        title = "ရပ်ကွက်",
                        hint = "သစ်တောရက်ကွက် ---",
                        onTextChanged = {
                            ReceiverQuarterEnterHandler(viewModel)(it)
                        },
                        textFieldState = receiverQuarterState,
                        imeAction = ImeAction.Next
                    )
                }
            }

            // This final gap is always rendered under the checkboxes or the address block.
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
            }
        }
    }
}

/**
 * Shows the abroad receiver form. It always renders the same fields in a fixed order, and none of
 * them are conditional. Each edit goes to its own Abroad handler built from viewModel, and the
 * country choices come from fetchApiViewModel.countryList.
 */
@Composable
fun LabelReceiverAbroadSection(
    viewModel: Accept_AddLabelAbroadViewModel,
    fetchApiViewModel: FetchApiViewModel,
) {
    // These are read once per composition, in the same way as the domestic form. Several other
    // field states are read inline at their fields further down instead of here.
    val receiverNameState = viewModel.receiverNameState.value
    val receiverPhoneState = viewModel.receiverPhoneState.value
    // This keeps the state holder rather than its value. The address field below reads .value for
    // both the text and the error flag.
    val receiverAddressState = viewModel.receiverAddressState
    val receiverTitleState = viewModel.receiverTitleState.value
    val receiverCountryState = viewModel.receiverCountryState.value
    val context = LocalContext.current

    // A new two-item list is built on each composition and used as the fixed choices for the title
    // picker.
    val titleList = mutableListOf("Mr.", "Ms.")

    BasedFormSurface {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = ViewUtil(context).getString(context, "လက်ခံသူအချက်အလက် (သို့)"),
                color = primary_color_dark,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.height(24.dp))

            // The title picker and the country picker below both take viewModel.code as their
            // code, while each shows its own selected value.
            OutlineAutoCompleteTextField(
                label = "Title",
                hint = "ရွေးပါ",
                list = titleList,
                onValueChange = {
                    AbroadReceiverTitleEnter(viewModel)(it)
                },
                state = receiverTitleState,
                value = viewModel.selectedTitle.value,
                code = viewModel.code.value
            )
            Spacer(modifier = Modifier.height(12.dp))

            // The title here and the Forename field below are separate fields, each with its own
            // state and handler.
            CustomTextField(
                title = "အမည်",
                hint = "ဦး/ဒေါ်",
                onTextChanged = {
                    AbroadReceiverNameEnter(viewModel)(it)
                },
                textFieldState = receiverNameState,
                imeAction = ImeAction.Next
            )
            Spacer(modifier = Modifier.height(12.dp))

            CustomTextField(
                title = "Forename",
                hint = "Forename",
                onTextChanged = {
                    AbroadReceiverForeNameEnter(viewModel)(it)
                },
                textFieldState = viewModel.receiverForenameState.value,
                imeAction = ImeAction.Next
            )
            Spacer(modifier = Modifier.height(12.dp))

            // Unlike the other fields, the address uses OutlinedTextField directly so it can span
            // several lines. It is fixed at 100dp high, holds up to 4 lines, and is marked as an
            // error whenever the state's error string is non-empty.
            OutlinedTextField(
                value = receiverAddressState.value.text,
                onValueChange = { AbroadReceiverAddressEnter(viewModel)(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp),
                label = { Text("Address") },
                placeholder = { Text("Address") },
                textStyle = LocalTextStyle.current.copy(fontSize = 20.sp), // Set custom text size
                isError = receiverAddressState.value.error.isNotEmpty(),
                singleLine = false,
                maxLines = 4,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    focusedBorderColor = Color.Black,
                ),
            )
            Spacer(modifier = Modifier.height(12.dp))

            // No email format check happens here; the raw text goes to the handler.
            CustomTextField(
                title = "Email",
                hint = "Email",
                onTextChanged = {
                    AbroadReceiverEmailEnter(viewModel)(it)
                },
                textFieldState = viewModel.receiverEmailState.value,
                imeAction = ImeAction.Next
            )
            Spacer(modifier = Modifier.height(12.dp))

            // The options are whatever fetchApiViewModel.countryList holds. This picker is
            // rendered even when that list is empty, unlike the domestic branch pickers. The value
            // shown is selectedSourceCountry.
            OutlineAutoCompleteTextField(
                label = "Country",
                hint = "ရွေးပါ",
                list = fetchApiViewModel.countryList,
                onValueChange = {
                    AbroadReceiverCountryEnter(viewModel)(it)
                },
                state = receiverCountryState,
                value = viewModel.selectedSourceCountry.value,
                code = viewModel.code.value
            )
            Spacer(modifier = Modifier.height(12.dp))

            CustomTextField(
                title = "Sub Entry",
                hint = "Sub Entry",
                onTextChanged = {
                    AbroadReceiverSubEntryEnter(viewModel)(it)
                },
                textFieldState = viewModel.receiverSubEntryState.value,
                imeAction = ImeAction.Next
            )
            Spacer(modifier = Modifier.height(12.dp))

            // The Zip Code field and the post-code field below are two separate fields, each with
            // its own state and handler.
            CustomTextField(
                title = "Zip Code",
                hint = "Zip Code",
                onTextChanged = {
                    AbroadReceiverZipCodeEnter(viewModel)(it)
                },
                textFieldState = viewModel.receiverZipCodeState.value,
                imeAction = ImeAction.Next
            )
            Spacer(modifier = Modifier.height(12.dp))

            CustomTextField(
                title = "ပိုစ်ကုဒ်",
                hint = "ပိုစ်ကုဒ်",
                onTextChanged = {
                    AbroadReceiverPostCodeEnter(viewModel)(it)
                },
                textFieldState = viewModel.receiverPostCodeState.value,
                imeAction = ImeAction.Next
            )
            Spacer(modifier = Modifier.height(12.dp))

            CustomTextField(
                title = "City",
                hint = "City",
                onTextChanged = {
                    AbroadReceiverCityEnter(viewModel)(it)
                },
                textFieldState = viewModel.receiverCityState.value,
                imeAction = ImeAction.Next
            )
            Spacer(modifier = Modifier.height(12.dp))

            // Shares the phone-keyboard setup with the domestic phone field, but here it writes
            // through AbroadReceiverPhoneEnter.
            CustomTextField(
                title = "ဖုန်းနံပါတ်",
                hint = "+959",
                keyboardType = KeyboardType.Phone,
                onTextChanged = {
                    AbroadReceiverPhoneEnter(viewModel)(it)
                },
                textFieldState = receiverPhoneState,
                imeAction = ImeAction.Next
            )
            Spacer(modifier = Modifier.height(12.dp))

            CustomTextField(
                title = "Fax",
                hint = "Fax",
                onTextChanged = {
                    AbroadReceiverFaxEnter(viewModel)(it)
                },
                textFieldState = viewModel.receiverFaxState.value,
                imeAction = ImeAction.Next
            )
            Spacer(modifier = Modifier.height(12.dp))

            // The item value field uses the default keyboard type, and no numeric check happens
            // here, so any text reaches the handler.
            CustomTextField(
                title = "ပစ္စည်းတန်ဖိုး",
                hint = "ပစ္စည်းတန်ဖိုး",
                onTextChanged = {
                    AbroadReceiverItemValueEnter(viewModel)(it)
                },
                textFieldState = viewModel.receiverItemValueState.value,
                imeAction = ImeAction.Next
            )
            // The trailing gap keeps the last field from touching the bottom of the surface.
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
