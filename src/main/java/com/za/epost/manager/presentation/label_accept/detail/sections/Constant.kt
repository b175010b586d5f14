package com.za.epost.manager.presentation.label_accept.detail.sections

// Button texts shared by the label detail dialogs.
object Constant {
    /**
     * Used as the text of the dismiss button.
     */
    const val DISMISS_LABEL = "မလုပ်တော့ပါ"
}
