/*
 * Shows one button label as a Text in the button's row. Its string comes from ViewUtil for a fixed
 * label, using the Context held in the shared reference, and the call is wrapped in
 * composableLambdaInstance with the caller's Composer and flags.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.za.epost.manager.common.composableLambdaInstance
import com.za.epost.manager.common.ViewUtil
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Ref

class DolRemarkSubmitButtonText(
    private val context: Ref.ObjectRef<Context>,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // The key passed to composableLambdaInstance here differs from those used by the other
        // label classes.
        composableLambdaInstance(448663557, true, @Composable {
        Text(text = ViewUtil(context.element).getString(context.element, "မလုပ်တော့ပါ"))
        }).invoke(p2, p3)
    }
}
