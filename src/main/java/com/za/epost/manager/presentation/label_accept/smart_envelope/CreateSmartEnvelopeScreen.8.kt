package com.za.epost.manager.presentation.label_accept.smart_envelope

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.za.epost.manager.R
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.neutral_background

/**
 * The field is stateless over its text: every keystroke goes to onQueryChanged, and the Done key
 * calls onDoneActionClick.
 */
@Composable
internal fun QuerySearch(
    modifier: Modifier = Modifier,
    query: String,
    label: String,
    color: Color = neutral_background,
    onDoneActionClick: () -> Unit = { },
    onClearClick: () -> Unit = {  },
    onQueryChanged: (String) -> Unit
) {

    // Remembered without a key, so this flag lives only as long as this composable stays in
    // composition; it starts false until the field first gains focus.
    val isClearButtonShown = remember { mutableStateOf(false) }
    val context = LocalContext.current

    OutlinedTextField(
        value = query,
        onValueChange = onQueryChanged,
            modifier = modifier
                .fillMaxWidth()
                .onFocusChanged {
                    // Showing the clear button follows focus, so it hides again as soon as the
                    // field loses focus, even if the query still has text.
                    isClearButtonShown.value = it.isFocused
                } ,
        label = {
            Text(ViewUtil(context).getString(context, label))
        },
        textStyle = MaterialTheme.typography.subtitle1,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = color,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        ),
        placeholder = {
            Text(ViewUtil(context).getString(context, R.string.post_office))
        },
        trailingIcon = {
            // The clear button is only offered while the field has focus
            if (isClearButtonShown.value) {
                // Clearing is delegated to onClearClick; the field only shows what the caller
                // passes in as query, so nothing is emptied unless the caller changes it.
                IconButton(
                    onClick = { onClearClick() }
                ) {
                    Icon(Icons.Filled.Clear, "clear")
                }
            }
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions { onDoneActionClick() },
        singleLine = true
    )
}
