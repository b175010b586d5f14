package com.za.epost.manager.presentation.label_accept.smart_envelope

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import com.za.epost.manager.R
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.neutral_background
import com.za.epost.manager.presentation.ui.theme.primary_color

/**
 * Dialog visibility is owned by the caller through show; both the outside dismiss and the confirm
 * button only clear it, and viewModel is not read here.
 */
@Composable
fun customMessageDialog(
    show: MutableState<Boolean>,
    viewModel: CreateSmartEnvelopeViewModel
) {
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = {
            show.value = false
        },
        buttons = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                TextButton(
                    onClick = { show.value = false }
                ) {
                    customMessageDialogConfirmText(context)
                }
            }
        },
        title = {
            Text(
                text = ViewUtil(context).getString(context, R.string.can_only_be_accepted_by_express_mail),
                color = primary_color
            )
        }
    )
}

/**
 * Stateless: query and predictions come from the caller, and every edit, clear or pick is reported
 * back through the callbacks.
 */
@ExperimentalComposeUiApi
@Composable
fun <T> AutoCompleteTextView(
    modifier: Modifier,
    query: String,
    color: Color = neutral_background,
    queryLabel: String,
    onQueryChanged: (String) -> Unit = {},
    predictions: List<T>,
    onDoneActionClick: () -> Unit = {},
    onClearClick: () -> Unit = {},
    onItemClick: (prediction: T) -> Unit = {},
    itemContent: @Composable (T) -> Unit = {}
) {
    // The host view is passed down so the field and rows can act on the current window, for
    // example its focus or keyboard, when done or an item is picked.
    val view = LocalView.current
    val state = rememberLazyListState()
    // Height is capped at six text-field minimum heights, so the field plus about five prediction
    // rows show before the list scrolls; the search field scrolls away with the items.
    LazyColumn(
        modifier = modifier.heightIn(
            max = TextFieldDefaults.MinHeight * 6,
        ),
        state = state,
    ) {
        // merge query text field and predictive list view
        item {
            autoCompleteSearchField(
                query = query,
                queryLabel = queryLabel,
                color = color,
                onClearClick = onClearClick,
                onQueryChanged = onQueryChanged,
                view = view,
                onDoneActionClick = onDoneActionClick
            )
        }

        // predictions items
        if (predictions.size >= 0) {
            // The size check above is always true, so predictions render whenever the list is
            // non-empty and an empty list adds no rows, leaving only the search field.
            items(predictions.size) { index ->
                autoCompletePredictionItem(view, onItemClick, predictions, itemContent, index)
            }
        }

    }
}
