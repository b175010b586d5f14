/*
 * Composable row content that shows the localized OK string in the primary colour at 20sp, taking
 * its context from a Ref holder.
 */
package com.za.epost.manager.presentation.label_accept.smart_envelope

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.za.epost.manager.R
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.primary_color
import kotlin.jvm.internal.Ref

@Composable
internal fun RowScope.OkButtonLabel(context: Ref.ObjectRef<Context>) {
    // The context is read from the ref during each composition, and changing the ref alone does
    // not trigger a recomposition.
    val nameBluetooth = ViewUtil(context.element).getString(context.element, R.string.ok)
    Text(
        text = nameBluetooth,
        color = primary_color,
        fontSize = 20.sp
    )
}
