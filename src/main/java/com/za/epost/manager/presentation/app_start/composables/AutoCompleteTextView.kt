/*
 * A search text field is shown above a scrollable list of suggestions, and any item in that list
 * can be clicked. AutoCompleteTextView places QuerySearch on top of a LazyColumn. Typed text goes
 * out through onQueryChanged, and the caller passes the query and predictions back in, so neither
 * function stores the text itself. The Done key, the clear button and item clicks each clear focus
 * on the host view before calling the caller's callback. Focus changes are also what show and hide
 * the clear button.
 */
package com.za.epost.manager.presentation.app_start.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.za.epost.manager.common.ViewUtil

@Composable
fun QuerySearch(
    modifier: Modifier = Modifier,
    query: String,
    hint: String = "\u1019\u103c\u102d\u102f\u1037\u1014\u101a\u103a",
    color: Color = MaterialTheme.colors.surface,
    onDoneActionClick: () -> Unit = {},
    onClearClick: () -> Unit = {},
    onFocusChanged: (FocusState) -> Unit,
    onQueryChanged: (String) -> Unit
) {
    // This flag is remembered across recompositions and set only by the focus listener. The clear
    // icon therefore shows while the field has focus, whether or not any text is present.
    var showClearButton by remember {
        mutableStateOf(false)
    }
    val c = LocalContext.current
    // A new ViewUtil is built on every recomposition. The field displays what its getString
    // returns for query, but onValueChange passes the raw edited text to the caller.
    val vu = ViewUtil(c)
    val q = vu.getString(c, query)
    val textStyle = MaterialTheme.typography.subtitle1
    val shape = RoundedCornerShape(10.dp)
    // With both indicator colors transparent there is no underline, so only the rounded background
    // marks the field.
    val textFieldColors = TextFieldDefaults.textFieldColors(
        backgroundColor = color,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent
    )
    val keyboardActions = KeyboardActions(
        onDone = {
            onDoneActionClick()
        }
    )
    // ImeAction.Done gives the keyboard a Done key, and pressing it runs keyboardActions.onDone.
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Done
    )
    TextField(
        value = q,
        onValueChange = onQueryChanged,
        modifier = modifier
            .fillMaxWidth()
            .onFocusChanged {
                // The local flag is updated first, and then the same FocusState is forwarded to
                // the caller.
                showClearButton = it.isFocused
                onFocusChanged(it)
            },
        textStyle = textStyle,
        placeholder = {
            Text(ViewUtil(c).getString(c, hint))
        },
        trailingIcon = {
            if (showClearButton) {
                IconButton(onClick = onClearClick) { Icon(Icons.Filled.Clear, null) }
            }
        },
        singleLine = true,
        shape = shape,
        colors = textFieldColors,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions
    )
}

/**
 * The caller owns the query and the predictions. textFieldModifier styles only the input, while
 * modifier applies to the suggestion list.
 */
@Composable
fun <T> AutoCompleteTextView(
    textFieldModifier: Modifier = Modifier,
    modifier: Modifier,
    query: String,
    color: Color = MaterialTheme.colors.surface,
    queryLabel: String,
    onQueryChanged: (String) -> Unit = {},
    predictions: List<T>,
    onDoneActionClick: () -> Unit = {},
    onClearClick: () -> Unit = {},
    onItemClick: (T) -> Unit = {  },
    onFocusChanged: (FocusState) -> Unit,
    itemContent: @Composable (item: T) -> Unit = {  }
) {
    // The host view is captured so that each action can call clearFocus on it. Losing focus hides
    // the clear button through QuerySearch's listener.
    val view = LocalView.current
    val listState = rememberLazyListState()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        QuerySearch(
            modifier = textFieldModifier,
            query = query,
            hint = queryLabel,
            color = color,
            onDoneActionClick = {
                view.clearFocus()
                onDoneActionClick()
            },
            onClearClick = {
                view.clearFocus()
                onClearClick()
            },
            onFocusChanged = {
                onFocusChanged(it)
            },
            onQueryChanged = onQueryChanged
        )
        LazyColumn(
            state = listState,
            modifier = modifier
                .heightIn(
                    max = TextFieldDefaults.MinHeight * 6
                )
        ) {
            if (predictions.isNotEmpty()) {
                items(count = predictions.size) { index ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                view.clearFocus()
                                // The item is read from predictions at the moment of the click, so
                                // it always comes from the list of the latest composition.
                                onItemClick(predictions[index])
                            }
                    ) {
                        // The whole row handles the click, so itemContent only has to draw the
                        // item.
                        itemContent(predictions[index])
                    }
                }
            }
        }
    }
}

private val lambda1: @Composable () -> Unit = { Icon(imageVector = Icons.Filled.Close, contentDescription = "Clear") }

private val lambda2: @Composable (String) -> Unit = { _: String -> }
