/*
 * Emits a single Text as a button's row content. ViewUtil.getString supplies the string from a
 * fixed label and the Context in the shared Ref.ObjectRef, and the call runs through
 * composableLambdaInstance with the incoming Composer and flags.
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

class DolRemarkConfirmButtonText(
    private val context: Ref.ObjectRef<Context>,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // Because the Context is taken from context.element here rather than at construction, it
        // must be set in the reference before this composes.
        composableLambdaInstance(448663556, true, @Composable {
        Text(text = ViewUtil(context.element).getString(context.element, "သေချာပါသည်"))
        }).invoke(p2, p3)
    }
}
