/*
 * Shows a number-entry dialog whose text lives in a remembered state string held by this
 * composable, outside the Dialog. The field displays that text after passing it through
 * ViewUtil.getString, and each edit writes the field's new value back into the state. Tapping the
 * button hands the parsed whole number to onAdd. Both that tap and a dismissal reset the text, so
 * the dialog reopens empty.
 */
package com.za.epost.manager.presentation.sale.sell_item_list.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.ColorButton
import com.za.epost.manager.presentation.ui.theme.green
import com.za.epost.manager.presentation.ui.theme.text_yellow
import com.za.epost.manager.presentation.ui.theme.white

@Composable
fun AmountDialog(
    showDialog: Boolean,
    onDialogDismiss:() -> Unit,
    onAdd:(Int) -> Unit
) {

    val context = LocalContext.current

    // Remembered here rather than inside the Dialog, so the text survives recomposition even while
    // showDialog is false; only the resets below clear it.
    var amountText by remember {
        mutableStateOf("")
    }


    // When false, nothing is drawn, but the remembered text is kept.
    if (showDialog) {
        // A back press and a tap outside both call onDismissRequest, which notifies the caller
        // first and then empties the text.
        Dialog(
            onDismissRequest = {
                onDialogDismiss()
                amountText = ""
                               },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true
            )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp)
                    .background(MaterialTheme.colors.surface, shape = RoundedCornerShape(8.dp)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The state keeps the raw typed string, and only the displayed value goes through
                // getString, recomputed from the current text on every recomposition.
                val viewUtil = ViewUtil(context)
                val price  = amountText.toString()
                val value = viewUtil.getString(context, price)

                TextField(
                    value = value,
                    onValueChange = {
                        amountText = it
                    },

                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    shape = RoundedCornerShape(10.dp),
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        focusedIndicatorColor = text_yellow,
                        unfocusedIndicatorColor = Color.Black
                    )
                )
                Spacer(modifier = Modifier.height(12.dp))
                Box(
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .fillMaxWidth()
                        .height(45.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The tap accepts the text only when toIntOrNull parses it. For example, "12"
                    // calls onAdd(12), while "", "1a" or a value past Int.MAX_VALUE such as
                    // "3000000000" call nothing. The text is cleared in every case, but the dialog
                    // stays open unless the caller changes showDialog.
                    ColorButton(
                        title = "\u1011\u100a\u103a\u1037\u1019\u100a\u103a",
                        color = green,
                        contentColor = white,
                        onTap = {
                            if (amountText.toIntOrNull() != null){
                                // toInt cannot throw here, because the same string has just parsed
                                // successfully.
                                onAdd(amountText.toInt())
                            }
                            amountText=""
                        }
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}
