/*
 * Fixed set of dead mail child destinations, each pairing the route string used by the NavHost
 * with a drawable icon and a title string resource.
 */
package com.za.epost.manager.presentation.lost_and_dead.dead_mail

import com.za.epost.manager.R

sealed class NavDeadMailItem(var route: String, var icon: Int, var titleId: Int) {
    object PendingDeadMailScreen :
        NavDeadMailItem(
            "pending_dead_mail_screen",
            R.drawable.drawer_mailbag_receive,
            R.string.mailbag_inbound_pending
        )
    object CompleteDeadMailScreen :
        NavDeadMailItem(
            "complete_dead_mail_screen",
            R.drawable.mailbag_complete,
            R.string.mailbag_inbound_complete
        )


}
