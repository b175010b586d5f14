package com.za.epost.manager.presentation.app_start

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.za.epost.manager.presentation.sale.buyer_info.BuyerInfoScreen

/**
 * 251행 `BuyerInfoScreen` 목적지. 콜백으로는 아무 동작도 하지 않는 no-op 참조를 넘긴다.
 */
internal class BuyerInfoDestination(
    private val navController: NavHostController,
) {
    /**
     * The entry argument is unused and no route arguments reach the buyer info screen.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // The shared no-op lambda means the screen's callback never triggers navigation or other
        // side effects.
        BuyerInfoScreen(navController, BuyerInfoNoOpAction)
    }
}
