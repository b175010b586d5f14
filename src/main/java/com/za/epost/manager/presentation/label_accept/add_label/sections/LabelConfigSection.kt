/*
 * Builds the label-settings part of the add-label form in Jetpack Compose. There is a domestic
 * version driven by Accept_AddLabelViewModel and an abroad version driven by
 * Accept_AddLabelAbroadViewModel. Each composable reads state values from its view model and uses
 * them to choose which switches, checkboxes, text fields and radio rows to show, so the layout
 * changes on recomposition as those values change. User input goes back through handler factories
 * such as ConfigLabelTypeEnter(viewModel) or AbroadWeightEnter(viewModel), which are called with
 * the view model during composition and whose results become the widgets' callbacks. Neither
 * composable keeps state of its own; the view model is the only shared state.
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
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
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
import androidx.navigation.NavController
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.BasedFormSurface
import com.za.epost.manager.presentation.global.CustomTextField
import com.za.epost.manager.presentation.global.CustomTextFieldWithQr
import com.za.epost.manager.presentation.global.OutlineAutoCompleteTextField
import com.za.epost.manager.presentation.global.OutlineDropDown
import com.za.epost.manager.presentation.global.SimpleCheckBox
import com.za.epost.manager.presentation.label_accept.add_label.Accept_AddLabelViewModel
import com.za.epost.manager.presentation.label_accept.add_label.LabelType
import com.za.epost.manager.presentation.label_accept.add_label.RegisterType
import com.za.epost.manager.presentation.label_accept.add_label.ServiceType
import com.za.epost.manager.presentation.label_accept.add_label.toServiceType
import com.za.epost.manager.presentation.label_accept.detail.RadioButtonContentRow
import com.za.epost.manager.presentation.ui.theme.gray_btn
import com.za.epost.manager.presentation.ui.theme.green
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.primary_color_dark
import com.za.epost.manager.presentation.ui.theme.yellow

/**
 * Domestic form. The order of the Column's children is the on-screen order from top to bottom.
 * Register-only and invoice-only widgets are added or dropped depending on the selected service
 * and on flags held in viewModel.
 */
@Composable
fun LabelConfigSection(
    navController: NavController,
    viewModel: Accept_AddLabelViewModel
) {

    // Every ViewUtil call below builds a new ViewUtil from this context and passes the same
    // context again to getString.
    val context = LocalContext.current
    // These five values are read once at the top of each composition and reused below. Other flags
    // such as checkStamp, registerType, useSmartInvoice and onpayAddress are read inline from
    // viewModel where they are used.
    val serviceState = viewModel.serviceState.value
    val includeItemState = viewModel.includeItemState.value
    val smartInvoiceState = viewModel.smartInvoiceState.value
    val eInvoiceState = viewModel.eInvoiceState.value
    val weightState = viewModel.weightState.value




    BasedFormSurface {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {

            Row(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically) {

                // Label-type row: a caption on the left and, on the right, the switch with one
                // label on each side of it.
                Text(text = ViewUtil(context).getString(context,"ချောအမျိုးအစား"), fontSize = 14.sp)

                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = ViewUtil(context).getString(context,"ချောစာ"), fontSize = 14.sp)

                    Spacer(modifier = Modifier.width(4.dp))

                    // The switch shows checked only when labelType is PARCEL; any other LabelType
                    // shows unchecked. ConfigLabelTypeEnter(viewModel) is evaluated on every
                    // recomposition to produce the onCheckedChange callback.
                    Switch(
                        checked = viewModel.labelType.value == LabelType.PARCEL,
                        onCheckedChange = ConfigLabelTypeEnter(viewModel),
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = yellow,
                            checkedTrackColor = yellow.copy(alpha = 0.4f)
                        )
                    )

                    Spacer(modifier = Modifier.width(4.dp))

                    Text(text = ViewUtil(context).getString(context,"ချောထုပ်"), fontSize = 14.sp)
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // This checkbox appears only while both checkStamp and checkOps are false. For
            // example, checkStamp true hides it even if payofAddressed is still true, and nothing
            // here resets that value.
            if (!viewModel.checkStamp.value && !viewModel.checkOps.value){
                SimpleCheckBox(
                    checked = viewModel.payofAddressed.value,
                    title = "လိပ်စာရှင်ဘက်မှပေးချေမည်",
                    onCheckChanged = ConfigPayOfAddressEnter(viewModel)
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            // The dropdown takes its list from serviceState but its starting value from
            // selectedServicetype. That is why the checks further down test both selectedItem and
            // selectedServicetype.
            OutlineDropDown(
                onOptionChanged = ConfigServiceTypeEnter(viewModel),
                listState = serviceState,
                startValue = viewModel.selectedServicetype.value
            )

            Spacer(modifier = Modifier.height(12.dp))

            // Register-only block. Here selectedItem is mapped through toServiceType and compared
            // with the enum, unlike the plain string comparisons further down.
            if (serviceState.selectedItem.toServiceType() == ServiceType.REGISTER) {

                // Simplified, the OPS checkbox shows only when onpayAddress is false and either
                // registerType is NONE, or registerType is OPS while checkStamp is false. Trace:
                // STAMP with onpayAddress false makes the inner expression true, so the negation
                // hides OPS. OPS with checkStamp false makes it false, so OPS shows, checked.
                if (!((viewModel.registerType.value != RegisterType.NONE &&
                            (viewModel.registerType.value != RegisterType.OPS || viewModel.checkStamp.value)) ||
                            viewModel.onpayAddress.value)
                ) {
                    SimpleCheckBox(
                        title = ViewUtil(context).getString(context,"OPS"),
                        checked = viewModel.registerType.value == RegisterType.OPS,
                        onCheckChanged = ConfigRegisterOpsEnter(viewModel),
                        contentColor = green
                    )
                }

                // This mirrors the OPS rule: the stamp checkbox shows when onpayAddress is false
                // and registerType is NONE, or STAMP while checkOps is false. With NONE both
                // checkboxes show; once one type is chosen, the other checkbox disappears.
                if ((viewModel.registerType.value == RegisterType.NONE ||
                            (viewModel.registerType.value == RegisterType.STAMP && !viewModel.checkOps.value)) &&
                    !viewModel.onpayAddress.value
                ) {
                    SimpleCheckBox(
                        title = ViewUtil(context).getString(context,"တံဆိပ်ခေါင်းကပ်ပြီး"),
                        checked = viewModel.registerType.value == RegisterType.STAMP,
                        onCheckChanged = ConfigRegisterStampEnter(viewModel)
                    )
                }

                // The service error sits inside the register block, so when another service is
                // selected, any error in serviceState is not displayed here.
                if (serviceState.error.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(text = ViewUtil(context).getString(context,serviceState.error), color = primary_color)
                }
            }

            Spacer(modifier = Modifier.height(12.dp))

            CustomTextField(
                title = "ပါဝင်သော စာ/ပစ္စည်း",
                hint = "စာ/ပစ္စည်း",
                onTextChanged = ConfigIncludeItemEnter(viewModel),
                textFieldState = includeItemState,
                imeAction = ImeAction.Next
            )

            // The Smart Invoice opt-in shows if either the dropdown's selectedItem or the view
            // model's selectedServicetype equals the exact string "Register"; either one alone is
            // enough.
            if (
                serviceState.selectedItem == "Register" ||
                viewModel.selectedServicetype.value == "Register"
            ) {
                Spacer(modifier = Modifier.height(8.dp))

                SimpleCheckBox(
                    title = "Smart Invoice အသုံးပြုမည်",
                    checked = viewModel.useSmartInvoice.value,
                    onCheckChanged = UseSmartInvoiceEnterHandler(viewModel)
                )
            }

            // The same rule as above, applied to the exact string "Express" for the E Invoice
            // opt-in.
            if (
                serviceState.selectedItem == "Express" ||
                viewModel.selectedServicetype.value == "Express"
            ) {
                Spacer(modifier = Modifier.height(8.dp))

                SimpleCheckBox(
                    title = "E Invoice အသုံးပြုမည်",
                    checked = viewModel.useEInvoice.value,
                    onCheckChanged = UseEInvoiceEnterHandler(viewModel)
                )
            }

            // The Smart Invoice QR field needs both the opt-in flag and the Register service. If
            // the service changes, the field disappears but useSmartInvoice keeps its value, so
            // switching back to Register brings the field back. onQrClick gets a callback built
            // from navController; onQrClicked gets one built from viewModel.
            if (
                (viewModel.useSmartInvoice.value && viewModel.serviceState.value.selectedItem == "Register") ||
                (viewModel.useSmartInvoice.value && viewModel.selectedServicetype.value == "Register")
            ) {
                CustomTextFieldWithQr(
                    title = "",
                    placeholder = "SI123456789MP",
                    onValueChange = SmartInvoiceEnterHandler(viewModel),
                    state = smartInvoiceState,
                    imeAction = ImeAction.Next,
                    onDone = {},
                    onQrClick = ConfigHandoverQrNavigation(navController),
                    onQrClicked = ConfigSmartInvoiceRemoveQr(viewModel)
                )
            }

            // The E Invoice counterpart uses its own handler factories (ConfigEInvoiceEnter,
            // ConfigHandoverQrNavigationAgain, ConfigEInvoiceRemoveQr), so its QR flow stays
            // separate from the Smart Invoice one.
            if (
                (viewModel.useEInvoice.value && viewModel.serviceState.value.selectedItem == "Express") ||
                (viewModel.useEInvoice.value && viewModel.selectedServicetype.value == "Express")
            ) {
                CustomTextFieldWithQr(
                    title = "",
                    placeholder = "EI123456789MP",
                    onValueChange = ConfigEInvoiceEnter(viewModel),
                    state = eInvoiceState,
                    imeAction = ImeAction.Next,
                    onDone = {},
                    onQrClick = ConfigHandoverQrNavigationAgain(navController),
                    onQrClicked = ConfigEInvoiceRemoveQr(viewModel)
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            Text(text = ViewUtil(context).getString(context,"သတ်မှတ်နှုန်းထား"), fontSize = 14.sp)

            Spacer(modifier = Modifier.height(8.dp))

            // The kilogram unit is drawn on top of the field at its end.
            Box(contentAlignment = Alignment.TopStart) {
                // This weight field asks for a number keyboard and passes isDecimal = true, with
                // "0.0" as the hint; the abroad weight field below passes neither option.
                CustomTextField(
                    title = "အလေးချိန်",
                    hint = "0.0",
                    keyboardType = KeyboardType.Number,
                    onTextChanged = ConfigWeightEnterNested(viewModel),
                    textFieldState = weightState,
                    imeAction = ImeAction.Next,
                    isDecimal = true
                )

                Text(
                    text = ViewUtil(context).getString(context,"ကီလိုဂရမ်"),
                    modifier = Modifier.align(Alignment.CenterEnd),
                    fontSize = 14.sp
                )
            }

            // The airline-fee checkbox appears only when respone in checkFlightState is true.
            // Otherwise it is not composed, and airlineFree keeps whatever value it already has.
            if (viewModel.checkFlightState.value.respone) {
                Spacer(modifier = Modifier.height(12.dp))

                SimpleCheckBox(
                    title = "လေကြောင်းခ မယူပါ",
                    checked = viewModel.airlineFree.value,
                    onCheckChanged = ConfigAirlineFeeEnter(viewModel)
                )
            }
        }
    }
}

/* ------------------------------------------------------------ */
/* --------------------- ABROAD VERSION ----------------------- */
/* ------------------------------------------------------------ */

@Composable
fun LabelConfigAbroadSection(
    navController: NavController,
    viewModel: Accept_AddLabelAbroadViewModel
) {

    // Abroad form. Unlike the domestic one, it reads each state from viewModel at the point of
    // use, and several of its choices depend on string values (instructionType, labelType) rather
    // than enums.
    val context = LocalContext.current

    BasedFormSurface {

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Section heading in bold, larger text and the dark primary colour.
            Text(
                text = ViewUtil(context).getString(context,"ပေးပို့ပစ္စည်းအချက်အလက်"),
                color = primary_color_dark,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.height(12.dp))

            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = ViewUtil(context).getString(context,"Auto"), fontSize = 14.sp)

                Spacer(modifier = Modifier.width(4.dp))

                // The switch is checked only for TrackingType.MANUAL, so "Auto" labels the off
                // side and "Manual" the on side.
                Switch(
                    checked = viewModel.trackingType.value == Accept_AddLabelAbroadViewModel.TrackingType.MANUAL,
                    onCheckedChange = AbroadTrackingTypeEnter(viewModel),
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = yellow,
                        checkedTrackColor = yellow.copy(alpha = 0.4f)
                    )
                )

                Spacer(modifier = Modifier.width(4.dp))

                Text(text = ViewUtil(context).getString(context,"Manual"), fontSize = 14.sp)
            }

            // The identifier field and its spacer are composed only in MANUAL mode; in Auto mode
            // the service heading follows the switch directly.
            if (viewModel.trackingType.value == Accept_AddLabelAbroadViewModel.TrackingType.MANUAL) {
                CustomTextField(
                    title = "Identifier",
                    hint = "Identifier",
                    onTextChanged = AbroadIdentifierEnter(viewModel),
                    textFieldState = viewModel.identifierState.value,
                    imeAction = ImeAction.Next
                )
                Spacer(modifier = Modifier.height(12.dp))
            }

            Text(
                text = ViewUtil(context).getString(context,"ဝန်ဆောင်မှုအမျိုးအစား"),
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )

            Spacer(modifier = Modifier.height(12.dp))

            // Each radio row gets a fixed literal startValue rather than a value read from
            // viewModel. Its options come from the matching state's list.
            RadioButtonContentRow(
                list = viewModel.serviceState.value.list,
                click = AbroadServiceTypeEnter(viewModel),
                selectColor = primary_color,
                unselectColor = gray_btn,
                startValue = "EMS"
            )

            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = ViewUtil(context).getString(context,"ချောအမျိုးအစား"),
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )

            Spacer(modifier = Modifier.height(12.dp))

            // The label-type choice made here feeds labelType, which decides further down whether
            // the included-products field appears.
            RadioButtonContentRow(
                list = viewModel.labelState.value.list,
                click = AbroadLabelTypeEnter(viewModel),
                selectColor = primary_color,
                unselectColor = gray_btn,
                startValue = "ချောစာ"
            )

            Spacer(modifier = Modifier.height(12.dp))

            Text(text = ViewUtil(context).getString(context,"Instruction Type"), color = Color.Black, fontSize = 18.sp)

            Spacer(modifier = Modifier.height(12.dp))

            // Instruction choices go to AbroadInstructionTypeEnter; the priority row below depends
            // on the resulting instructionType.
            RadioButtonContentRow(
                list = viewModel.instructionState.value.list,
                click = AbroadInstructionTypeEnter(viewModel),
                selectColor = primary_color,
                unselectColor = gray_btn,
                startValue = "Treat"
            )

            Spacer(modifier = Modifier.height(12.dp))

            // The priority row and its spacer appear only when instructionType equals exactly
            // "return_to_sender"; any other value, including an empty one, hides them.
            if (viewModel.instructionType.value == "return_to_sender") {

                RadioButtonContentRow(
                    list = viewModel.priorityState.value.list,
                    click = AbroadPriorityTypeEnter(viewModel),
                    selectColor = primary_color,
                    unselectColor = gray_btn,
                    startValue = "Priority"
                )

                Spacer(modifier = Modifier.height(12.dp))
            }

            // The category and handling-class pickers both receive viewModel.code.value as code,
            // but each has its own list, state and selected value.
            OutlineAutoCompleteTextField(
                label = "Category Type",
                hint = "ရွေးပါ",
                list = viewModel.categoryList,
                onValueChange = AbroadCategoryEnter(viewModel),
                state = viewModel.categoryState.value,
                value = viewModel.selectedCategory.value,
                code = viewModel.code.value
            )

            Spacer(modifier = Modifier.height(12.dp))

            // Weight here is a plain text field with no keyboardType or isDecimal argument, so any
            // input handling is left to AbroadWeightEnter.
            CustomTextField(
                title = "အလေးချိန်(ကီလို)",
                hint = "အလေးချိန်(ကီလို)",
                onTextChanged = AbroadWeightEnter(viewModel),
                textFieldState = viewModel.weightState.value,
                imeAction = ImeAction.Next
            )

            Spacer(modifier = Modifier.height(12.dp))

            // Quantity input is routed to AbroadTotalQuantityEnter and shown from
            // totalQuantityState.
            CustomTextField(
                title = "အရေအတွက်",
                hint = "အရေအတွက်",
                onTextChanged = AbroadTotalQuantityEnter(viewModel),
                textFieldState = viewModel.totalQuantityState.value,
                imeAction = ImeAction.Next
            )

            Spacer(modifier = Modifier.height(12.dp))

            // The included-products field appears only when labelType equals "parcel". The
            // domestic form, by contrast, shows its included-item field for every label type.
            if (viewModel.labelType.value == "parcel") {
                CustomTextField(
                    title = "ပါဝင်သော စာ/ပစ္စည်း",
                    hint = "ပါဝင်သော စာ/ပစ္စည်း",
                    onTextChanged = AbroadIncludeProductsEnter(viewModel),
                    textFieldState = viewModel.includeProductsState.value,
                    imeAction = ImeAction.Next
                )
                Spacer(modifier = Modifier.height(12.dp))
            }

            // Handling class uses the same autocomplete widget as category, with its own list,
            // state and selection.
            OutlineAutoCompleteTextField(
                label = "Handling Class",
                hint = "ရွေးပါ",
                list = viewModel.handlingClassList,
                onValueChange = AbroadHandlingClassEnter(viewModel),
                state = viewModel.handlingClassState.value,
                value = viewModel.selectedHandlingClass.value,
                code = viewModel.code.value
            )

            // Bottom spacing ends the column after the last picker.
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}
