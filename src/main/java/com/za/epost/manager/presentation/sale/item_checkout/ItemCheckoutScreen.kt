/*
 * Shows the items chosen on the sale list screen, lets the user remove them, and submits them as
 * one sale. The selected list and its total come from the shared SellItemListViewModel, while
 * ItemCheckoutViewModel performs the submission and exposes loading, error and invoice state.
 * Tapping Checkout turns the selected entries into InvoiceItem objects, serializes them to JSON
 * and passes them with the total to sellInventoryItems. Once an invoice appears in state, the
 * shared selection is cleared, a toast shows the invoice id and two destinations are popped from
 * the back stack.
 */
package com.za.epost.manager.presentation.sale.item_checkout

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.gson.Gson
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.TextUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.CartItemCard
import com.za.epost.manager.presentation.global.ColorButton
import com.za.epost.manager.presentation.global.TopBarWithBackArrow
import com.za.epost.manager.presentation.sale.arguments.InvoiceItem
import com.za.epost.manager.presentation.sale.sell_item_list.CartItem
import com.za.epost.manager.presentation.sale.sell_item_list.SellItemListViewModel
import com.za.epost.manager.presentation.ui.theme.green
import com.za.epost.manager.presentation.ui.theme.white
import kotlin.math.roundToInt

/**
 * The sellItemListViewModel has no default, so the caller must pass the same instance the item
 * list screen used, or the selection seen here would be empty or different.
 */
@Composable
fun ItemCheckoutScreen(
    navController: NavController,
    authExpired: () -> Unit,
    model: ItemCheckoutViewModel = hiltViewModel(),
    sellItemListViewModel: SellItemListViewModel
) {

    // Reading state.value subscribes this composable, so any change to isLoading, appError or
    // invoice recomposes the screen.
    val state = model.state.value

    val selectedItemList = sellItemListViewModel.selectedList.value
    // The total is computed once when first composed and remembered; it is recomputed only in the
    // remove callback below, so changes to the list made elsewhere do not update it.
    var totalPrice by remember { mutableStateOf(sellItemListViewModel.getTotalPriceFromSelectedList()) }

    val context = LocalContext.current

    Scaffold(topBar = {
        TopBarWithBackArrow("\u1005\u103b\u1031\u1038\u1001\u103c\u1004\u103a\u1038", navController)
    }) { paddingValue ->

        Box(
            modifier = Modifier
                .padding(paddingValue)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {

            // The checkout panel is only composed when at least one item is selected; with an
            // empty list only the (empty) item column renders.
            if (selectedItemList?.size!! > 0) {
                // BottomCenter pins the panel to the bottom; the list column below has 80dp of
                // bottom padding so its last cards are not hidden under it.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // Built from the remembered totalPrice, so the text updates after a
                        // removal.
                        Text(
                            text = ViewUtil(context).getString(
                                context,
                                "\u1005\u102f\u1005\u102f\u1015\u1031\u102b\u1004\u103a\u1038 : ${TextUtils.toMMNumber(totalPrice)} \u1000\u103b\u1015\u103a"
                            ),
                            modifier = Modifier.padding(horizontal = 12.dp)
                        )
                        Box(
                            modifier = Modifier.padding(12.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            ColorButton(
                                title = "Checkout",
                                color = green,
                                contentColor = white
                            ) {

                                // Each selected entry becomes one InvoiceItem; price is the unit
                                // price, not multiplied by count, e.g. price "1500" with count 2
                                // gives price 1500.0 and count 2, and a null price becomes 0.0.
                                val invoiceItems = arrayListOf<InvoiceItem>()

                                for (item in selectedItemList!!) {
                                    invoiceItems.add(
                                        InvoiceItem(
                                            id = item?.data?.id!!,
                                            item_id = item.data.item_id!!,
                                            item_name_en = item.data.item_name_en!!,
                                            item_name_mm = item.data.item_name_mm!!,
                                            type = item.data.type!!,
                                            price = item.data.price?.toDouble() ?: 0.0,
                                            count = item.count
                                        )
                                    )
                                }

                                // The JSON list and the total are handed to the view model
                                // together; the result arrives later as state.invoice.
                                val invoiceJson: String = Gson().toJson(invoiceItems)

                                model.sellInventoryItems(
                                    invoiceJson,
                                    totalPrice.toDouble()
                                )

                            }
                        }
                    }
                }
            }
            Column(
                modifier = Modifier.padding(bottom = 80.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Items are addressed by index into the same list the panel reads.
                LazyColumn(content = {
                    items(selectedItemList.size) {
                        val item = selectedItemList[it]
                        // Line price is unit price times count, rounded, e.g. "2.5" with count 3
                        // gives 7.5, which rounds to 8.
                        CartItemCard(
                            image = item?.data?.image ?: "-",
                            itemName = item?.data?.item_name_mm ?: "-",
                            itemPrice = (item?.data?.price?.toFloatOrNull())?.let { number ->
                                TextUtils.toMMNumber(
                                    (number * item.count).roundToInt()
                                )
                            }
                                .toString(),
                            itemCount = item?.count.toString(),
                            onclick = {
                                sellItemListViewModel.removeFromSelectedList(id = item?.data?.id!!)
                                totalPrice =
                                    sellItemListViewModel.getTotalPriceFromSelectedList()
                            }
                        )
                    }
                })
            }
        }
    }

    // Keyed on Unit, the effect runs once while an invoice is present: it clears the shared
    // selection so the list screen starts empty, then leaves by popping two back-stack entries.
    state.invoice?.let {
        LaunchedEffect(key1 = Unit, block = {

            sellItemListViewModel.selectedList.value?.clear()

            Toast.makeText(
                context,
                "Success : ${state.invoice?.data?.invoice_id}",
                Toast.LENGTH_SHORT
            ).show()

            navController.popBackStack()
            navController.popBackStack()

        })
    }

    // The dialog follows isLoading; its callback does nothing.
    DialogUtils.LoadingDialogV2(state.isLoading) {
    }

    // Dismissing clears the error in the view model so the dialog is not shown again on the next
    // recomposition; authExpired is handed to the dialog as well.
    DialogUtils.ErrorDialogV2(state.appError, authExpired = authExpired) {
        model.removeError()
    }
}
