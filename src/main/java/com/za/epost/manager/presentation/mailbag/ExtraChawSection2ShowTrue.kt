/*
 * Sets a wrapped flag to true, reading show.element at call time, so it updates whichever state
 * the reference holds then.
 */
package com.za.epost.manager.presentation.mailbag

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

@Suppress(
    names = ["ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE"]
)
internal class ExtraChawSection2ShowTrue(
    private val show: Ref.ObjectRef<MutableState<Boolean>>
,
) : () -> Unit {
    override operator fun invoke() {
        show.element.value = true
    }
}
