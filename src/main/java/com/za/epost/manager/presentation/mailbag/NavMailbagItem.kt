/*
 * Defines the fixed set of mailbag navigation destinations, each a singleton carrying a route
 * string, a drawable resource for its icon and a string resource for its title. Because the class
 * is sealed, a when over NavMailbagItem can cover these five objects exhaustively. The properties
 * are var, so reassigning one changes it for every user of that shared object.
 */
package com.za.epost.manager.presentation.mailbag

import com.za.epost.manager.R

sealed class NavMailbagItem(var route: String, var icon: Int, var titleId: Int) {

    object CompleteMailbagInboundScreen : NavMailbagItem(
        "complete_mailbag_outbound_screen",
        R.drawable.mailbag_complete,
        R.string.mailbag_inbound_complete
    )

    object CompleteMailbagOutboundScreen : NavMailbagItem(
        "complete_mailbag_outbound_screen",
        R.drawable.mailbag_complete,
        R.string.mailbag_outbound_complete
    )

    object PendingMailbagInboundScreen : NavMailbagItem(
        "pending_mailbag_inbound_screen",
        R.drawable.drawer_mailbag_receive,
        R.string.mailbag_inbound_pending
    )

    object ProcessMailbagOutboundScreen : NavMailbagItem(
        "process_mailbag_outbound_screen",
        R.drawable.mailbag_process,
        R.string.mailbag_outbound_process
    )

    object PendingMailbagOutboundScreen : NavMailbagItem(
        "pending_mailbag_outbound_screen",
        R.drawable.mailbag_pending,
        R.string.mailbag_outbound_pending
    )
}
