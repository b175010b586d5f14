/*
 * Draws a full-width, transparent text field with an underline that keeps its own text in
 * remembered state and passes every edit on to the caller. Masking is chosen from isPassword and a
 * local visibility flag. The placeholder comes from the login_password string resource, and the
 * leading icon is a key.
 */
package com.za.epost.manager.presentation.login.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.ralvitix.fontawesomecomposelib.FaIcon
import com.ralvitix.fontawesomecomposelib.FaIcons
import com.za.epost.manager.R
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.text_yellow

@Composable
fun LineTextField(
    hint: String,
    onValueChange: (String) -> Unit,
    leadingIcon: () -> Unit,
    isPassword: Boolean = false,
) {

    val context = LocalContext.current
    // Holds the raw input. It starts empty and survives recomposition, so the caller sees the text
    // only through onValueChange and cannot preset it.
    var text by remember { mutableStateOf("") }

    // Starts false, so a password field is masked from the start.
    var passwordVisible by remember { mutableStateOf(false)}

    val shape = RoundedCornerShape(10.dp)

    // Every instance gets the password keyboard type, whatever the value of isPassword.
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Password
    )

    val textFieldColors = TextFieldDefaults.textFieldColors(
        backgroundColor = Color.Transparent,
        focusedIndicatorColor = text_yellow,
        unfocusedIndicatorColor = Color.Black
    )

    // A non-password field is never masked. A password field shows plain text only while
    // passwordVisible is true. For example, isPassword=true with passwordVisible=false gives
    // PasswordVisualTransformation.
    val visualTransformation = when {
        !isPassword  -> {
            VisualTransformation.None
        }
        passwordVisible -> {
            VisualTransformation.None
        }
        else -> {
            PasswordVisualTransformation()
        }
    }

    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 12.dp)

    // The displayed value is the stored text passed through ViewUtil's getString, while the state
    // keeps the unconverted input.
    TextField(
        value = ViewUtil(context).getString(context, text),
        onValueChange = remember(onValueChange) {
            {
                // The local state is written before the caller is notified, so the next
                // recomposition shows the new text. The wrapper is remembered per onValueChange
                // instance.
                text = it
                onValueChange(it)
            }
        },
        modifier = modifier,
        readOnly = false,
        placeholder = {
            Text(text = ViewUtil(context).getString(context,R.string.login_password))
        },
        leadingIcon = {
            FaIcon(faIcon = FaIcons.Key, tint = primary_color)
        },
        isError = false,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        singleLine = false,
        shape = shape,
        colors = textFieldColors
    )
}
