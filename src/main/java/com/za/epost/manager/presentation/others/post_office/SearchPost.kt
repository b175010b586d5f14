/*
 * A Compose search box that keeps its own typed text in remembered state and reports each edit
 * through onValueChanged. Searching runs through onSearchClicked, either from the trailing search
 * icon or from the keyboard's Done action, and both pass the latest text. The field is single-line
 * with a rounded 25dp shape and transparent indicator lines, and both its value and its
 * placeholder go through ViewUtil(context).getString.
 */
package com.za.epost.manager.presentation.others.post_office

import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.za.epost.manager.common.ViewUtil

/**
 * The caller owns no state here, so it only learns the text through the two callbacks.
 */
@Composable
fun SearchPostField(
    onValueChanged: (String) -> Unit,
    onSearchClicked: (String) -> Unit,
) {
    // The raw input is stored as typed. The value shown is what ViewUtil(context).getString
    // returns for it, so displayed and stored text can differ.
    var text by remember { mutableStateOf("") }
    var showSearchButton by remember { mutableStateOf(false) }
    // The value and the placeholder both need this context for ViewUtil.
    val context = LocalContext.current

    val modifier = Modifier
        .fillMaxWidth()
        .onFocusChanged {
            showSearchButton = it.isFocused
        }
    // Setting imeAction to Done makes the keyboard offer Done, which keyboardActions.onDone turns
    // into the same search as the icon.
    TextField(
        value = ViewUtil(context).getString(context, text),
        onValueChange = {
            text = it
            onValueChanged(it)
        },
        modifier = modifier,

        textStyle = MaterialTheme.typography.subtitle1,

        placeholder = {

            Text(
                ViewUtil(context).getString(
                    context,
                    "Post Offices"
                )
            )
        },
        trailingIcon = {

            IconButton(
                onClick = { onSearchClicked(text) },

                ) {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = "Search",
                )
            }

        },

        shape = RoundedCornerShape(25.dp),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = MaterialTheme.colors.surface,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,


            ),
        keyboardActions = KeyboardActions(onDone = {
            onSearchClicked(text)
        }),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),

        singleLine = true
    )
}
