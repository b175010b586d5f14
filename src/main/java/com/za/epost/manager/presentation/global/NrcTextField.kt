/*
 * Collects a four-part identity number in one row: a short numeric region number, a region code of
 * up to four characters, a status picked from a fixed four-entry menu, and a number of up to six
 * digits. Each part is held in remembered local state, and each accepted edit is sent out through
 * its own callback, so the caller keeps its own copy and never passes values back in. The caller's
 * TextFieldState controls the rest: a non-empty error marks three fields and shows a message below
 * them, and the clear flag resets the local parts.
 */
package com.za.epost.manager.presentation.global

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
import androidx.compose.ui.ExperimentalComposeUiApi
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

/**
 * The remembered locals are the only source of what the fields show, because no parameter carries
 * a value in. Values held by the caller appear here only if they were typed in this composable.
 */
@ExperimentalComposeUiApi
@Composable
fun NrcTextField(
    onNrcRegionNoChanged: (String) -> Unit,
    onNrcRegionChanged:(String)-> Unit,
    onNrcNoChanged: (String) -> Unit,
    onNrcStatusChanged: (String) -> Unit,
    textFieldState: TextFieldState
) {
    val context = LocalContext.current
    var nrcRegionNo by remember {
        mutableStateOf("")
    }
    var nrcRegion by remember {
        mutableStateOf("")
    }
    var nrcNo by remember {
        mutableStateOf("")
    }

    // The first entry is the selection on first composition and after a clear. It is not reported
    // through onNrcStatusChanged until the user picks from the menu.
    val options = listOf("နိုင်", "\u1027\u100a\u103a\u1037", "ပြု", "\u101e\u1036")
    var expanded by remember { mutableStateOf(false) }
    // The option text itself is stored, compared to bold the current menu item and sent to the
    // status callback.
    var selectedOptionText by remember { mutableStateOf(options[0]) }

    // LaunchedEffect keyed on Unit runs once each time this branch enters composition. A clear
    // flag that stays true across recompositions therefore resets only once, and it must turn
    // false and then true again to reset a second time. The reset changes only local state and
    // calls no callbacks, so the caller's copies keep their old values.
    if(textFieldState.clear){
        LaunchedEffect(key1 = Unit){
            nrcRegionNo = ""
            nrcRegion = ""
            nrcNo = ""
            selectedOptionText = options[0]
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = ViewUtil(context).getString(context, "မှတ်ပုံတင်အမှတ်"),
            color = black,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        Row (
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextField(
                value = ViewUtil(context).getString(context,nrcRegionNo),
                onValueChange = {
                    if (TextUtils.isDigitsOnly(it) && it.length < 3) {
                        // The guard allows at most two characters, all digits. "12" is kept, but a
                        // third digit makes the length 3 and the edit is dropped, so "12" stays on
                        // screen. An empty string passes isDigitsOnly, so deleting back to empty
                        // works. isDigitsOnly uses Character.isDigit, so decimal digits of any
                        // script pass.
                        nrcRegionNo = it
                        onNrcRegionNoChanged(it)
                    }
                },
                modifier = Modifier.width(50.dp),
                textStyle = TextStyle(
                    fontSize = 14.sp
                ),
                placeholder = {
                    Text(
                        text = ViewUtil(context).getString(context, "၇"),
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
                    focusedIndicatorColor = Color.Black,
                    unfocusedIndicatorColor = Color.Black,
                )
            )
            Text(text = "/", modifier = Modifier.padding(0.dp))
            TextField(
                value = ViewUtil(context).getString(context,nrcRegion),
                onValueChange = {
                    if (it.length < 5) {
                        // Only length is limited here: up to four characters of any kind, and a
                        // fifth is dropped. The Password keyboard type is a request to the IME,
                        // and nothing checks which characters arrive.
                        nrcRegion = it
                        onNrcRegionChanged(it)
                    }
                },
                modifier = Modifier.width(85.dp),
                textStyle = TextStyle(
                    fontSize = 14.sp
                ),
                placeholder = {
                    Text(
                        text = ViewUtil(context).getString(context, "ပခန"),
                        fontSize = 14.sp
                    )
                },
                isError = textFieldState.error.isNotEmpty(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next
                ),
                maxLines = 1,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Black,
                    unfocusedIndicatorColor = Color.Black,
                )
            )
            Spacer(Modifier.width(3.dp))
            // The flag is flipped and the value passed in is ignored, so each tap on the box
            // toggles the menu.
            ExposedDropdownMenuBox(
                expanded = expanded,
                onExpandedChange = {
                    expanded = !expanded
                },
                modifier = Modifier.width(100.dp)
            ) {
                // This field is read-only, so only the menu changes it. It has no isError, so an
                // error marks the other three fields but not this one.
                TextField(
                    value = ViewUtil(context).getString(context,selectedOptionText),
                    onValueChange = {},
                    readOnly = true,
                    textStyle = TextStyle(
                        fontSize = 14.sp
                    ),
                    trailingIcon = {
                        ExposedDropdownMenuDefaults.TrailingIcon(
                            expanded = expanded
                        )
                    },
                    colors = ExposedDropdownMenuDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        focusedIndicatorColor = Color.Black,
                        unfocusedIndicatorColor = Color.Black,
                    )
                )

                ExposedDropdownMenu(
                    expanded = expanded,
                    onDismissRequest = {
                        expanded = false
                    },
                ) {
                    // Choosing an item stores it, closes the menu and reports it. Choosing the
                    // current item again still calls the callback with the same value.
                    options.forEach { selectionOption ->
                        DropdownMenuItem(
                            onClick = {
                                selectedOptionText = selectionOption
                                expanded = false
                                onNrcStatusChanged(selectedOptionText)
                            }
                        ) {
                            Text(
                                text = ViewUtil(context).getString(context,selectionOption),
                                modifier = Modifier.padding(0.dp),
                                fontSize = 15.sp,
                                fontWeight = if(selectedOptionText==selectionOption) FontWeight.Bold else FontWeight.Normal
                            )
                        }
                    }
                }
            }
            Spacer(Modifier.width(3.dp))
            TextField(
                value = ViewUtil(context).getString(context,nrcNo),
                onValueChange = {
                    if (TextUtils.isDigitsOnly(it) && it.length < 7) {
                        // The same rule as the region number applies, but with up to six digits:
                        // "123456" is kept, and a seventh digit makes the length 7 and is dropped.
                        // Only this field sets errorIndicatorColor, so on error its underline uses
                        // primary_color while the other fields use the default error color.
                        nrcNo = it
                        onNrcNoChanged(it)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(
                    fontSize = 14.sp
                ),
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
                    focusedIndicatorColor = Color.Black,
                    unfocusedIndicatorColor = Color.Black,
                    errorIndicatorColor = primary_color
                )
            )
        }
        // The 8 dp spacer and the message appear together only while the error is non-empty, so
        // setting an error makes the column taller by both.
        if (textFieldState.error.isNotEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = ViewUtil(context).getString(context, textFieldState.error),
                color = primary_color,
                fontSize = 12.sp
            )
        }
    }
}
