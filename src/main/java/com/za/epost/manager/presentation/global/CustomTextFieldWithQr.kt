/*
 * Draws a titled, single-line text field whose text and error come entirely from a
 * TextFieldQrState that the caller owns. Typing is reported through onValueChange and appears only
 * once the caller writes it back into state.text. state.hasQr decides three things together:
 * whether the field is read-only, which trailing icon is drawn, and which of onQrClick or
 * onQrClicked a tap on that icon calls. A non-empty state.error gives the field its error colour
 * and also prints the message beneath it.
 */
package com.za.epost.manager.presentation.global

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.za.epost.manager.R
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.state.TextFieldQrState
import com.za.epost.manager.presentation.ui.theme.primary_color

/**
 * Single-line field like CustomTextField whose text comes from state, so a code read by the QR
 * scanner shows in it. Without a scanned code the trailing icon opens the scanner (onQrClick);
 * with one it is read-only and the icon drops the code (onQrClicked) so it can be typed again.
 */
@Composable
fun CustomTextFieldWithQr(
    title: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    state: TextFieldQrState,
    imeAction: ImeAction,
    onDone: () -> Unit,
    onQrClick: () -> Unit,
    onQrClicked: () -> Unit
) {
    val context = LocalContext.current
    // A new ViewUtil is built from the current context on each recomposition. Every string shown
    // here (title, text, placeholder and error) passes through its getString before display.
    val viewUtil = ViewUtil(context)

    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // An empty title draws no heading, so the field starts at the top of the column.
        if (title.isNotEmpty()) {
            Text(text = viewUtil.getString(context, title), color = MaterialTheme.colors.onPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        }

        // keyboardActions sets only onDone, so the callback fires for the Done action. Other IME
        // actions chosen by the caller get no callback from this field.
        TextField(
            value = viewUtil.getString(context, state.text),
            onValueChange = { onValueChange(it) },
            modifier = Modifier.fillMaxWidth(),
            readOnly = state.hasQr,
            textStyle = TextStyle(fontSize = 16.sp),
            placeholder = { Text(text = viewUtil.getString(context, placeholder), fontSize = 16.sp) },
            trailingIcon = {
                IconButton(onClick = { if (state.hasQr) onQrClicked() else onQrClick() }) {
                    // The icon uses the same hasQr test as the click handler, so the close icon
                    // always goes with onQrClicked and the QR icon with onQrClick.
                    Icon(
                        painter = painterResource(if (state.hasQr) R.drawable.ic_close_black_24dp else R.drawable.ic_qrcode_black_36dp),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                }
            },
            isError = state.error.isNotEmpty(),
            keyboardOptions = KeyboardOptions(imeAction = imeAction),
            keyboardActions = KeyboardActions(onDone = { onDone() }),
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                focusedIndicatorColor = Color.Black,
                unfocusedIndicatorColor = Color.Black,
                errorIndicatorColor = primary_color
            )
        )

        // An empty error means the field is valid. The 8dp spacer is added only together with the
        // message, so a valid field leaves no gap below it.
        if (state.error.isNotEmpty()) {
            Spacer(Modifier.height(8.dp))
            Text(text = viewUtil.getString(context, state.error), color = primary_color, fontSize = 12.sp)
        }
    }
}
