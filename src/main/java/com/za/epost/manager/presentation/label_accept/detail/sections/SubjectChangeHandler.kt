package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Forwards every text change to setTicketTextFirst unchanged, so any trimming or validation happens there.
 */
internal class SubjectChangeHandler(
    private val subject: MutableState<String>,
) : Lambda<Unit>(1),
    Function1<String, Unit> {
    override fun invoke(text: String) {
        setTicketTextFirst(subject, text)
    }

}
