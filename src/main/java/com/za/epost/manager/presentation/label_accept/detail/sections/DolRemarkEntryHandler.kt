/*
 * Text-change callback that forwards each new string from the field, unchanged, to the view
 * model's onDolRemarkEntry.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import com.za.epost.manager.presentation.label_accept.detail.LabelDetailViewModel
import kotlin.jvm.functions.Function1

class DolRemarkEntryHandler(
    private val viewModel: LabelDetailViewModel,
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        viewModel.onDolRemarkEntry(p1)
    }
}
