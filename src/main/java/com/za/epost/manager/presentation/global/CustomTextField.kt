/*
 * Provides two Compose text fields that keep their own saved text, filter each edit by keyboard
 * type, and pass accepted text to the caller through onTextChanged. The caller drives them through
 * TextFieldState. A non-empty error switches the field to error colors and prints the message
 * under it, and clear set to true empties the local text. Every displayed string goes through
 * ViewUtil.getString with the current context. The first field shows its title as a bold heading
 * above a single-line input, and the second shows the title as the field's floating label with no
 * line limit.
 */
package com.za.epost.manager.presentation.global

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.state.TextFieldState
import com.za.epost.manager.presentation.ui.theme.black
import com.za.epost.manager.presentation.ui.theme.primary_color

import android.text.TextUtils

@Composable
fun CustomTextField(
    title: String,
    hint: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    onTextChanged: (String) -> Unit,
    textFieldState: TextFieldState,
    imeAction: ImeAction,
    isDecimal : Boolean = false,
) {
    // The text survives recomposition and saved-state restore, and it always starts empty, so the
    // caller can only change it through onTextChanged feedback or clear.
    var text by rememberSaveable {
        mutableStateOf("")
    }
    val context = LocalContext.current
    val viewUtil = ViewUtil(context)

    // LaunchedEffect keyed on Unit runs once when this branch enters composition. While clear
    // stays true it does not run again, so a second clear needs clear to go false and then true.
    if (textFieldState.clear){
        LaunchedEffect(Unit ) {
            text = ""
        }
    }

    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(text = viewUtil.getString(context,title), color = MaterialTheme.colors.onPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold)

        androidx.compose.material.TextField(
            value = viewUtil.getString(context,text),
            onValueChange = { s ->
                if (keyboardType == KeyboardType.Number && isDecimal) {
                    // In decimal mode any string Kotlin parses as a Double is accepted: "12.5"
                    // passes, while "12a" is dropped and the old text stays. isDigitsOnly is true
                    // for an empty string, so deleting everything is allowed.
                    if (s.toDoubleOrNull() != null || TextUtils.isDigitsOnly(s)) {
                        text = s
                        onTextChanged(s)
                    }
                } else if (keyboardType == KeyboardType.Number && !isDecimal) {
                    // In integer mode "42" passes, but "4.2" and "-4" are rejected. An empty
                    // string passes, so the field can be cleared.
                    if (TextUtils.isDigitsOnly(s)) {
                        text = s
                        onTextChanged(s)
                    }
                } else {
                    // Other keyboard types accept every edit unfiltered.
                    text = s
                    onTextChanged(s)
                }
            },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(fontSize = 16.sp),
            placeholder = { Text(text = viewUtil.getString(context,hint), fontSize = 16.sp) },
            isError = textFieldState.error.isNotEmpty(),
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
            maxLines = 1,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                focusedIndicatorColor = Color.Black,
                unfocusedIndicatorColor = Color.Black,
                errorIndicatorColor = primary_color
            )
        )

        // The message is shown only while error is non-empty, matching the isError flag above, so
        // both turn on and off together.
        if (textFieldState.error.isNotEmpty()){
            Spacer(Modifier.height(8.dp))
            Text(text = viewUtil.getString(context,textFieldState.error), color = primary_color, fontSize = 12.sp)
        }
    }
}

/**
 * Uses the same state, clear and filtering rules as CustomTextField. The differences are that the
 * title becomes the label inside the field, fonts are 14sp, and maxLines is not set.
 */
@Composable
fun CustomTextField2(
    title: String,
    hint: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    onTextChanged: (String) -> Unit,
    textFieldState: TextFieldState,
    imeAction: ImeAction,
    isDecimal : Boolean = false,
) {
    var text by rememberSaveable {
        mutableStateOf("")
    }
    val context = LocalContext.current
    val viewUtil = ViewUtil(context)

    if (textFieldState.clear){
        LaunchedEffect(Unit ) {
            text = ""
        }
    }

    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        androidx.compose.material.TextField(
            value = viewUtil.getString(context,text),
            onValueChange = { s ->
                if (keyboardType == KeyboardType.Number && isDecimal) {
                    // "7.25" and "" are both accepted, while "7,25" fails parsing and the digit
                    // check, so the edit is discarded.
                    if (s.toDoubleOrNull() != null || TextUtils.isDigitsOnly(s)) {
                        text = s
                        onTextChanged(s)
                    }
                } else if (keyboardType == KeyboardType.Number && !isDecimal) {
                    if (TextUtils.isDigitsOnly(s)) {
                        text = s
                        onTextChanged(s)
                    }
                } else {
                    text = s
                    onTextChanged(s)
                }
            },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(fontSize = 14.sp),
            label = { Text(text = viewUtil.getString(context,title), fontSize = 14.sp,style = TextStyle(color = black)) },
            placeholder = { Text(text = viewUtil.getString(context,hint),fontSize = 14.sp) },
            isError = textFieldState.error.isNotEmpty(),
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                focusedIndicatorColor = Color.Black,
                unfocusedIndicatorColor = Color.Black,
                errorIndicatorColor = primary_color
            )
        )

        if (textFieldState.error.isNotEmpty()){
            Spacer(Modifier.height(8.dp))
            Text(text = viewUtil.getString(context,textFieldState.error), color = primary_color, fontSize = 12.sp)
        }
    }
}
