/*
 * A callback that pops the held NavController's back stack each time it is invoked.
 */
package com.za.epost.manager.presentation.label_accept.scan_label.sections

import androidx.navigation.NavController

class PopBackStackAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
       navController.popBackStack()
    }
}
