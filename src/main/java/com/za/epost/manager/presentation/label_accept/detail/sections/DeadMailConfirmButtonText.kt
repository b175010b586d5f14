/*
 * Renders one button label as a Text inside the button's row. The string comes from
 * ViewUtil.getString, given the Context stored in a shared Ref.ObjectRef and a fixed label, and
 * the Composer and flags are forwarded to the wrapped composable.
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

class DeadMailConfirmButtonText(
    private val context: Ref.ObjectRef<Context>,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // The RowScope argument is not passed on; only the Composer and the int flags reach the
        // lambda returned by composableLambdaInstance.
        composableLambdaInstance(448663554, true, @Composable {
        Text(text = ViewUtil(context.element).getString(context.element, "ထည့််သွင်းမည်"))
        }).invoke(p2, p3)
    }
}
