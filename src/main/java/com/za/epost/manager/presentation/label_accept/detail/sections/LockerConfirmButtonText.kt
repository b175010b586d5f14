/*
 * Supplies a button's row content as a single Text, resolved by ViewUtil from a fixed label and
 * the Context in the shared Ref.ObjectRef. The call goes through composableLambdaInstance with the
 * incoming Composer and flags.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.za.epost.manager.common.composableLambdaInstance
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.primary_color
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Ref

class LockerConfirmButtonText(
    private val context: Ref.ObjectRef<Context>,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        composableLambdaInstance(448663558, true, @Composable {
        // Unlike the other button labels here, this Text also sets its color to primary_color from
        // the app theme.
        Text(text = ViewUtil(context.element).getString(context.element, "မလုပ်တော့ပါ"), color = primary_color)
        }).invoke(p2, p3)
    }
}
