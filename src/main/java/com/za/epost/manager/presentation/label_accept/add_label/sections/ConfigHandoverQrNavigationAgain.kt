/*
 * Acts as a no-argument callback object that sends the held NavController to the
 * "handover_qr_screen" route, the same route ConfigHandoverQrNavigation uses.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

import androidx.navigation.NavController

class ConfigHandoverQrNavigationAgain(private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        navController.navigate("handover_qr_screen")
    }
}
