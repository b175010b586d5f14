/*
 * Renders a full-width, single-line search field that keeps its own text and reports it to the
 * caller. Each edit updates the local text state and is then passed on through onValueChanged. A
 * search is sent through onSearchClicked, either from the keyboard's Done action or from a
 * trailing button. That button appears only while the field has focus, because a focus listener
 * writes the shared visibility flag.
 */
package com.za.epost.manager.presentation.global

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.za.epost.manager.R
import com.za.epost.manager.common.ViewUtil

@Composable
fun SearchTextField(
    onValueChanged: (String) -> Unit,
    onSearchClicked: (String) -> Unit
) {
    // The text is held inside this composable and kept across recompositions by remember. Callers
    // never set it, so it starts empty each time the composable enters the composition.
    val text = remember { mutableStateOf("") }
    // Starts false, so no trailing button is drawn until the field first gains focus.
    val showSearchButton = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // The local state is updated before onValueChanged runs. A later search therefore reads the
    // same text the caller was last given.
    TextField(
        value = ViewUtil(context).getString(context, text.value),
        onValueChange = {
            text.value = it
            onValueChanged(it)
        },
        placeholder = {
            Text(text = ViewUtil(context).getString(context, R.string.search_tracking_code))
        },
        singleLine = true,
        textStyle = MaterialTheme.typography.subtitle1,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                onSearchClicked(text.value)
            }
        ),
        shape = RoundedCornerShape(10.dp),
        trailingIcon = {
            if(showSearchButton.value) {
                // Both this button and the Done action pass the current text.value, so either path
                // submits the same string. When focus is lost, the flag turns false and the button
                // is removed on the next recomposition.
                IconButton(
                    onClick = {
                        onSearchClicked(text.value)
                    },
                    content = `ComposableSingletons$SearchTextFieldKt`.lambda_1
                )
            }
        },
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = MaterialTheme.colors.surface,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
        modifier = Modifier
            .fillMaxWidth()
            .onFocusChanged { focusState ->
                showSearchButton.value = focusState.isFocused
            }
    )
}
