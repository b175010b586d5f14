/*
 * Acts as a string callback object bound to Accept_AddLabelViewModel that passes the entered
 * weight text, unparsed, to its onWeightEnter handler.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections

import com.za.epost.manager.presentation.label_accept.add_label.Accept_AddLabelViewModel

class ConfigWeightEnterNested(private val viewModel: Accept_AddLabelViewModel) : Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.onWeightEnter(it)
    }
}
