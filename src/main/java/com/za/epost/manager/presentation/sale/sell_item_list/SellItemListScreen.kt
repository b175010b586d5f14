/*
 * Shows a searchable two-column grid of stamp items from SellItemListViewModel, and lets the user
 * tap an item, enter a price in a dialog and add it to the model's selected list. Typing in the
 * search field calls searchStamp, and the grid reads the results back through searchList. A bottom
 * row shows the cart count and, once it is above zero, links to the buyer info route. The model's
 * state drives a loading overlay and an error dialog whose dismissal calls removeError.
 */
package com.za.epost.manager.presentation.sale.sell_item_list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.EmptyText
import com.za.epost.manager.presentation.global.StampCard
import com.za.epost.manager.presentation.global.TopBarWithBackArrow
import com.za.epost.manager.presentation.sale.sell_item_list.composables.AmountDialog
import com.za.epost.manager.presentation.sale.sell_item_list.composables.SearchTextField
import com.za.epost.manager.presentation.ui.theme.green

@Composable
fun SellItemListScreen(
    navController: NavController,
    authExpired: () -> Unit,
    model: SellItemListViewModel = hiltViewModel()
) {
    val state = model.state.value
    val searchList = model.searchList.value
    val name = model.itemName.value
    // Carries the tapped card's item id from the card click to the dialog's onAdd callback;
    // remember keeps it across recompositions.
    var id by remember { mutableStateOf(0) }
    var openDial by remember { mutableStateOf(false) }
    val ctx = LocalContext.current

    Scaffold(topBar = {
        TopBarWithBackArrow(
            name, navController
        )
    }) {
        Box(
            modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart
        ) {
            SearchTextField(onValueChange = { text ->
                model.searchStamp(text)
            }, name)
        }
        // Fills the whole content area but aligns its row to the bottom, so the cart row sits
        // below the grid rather than pushing it.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomStart) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    ViewUtil(ctx).getString(
                        ctx,
                        "Cart: ${model.selectedList.value?.size ?: 0}"
                    )
                )
                // A null selected list counts as 0, so Next appears only after at least one item
                // has been added.
                if ((model.selectedList.value?.size ?: 0) > 0)
                    Text(
                        ViewUtil(ctx).getString(ctx, "Next"),
                        modifier = Modifier.clickable {
                            navController.navigate("buyer_info_screen")
                        },
                        color = green
                    )
            }

        }
        // A null searchList draws nothing here, while an empty list shows EmptyText instead of the
        // grid.
        searchList?.let { list ->
            if (list.isNotEmpty()) {
                // The 70dp top and bottom padding keeps the grid clear of the search field above
                // and the cart row below, which share the same content area.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier.padding(
                        top = 70.dp, bottom = 70.dp
                    ),
                    contentPadding = PaddingValues(12.dp, 12.dp, 12.dp, 12.dp)

                ) {
                    items(list.size) {
                        val item = list[it]
                        // The last argument is true only when the balance quantity is exactly 0; a
                        // null balance makes it false.
                        StampCard(
                            item.image, item.item_name_mm, item.price, item.balance?.quantity == 0
                        ) {
                            // A null item id falls back to 0 before the dialog opens.
                            id = item.id ?: 0
                            openDial = true
                        }
                    }
                }
            } else {
                EmptyText()
            }
        }
    }

    // onAdd pairs the entered price with the id stored at the last card tap, so the dialog must
    // only open through a card click.
    AmountDialog(showDialog = openDial, onDialogDismiss = {
        openDial = false
    }, onAdd = { price ->
        openDial = false
        model.addToSelectedList(id, price)
    })

    // The spinner shows only while loading and before any search results exist; once searchList is
    // set, later loads leave the grid visible.
    if (state.isLoading && searchList == null) {
        Box(
            modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center
        ) {
            DialogUtils.LoadingLottie()
        }
    }
    DialogUtils.ErrorDialogV2(appError = state.appError, authExpired = authExpired, onDialogDismiss = {
        model.removeError()
    })
}
