/*
 * Shows the amount to collect for a label and lets the officer choose how to take it. On entry the
 * view model loads the label once; the screen then shows the amount, the user name and a two-way
 * choice. The choice is written to selectedPayment, and that value picks what appears below. Cash
 * leads to the complete_deliver_screen route with the label's id, user name, phones and data. The
 * wallet choice shows one button for each non-cash deliver method in the label's payment
 * configuration, and each button opens the one_pay_screen route for its bank.
 */
package com.za.epost.manager.presentation.payment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.common.TextUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.ColorButtonV2
import com.za.epost.manager.presentation.global.TopBarWithBackArrow
import com.za.epost.manager.presentation.label_accept.detail.RadioButtonContentRow
import com.za.epost.manager.presentation.ui.theme.blue_topbar
import com.za.epost.manager.presentation.ui.theme.green
import com.za.epost.manager.presentation.ui.theme.light_green
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white

/**
 * Lets the officer take the unpaid fee of a label in cash, then deliver it, or open the KBZPay or
 * AYAPay QR payment.
 */
@Composable
fun ChoosePaymentScreen(
    navController: NavController,
    authExpired: () -> Unit,
    viewModel: ChoosePaymentViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // These strings are both the options shown and the values the radio click compares against.
    // The list, the comparison and startValue must therefore use the same cash string.
    val cash = ViewUtil(context).getString(context, "ငွေသား")
    val onePay = ViewUtil(context).getString(context, "KBZPay / AYAPay")

    // The detail screen stored the label before it opened this one.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the label is loaded once per entry rather than on every recomposition.
        viewModel.getLabelData(context)
    }

    Scaffold(topBar = { TopBarWithBackArrow(viewModel.trackingCode, navController) }) {
        Column(
            modifier = Modifier
                .padding(it)
                .padding(16.dp)
                .fillMaxWidth()
        ) {
            Text(text = ViewUtil(context).getString(context, "ငွေကောက်ခံရန်"), fontSize = 16.sp)
            Spacer(modifier = Modifier.height(8.dp))
            // The amount is read with toIntOrNull: "1500" gives 1500, while "1500.50" or an empty
            // text gives null.
            Text(
                text = ViewUtil(context).getString(
                    context,
                    "${TextUtils.toMMNumber(viewModel.codAmount.toIntOrNull())} ကျပ်"
                ),
                color = primary_color,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = ViewUtil(context).getString(context, viewModel.userName), fontSize = 16.sp)
            Spacer(modifier = Modifier.height(24.dp))
            // Any option other than the cash string maps to ONE_PAY.
            RadioButtonContentRow(
                list = listOf(cash, onePay),
                click = { selected ->
                    viewModel.selectedPayment.value =
                        if (selected == cash) PaymentTypeII.COD else PaymentTypeII.ONE_PAY
                },
                selectColor = green,
                unselectColor = Color.Gray,
                startValue = cash
            )
            Spacer(modifier = Modifier.height(24.dp))
            if (viewModel.selectedPayment.value == PaymentTypeII.COD) {
                // The cash is taken at the counter, so the label goes on to the delivery signature.
                ColorButtonV2(
                    title = "ငွေလက်ခံပြီး ပို့ဆောင်မည်",
                    color = light_green,
                    contentColor = white,
                    context = context
                ) {
                    // Phones are joined with commas, so ["0911", "0922"] becomes "0911,0922". A
                    // missing or empty list gives "-", which keeps that route segment from being
                    // empty.
                    val phone = viewModel.letterDetailData?.destination_phone
                        ?.takeIf { phones -> phones.isNotEmpty() }?.joinToString(",") ?: "-"
                    navController.navigate(
                        "complete_deliver_screen/${viewModel.id}/${viewModel.userName}/$phone/${viewModel.labelData}"
                    )
                }
            } else {
                // One button for each wallet the label's deliver payment offers.
                viewModel.letterDetailData?.payment_button_config?.deliver
                    ?.filter { method -> method.payment_method != "cash" }
                    ?.forEach { method ->
                        val bank = if (method.payment_method == "kbz_pay") "kbz" else "aya"
                        // A "kbz_pay" method maps to "kbz", giving the KBZPay title on
                        // blue_topbar. Every other non-cash method maps to "aya", giving AYAPay on
                        // primary_color. The key also ends the route.
                        ColorButtonV2(
                            title = if (bank == "kbz") " KBZPay" else " AYAPay",
                            color = if (bank == "kbz") blue_topbar else primary_color,
                            contentColor = white,
                            context = context
                        ) {
                            // The fixed other/deliver segments sit between the label id and the
                            // view model's name.
                            navController.navigate(
                                "one_pay_screen/${viewModel.id}/other/deliver/${viewModel.name}/$bank"
                            )
                        }
                        Spacer(modifier = Modifier.height(12.dp))
                    }
            }
        }
    }
}
