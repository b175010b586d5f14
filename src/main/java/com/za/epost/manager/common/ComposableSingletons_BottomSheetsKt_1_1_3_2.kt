/*
 * Draws one white text label inside a row. The label's text is looked up through ViewUtil, using
 * the Context held in a shared reference and a fixed escaped string.
 */
package com.za.epost.manager.common

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.za.epost.manager.presentation.ui.theme.White
import kotlin.jvm.internal.Ref

class ComposableSingletons_BottomSheetsKt_1_1_3_2(val context: Ref.ObjectRef<Context>)
{
    @Composable
    operator fun invoke(button: RowScope)
    {
        // context.element is read each time this composes, so the Context the reference holds at
        // that moment goes to both ViewUtil's constructor and getString.
        Text(text = ViewUtil(context.element)
                .getString(context.element,
                    "\u1015\u1005\u1039\u1005\u100a\u103a\u1038\u1011\u102f\u1015\u103a\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e"),
            color = White)
    }
}
