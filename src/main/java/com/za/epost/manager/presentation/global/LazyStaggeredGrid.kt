/*
 * Lays out composable items in a fixed number of equal-width columns that scroll together as one
 * vertical grid. A LazyStaggeredGridScope collects the items and deals them to columns in turn.
 * Each column is its own LazyColumn with its own list state, and touch scrolling inside it is
 * turned off. One scrollable state on the outer Box passes each drag or fling delta to every
 * column state.
 */
package com.za.epost.manager.presentation.global

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@Composable
fun LazyStaggeredGrid(
    columnCount: Int,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    content: @Composable LazyStaggeredGridScope.() -> Unit,
) {
    // The scroll states
    val listStates = (0 until columnCount).map { rememberLazyListState() }.toTypedArray()

    // The coroutine scope for scrolling
    val scope = rememberCoroutineScope()

    // Scroll state of all lists
    val state = rememberScrollableState { delta ->
        // Scroll all list states in the coroutine scope
        scope.launch { listStates.forEach { it.scrollBy(-delta) } }
        // The whole delta is reported as consumed at once, because the column scrolls run later in
        // the launched coroutine.
        delta
    }

    // The scope builder
    // `columnCount` : 2
    // index %       =  0 ,  1 ,  2 ,  3
    val gridScope = LazyStaggeredGridScope(columnCount)
    // Runs the item builders during composition, so all columns are filled before they are laid
    // out. With 2 columns, items 0 and 2 go to column 0, and items 1 and 3 go to column 1.
    gridScope.content()

    // Only this modifier handles gestures, because the columns disable user scrolling.
    Box(modifier = Modifier.scrollable(state, Orientation.Vertical, flingBehavior = ScrollableDefaults.flingBehavior())) {

        // Creates columns
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            for (columnIndex in 0 until columnCount) {
                // There is one remembered state per column index, so each column keeps its own
                // offset.
                val listState = listStates[columnIndex]
                LazyColumn(
                    modifier = Modifier.weight(weight = 1f, fill = true), state = listState, contentPadding = contentPadding,
                    userScrollEnabled = false
                ) {
                    // Adds items
                    for ((key, content) in gridScope.items[columnIndex]) {
                        // A null key makes the column identify the item by its position.
                        item(key = key) { content() }
                    }
                }
            }
        }
    }
}
