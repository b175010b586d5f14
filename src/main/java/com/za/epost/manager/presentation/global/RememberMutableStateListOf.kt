/*
 * Remembers a Compose state list of Parcelable items that survives both recomposition and
 * saved-state restoration.
 */
package com.za.epost.manager.presentation.global

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

@Composable
fun <T : Parcelable> rememberMutableStateListOf(vararg elements: T): SnapshotStateList<T> {
    val saver = listSaver<SnapshotStateList<T>, T>(
        save = { it.toList() },
        restore = { it.toMutableStateList() }
    )

    // The initial elements are used only when nothing was saved; after a restore they are ignored.
    return rememberSaveable(saver = saver) {
        elements.toList().toMutableStateList()
    }
}
