/*
 * Defines the two forward mailbag screens as sealed objects, each pairing a navigation route
 * string with a drawable icon and a string resource title.
 */
package com.za.epost.manager.presentation.forward.mailbag

import com.za.epost.manager.R

sealed class NavForwardMailbagItem(var route: String, var icon: Int, var titleId: Int) {
    object CheckInForwardMailbagScreen : NavForwardMailbagItem(
        "check_in_forward_mailbag_screen",
        R.drawable.drawer_mailbag_receive,
        R.string.mailbag_inbound_pending
    )

    object CheckOutForwardMailbagScreen : NavForwardMailbagItem(
        "check_out_forward_mailbag_screen",
        R.drawable.mailbag_complete,
        R.string.mailbag_inbound_complete
    )
}
