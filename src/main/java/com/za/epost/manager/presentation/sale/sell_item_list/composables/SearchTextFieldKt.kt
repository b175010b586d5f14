/*
 * Renders a full-width, single-line search field with a search icon and rounded grey background,
 * keeping the typed text in local remembered state. Each edit is logged, stored and passed to the
 * caller's onValueChange, and an empty field also reports an empty query.
 */
package com.za.epost.manager.presentation.sale.sell_item_list.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.greyTextField
import com.za.epost.manager.presentation.ui.theme.neutral_black_light

import timber.log.Timber

@Composable
fun SearchTextField(onValueChange: (String) -> Unit, hint: String) {
    // Holds the raw typed text. It survives recomposition but starts empty whenever this
    // composable enters composition, so callers cannot seed it.
    val text = remember {
        mutableStateOf("")
    }
    val context = LocalContext.current
    // The field shows the raw text after it passes through ViewUtil's getString, so the shown
    // value can differ from what callers receive.
    val textValue = ViewUtil(context).getString(context, text.value)

    val shape = RoundedCornerShape(10.dp)
    val textFieldColors: TextFieldColors = TextFieldDefaults.textFieldColors(
        backgroundColor = greyTextField,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent
    )
    // Keyed on onValueChange so that a new callback from the caller replaces this lambda instead
    // of a stale one being called.
    val onTextChange = remember(onValueChange) {
        { value: String ->
            Timber.tag("onValue").d(value)
            text.value = value
            onValueChange(value)
        }
    }
    TextField(
        value = textValue,
        onValueChange = onTextChange,
        modifier = Modifier.fillMaxWidth(),
        placeholder = {
            Text(
                text = ViewUtil(context).getString(context, hint),
                color = neutral_black_light.copy(alpha = .6f)
            )
        },
        leadingIcon = {
            Icon(
                imageVector = Icons.Filled.Search,
                contentDescription = "",
                tint = neutral_black_light
            )
        },
        singleLine = true,
        shape = shape,
        colors = textFieldColors
    )
    // Report an empty query while the field holds no text
    if (text.value.isEmpty()) {
        // Keyed on Unit, this runs when the block enters composition and again each time the text
        // goes from non-empty to empty. A cleared field therefore reports an empty string twice.
        LaunchedEffect(key1 = Unit) {
            onValueChange("")
        }
    }
}
