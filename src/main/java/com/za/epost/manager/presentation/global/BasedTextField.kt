/*
 * Provides a reusable single-line text field with rounded corners for Compose screens. The
 * composable keeps the typed text in its own remembered state and forwards every edit to the
 * caller through onTextChange. Both the text and the hint are shown after passing through
 * ViewUtil's getString with the current context.
 */
package com.za.epost.manager.presentation.global

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.greyTextField

@Composable
fun BasedTextField(
    color: Color = greyTextField,
    onTextChange: (String) -> Unit,
    hint: String
) {
    // Starts empty on first composition and survives recompositions; callers cannot seed or reset
    // it and only hear about changes.
    var text by remember { mutableStateOf("") }
    val keyboardController = LocalSoftwareKeyboardController.current
    val mContext = LocalContext.current
    // The raw input is stored and reported, but the field displays the ViewUtil result for it
    // rather than the keystrokes themselves.
    TextField(
        value = ViewUtil(mContext).getString(mContext!!, text),
        onValueChange = {
            text = it
            onTextChange(it)
        },
        modifier = Modifier.fillMaxWidth(),
        textStyle = TextStyle(fontSize = 14.sp),
        placeholder = {
            Text(
                text = ViewUtil(mContext).getString(mContext!!, hint), fontSize = 14.sp
            )
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = remember(keyboardController) {
            // Keyed on the controller so the action is rebuilt only when the controller changes;
            // pressing Done hides the keyboard and does nothing if no controller is available.
            KeyboardActions(onDone = {
                keyboardController?.hide()
            })
        },
        maxLines = 1,
        shape = RoundedCornerShape(10.dp),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = color,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent

        )
    )
}
