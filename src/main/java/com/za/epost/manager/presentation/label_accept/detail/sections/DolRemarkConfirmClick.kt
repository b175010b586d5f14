/*
 * Click handler that asks the view model to validate the remark and then branches on validatedDol.
 * On success it clears the show flag and calls addToDeadMail with the id. Otherwise it shows a
 * long Toast with a fixed prompt and leaves the flag as it was.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.za.epost.manager.presentation.label_accept.detail.LabelDetailViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class DolRemarkConfirmClick(
    private val viewModel: LabelDetailViewModel,
    private val show: MutableState<Boolean>,
    private val id: String,
    private val context: Ref.ObjectRef<Context>,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.validateDol()
        if (viewModel.validatedDol.value) {
            show.value = false
            viewModel.addToDeadMail(id)
        } else {
            // The Toast uses whatever Context the shared reference holds at click time, and the
            // dialog flag is left untouched on this path.
            Toast.makeText(context.element, " မှတ်ချက် ဖြည့််သွင်းပါ!", Toast.LENGTH_LONG).show()
        }
    }
}
