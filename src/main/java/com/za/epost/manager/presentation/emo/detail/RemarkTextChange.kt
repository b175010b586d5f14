package com.za.epost.manager.presentation.emo.detail

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/**
 * Writes each edit into the shared draft remark text.
 */
internal class RemarkTextChange(private val remarkText: Ref.ObjectRef<MutableState<String>>) :
    (String) -> Unit {
    override fun invoke(text: String) {
        remarkText.element.value = text
    }

}
