/*
 * Two fixed Compose lambdas that draw one text label each inside a row, such as a button's
 * content: one asks for a permission, the other declines further rationale.
 */
package com.za.epost.manager.presentation.label_handover

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsHandover_QrScreenKt {
    val `lambda-1`: @Composable RowScope.() -> Unit =
        {
            Text(
                text = "Request permission",
            )
        }
    val `lambda-2`: @Composable RowScope.() -> Unit =
        {
            Text(
                text = "Don't show rationale again",
            )
        }
}
