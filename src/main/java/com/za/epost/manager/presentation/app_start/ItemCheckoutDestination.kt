/*
 * Shows the item checkout screen with the SellItemListViewModel owned by the sell-item-list entry,
 * so the view model lives as long as that entry, not this one.
 */
package com.za.epost.manager.presentation.app_start

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.za.epost.manager.presentation.sale.item_checkout.ItemCheckoutScreen
import com.za.epost.manager.presentation.sale.sell_item_list.SellItemListViewModel

/**
 * 242행 `ItemCheckoutScreen` 목적지. sell_item_list_screen 백스택 엔트리에 스코프된
 * SellItemListViewModel 을 hiltViewModel 로 가져와 checkoutVm 으로 공유한다.
 */
internal class ItemCheckoutDestination(
    private val navController: NavHostController,
    private val authExpired: () -> Unit,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // The template text, placeholder included, must match the registered route, and
        // getBackStackEntry throws unless that entry is on this controller's back stack.
        val backStackEntry = navController.getBackStackEntry("sell_item_list_screen/{SALE_ITEM_KEY}")
        val checkoutVm = hiltViewModel<SellItemListViewModel>(backStackEntry)
        ItemCheckoutScreen(navController, authExpired, sellItemListViewModel = checkoutVm)
    }
}
