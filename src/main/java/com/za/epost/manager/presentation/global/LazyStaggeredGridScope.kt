package com.za.epost.manager.presentation.global

import androidx.compose.runtime.Composable

/**
 * A columnCount of zero makes item() fail when it divides by zero.
 */
class LazyStaggeredGridScope(private val columnCount: Int) {

    var currentIndex = 0

    val items = Array<MutableList<Pair<Any?, @Composable () -> Unit>>>(
        columnCount
    ) { mutableListOf() }

    /**
     * Add item to grid
     *
     * @param key: key of the item in its column's LazyColumn
     */
    fun item(key: Any? = null, content: @Composable () -> Unit) {
        // Items are dealt round-robin: with two columns, items 0 and 2 go to column 0 and items 1
        // and 3 go to column 1.
        items[currentIndex % columnCount].add(key to content)
        currentIndex++
    }

}
