/*
 * Announces a successful smart envelope creation with a long toast, then pops the back stack to
 * the previous destination.
 */
package com.za.epost.manager.presentation.label_accept.smart_envelope

import android.content.Context
import android.widget.Toast
import androidx.navigation.NavController
import kotlin.jvm.internal.Ref

internal fun notifyCreateSuccess(
    context: Ref.ObjectRef<Context>,
    navController: NavController,
) {
    Toast.makeText(
        context.element,
        "Create SmartEnvelope Successful!",
        Toast.LENGTH_LONG
    ).show()
    navController.popBackStack()
}
