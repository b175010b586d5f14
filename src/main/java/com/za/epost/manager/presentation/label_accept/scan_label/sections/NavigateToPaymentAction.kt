/*
 * Builds a route to the payment screen from the chosen payment method and the view model's current
 * search result, then navigates to it. Only "kbz_pay" and "aya_pay" navigate, ending the route in
 * "/kbz" or "/aya"; any other method does nothing.
 */
package com.za.epost.manager.presentation.label_accept.scan_label.sections

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

internal class NavigateToPaymentAction(
    private val selectedPaymentMethod: MutableState<String>,
    private val navController: NavController,
    private val viewModel: SearchDetailViewModel,
    private val paymentType: String,
) : Function0<Unit> {
    override fun invoke() {
        val method = selectedPaymentMethod.value
        if (method == "kbz_pay") {
            val searchResult = viewModel.searchDetailState.value.searchResult
            // The search result must be loaded before this runs, since `!!` throws
            // NullPointerException on null.
            val id = searchResult!!.id
            val pt = paymentType
            val searchResult2 = viewModel.searchDetailState.value.searchResult
            // With id 42, paymentType "p" and destination "X", the route is
            // "one_pay_screen/42/other/p/X/kbz".
            navController.navigate("one_pay_screen/" + id + "/other/" + pt + "/" + searchResult2!!.destination_name + "/kbz")
        } else if (method == "aya_pay") {
            val searchResult3 = viewModel.searchDetailState.value.searchResult
            val id2 = searchResult3!!.id
            val pt2 = paymentType
            val searchResult4 = viewModel.searchDetailState.value.searchResult
            navController.navigate("one_pay_screen/" + id2 + "/other/" + pt2 + "/" + searchResult4!!.destination_name + "/aya")
        }
    }
}
