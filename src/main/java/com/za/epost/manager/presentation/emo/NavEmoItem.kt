/*
 * Lists the four mailbag screens as singleton objects, each tying a route to a drawable icon id
 * and a string id for its title. Each route equals one registered in EmoInboundNavigation or
 * EmoOutboundNavigation, so navigating by an item's route reaches that screen.
 */
package com.za.epost.manager.presentation.emo

import com.za.epost.manager.R

sealed class NavEmoItem(var route: String, var icon: Int, var titleId: Int) {

    object ProcessEmoInboundScreen :
        NavEmoItem(
            route = "pending_emo_inbound_screen",
            icon = R.drawable.mailbag_pending,
            titleId = R.string.mailbag_inbound_pending,
        )

    object CompleteEmoInboundScreen :
        NavEmoItem(
            route = "complete_emo_inbound_screen",
            icon = R.drawable.mailbag_complete,
            titleId = R.string.mailbag_inbound_complete,
        )

    /**
     * The outbound items share icon and title resources with the inbound ones; only the route
     * tells them apart.
     */
    object ProcessEmoOutboundScreen :
        NavEmoItem(
            route = "process_emo_outbound_screen",
            icon = R.drawable.mailbag_pending,
            titleId = R.string.mailbag_inbound_pending,
        )

    object CompleteEmoOutboundScreen :
        NavEmoItem(
            route = "complete_emo_outbound_screen",
            icon = R.drawable.mailbag_complete,
            titleId = R.string.mailbag_inbound_complete,
        )

}
