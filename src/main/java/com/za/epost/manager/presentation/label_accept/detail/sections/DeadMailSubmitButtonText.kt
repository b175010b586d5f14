/*
 * Produces a button label as a Text in the button's row. ViewUtil resolves the string for a fixed
 * label using the Context read from the shared reference at composition time, and the caller's
 * Composer and flags are forwarded.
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

class DeadMailSubmitButtonText(
    private val context: Ref.ObjectRef<Context>,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // composableLambdaInstance receives a fixed key and true, and the lambda it returns is
        // invoked with this function's Composer and flags.
        composableLambdaInstance(448663555, true, @Composable {
        Text(text = ViewUtil(context.element).getString(context.element, "မလုပ်တော့ပါ"))
        }).invoke(p2, p3)
    }
}
