/*
 * Supplies the content of a button's row as one Text. ViewUtil looks up its string from a fixed
 * label and the Context held in a shared reference. The Text is built inside
 * composableLambdaInstance and run with the Composer and int flags this function receives.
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

class CheckLockerDialogButtonContent(
    private val context: Ref.ObjectRef<Context>,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        composableLambdaInstance(448663553, true, @Composable {
        // context.element is read each time this composes, so a Context placed in the reference
        // after construction is the one used.
        Text(text = ViewUtil(context.element).getString(context.element, "ပစ္စည်းမထုပ်ယူရသေးပါ"))
        }).invoke(p2, p3)
    }
}
