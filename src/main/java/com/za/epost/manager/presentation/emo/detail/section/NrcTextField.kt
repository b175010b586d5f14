/*
 * Renders an input for a four-part number: a region number, a region code, a status chosen from
 * four fixed options, and a serial number. Each part lives in local remembered state, and every
 * accepted edit is sent out through its own callback, so the caller builds the combined value
 * while this composable only holds what is shown. The caller's TextFieldState controls two things:
 * a true clear flag resets the local parts, and a non-empty error string flags the text fields as
 * errors and shows the message below them.
 */
package com.za.epost.manager.presentation.emo.detail.section

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.state.TextFieldState
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.yellow

@Composable
fun NrcTextField(
    onNrcRegionNoChanged: (String) -> Unit,
    onNrcRegionChanged: (String) -> Unit,
    onNrcNoChanged: (String) -> Unit,
    onNrcStatusChanged: (String) -> Unit,
    textFieldState: TextFieldState
) {

    val context = LocalContext.current
    // These values are never read from the caller. A value the caller already holds is shown only
    // after it is typed here.
    var nrcRegionNo by remember { mutableStateOf("") }
    var nrcRegion by remember { mutableStateOf("") }
    var nrcNo by remember { mutableStateOf("") }

    val options = listOf(
        "\u1014\u102d\u102f\u1004\u103a",
        "\u1027\u100a\u103a\u1037",
        "\u1015\u103c\u102f",
        "\u101e\u1036"
    )
    var expanded by remember { mutableStateOf(false) }
    // The first option is preselected, but that choice is not sent through onNrcStatusChanged. The
    // caller learns the status only when the user picks one from the menu.
    var selectedOptionText by remember { mutableStateOf(options[0]) }

    // The reset runs only on the composable's own state. No callback is invoked, so the caller has
    // to reset its copy of the values itself.
    if (textFieldState.clear) {
        // With key Unit the effect runs once each time this branch enters composition. It runs
        // again only if clear turns false and then true again.
        LaunchedEffect(key1 = Unit) {
            nrcRegionNo = ""
            nrcRegion = ""
            nrcNo = ""
            selectedOptionText = options[0]
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = ViewUtil(context).getString(context, "မှတ်ပုံတင်အမှတ်"), fontSize = 14.sp)
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextField(
                value = ViewUtil(context).getString(context, nrcRegionNo),
                onValueChange = {
                    if (TextUtils.isDigitsOnly(it) && it.length < 3) {
                        // The input is accepted only if isDigitsOnly holds and the length is at
                        // most 2. isDigitsOnly tests Character.isDigit, so any Unicode decimal
                        // digit passes, not just ASCII ones. An empty string passes, so the field
                        // can be cleared. For example, typing into "12" gives "123", which has
                        // length 3 and is rejected, leaving "12". A rejected keystroke leaves the
                        // state unchanged, so the field keeps showing the old text.
                        nrcRegionNo = ViewUtil(context).getString(context, it)
                        // This callback receives the raw input. The other text fields pass on the
                        // text after it has been through ViewUtil(context).getString.
                        onNrcRegionNoChanged(it)
                    }
                },
                modifier = Modifier.width(50.dp),
                textStyle = TextStyle(fontSize = 14.sp),
                placeholder = {
                    Text(text = ViewUtil(context).getString(context, "၇"), fontSize = 14.sp)
                },
                isError = textFieldState.error.isNotEmpty(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                maxLines = 1,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    cursorColor = yellow,
                    focusedIndicatorColor = Color.Yellow,
                    unfocusedIndicatorColor = Color.Black
                )
            )
            Text(text = "/", modifier = Modifier.padding(8.dp))
            TextField(
                value = ViewUtil(context).getString(context, nrcRegion),
                onValueChange = {
                    if (it.length < 4) {
                        // Only the length is checked here, with at most 3 characters allowed. Any
                        // characters are accepted.
                        nrcRegion = ViewUtil(context).getString(context, it)
                        onNrcRegionChanged(ViewUtil(context).getString(context, it))
                    }
                },
                modifier = Modifier.width(90.dp),
                textStyle = TextStyle(fontSize = 14.sp),
                placeholder = {
                    Text(text = ViewUtil(context).getString(context, "ပခန"), fontSize = 14.sp)
                },
                isError = textFieldState.error.isNotEmpty(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                maxLines = 1,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    cursorColor = yellow,
                    focusedIndicatorColor = Color.Yellow,
                    unfocusedIndicatorColor = Color.Black
                )
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Each expand request toggles the menu, and dismissing it always closes it. The width
            // is fixed so the row of region number, slash, region code and status stays on one
            // line.
            ExposedDropdownMenuBox(
                expanded = expanded,
                onExpandedChange = { expanded = !expanded },
                modifier = Modifier.width(95.dp)
            ) {
                // The field is read-only and its onValueChange does nothing, so a selection in the
                // menu is the only way to change the status.
                TextField(
                    value = ViewUtil(context).getString(context, selectedOptionText),
                    onValueChange = { },
                    readOnly = true,
                    textStyle = TextStyle(fontSize = 14.sp),
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
                    colors = ExposedDropdownMenuDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        cursorColor = yellow,
                        focusedIndicatorColor = Color.Yellow,
                        unfocusedIndicatorColor = Color.Black
                    )
                )
                ExposedDropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false }) {
                    // A click stores the option, closes the menu, and only then reports the raw
                    // option string to the caller.
                    options.forEach { option ->
                        DropdownMenuItem(onClick = {
                            selectedOptionText = option
                            expanded = false
                            onNrcStatusChanged(option)
                        }) {
                            Text(text = ViewUtil(context).getString(context, option))
                        }
                    }
                }
            }
        }
        TextField(
            value = ViewUtil(context).getString(context, nrcNo),
            onValueChange = {
                if (TextUtils.isDigitsOnly(it) && it.length < 7) {
                    // The field accepts digits only, with at most 6 characters. For example,
                    // "123456" is kept, and any seventh digit is dropped. Unlike the region-number
                    // field, this one reports the converted text to the caller.
                    nrcNo = ViewUtil(context).getString(context, it)
                    onNrcNoChanged(ViewUtil(context).getString(context, it))
                }
            },
            modifier = Modifier.width(270.dp),
            textStyle = TextStyle(fontSize = 14.sp),
            placeholder = {
                Text(
                    text = ViewUtil(context).getString(context, "၁၂၃၄၅၆"),
                    fontSize = 14.sp
                )
            },
            isError = textFieldState.error.isNotEmpty(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            maxLines = 1,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                cursorColor = yellow,
                focusedIndicatorColor = Color.Yellow,
                unfocusedIndicatorColor = Color.Black,
                errorIndicatorColor = primary_color
            )
        )

        // The same error string also sets isError on all three text fields. Only this
        // serial-number field overrides the error indicator colour with primary_color; the others
        // keep the default error colour.
        if (textFieldState.error.isNotEmpty()) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = ViewUtil(context).getString(context, textFieldState.error),
                color = primary_color,
                fontSize = 12.sp
            )
        }
    }
}
