package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.label_accept.detail.LabelDetailViewModel
import com.za.epost.manager.presentation.ui.theme.softBlue
import com.za.epost.manager.presentation.ui.theme.yellow

/**
 * The dialog is drawn only while showTicket is true. The remembered dropdown, subject and
 * selection live outside that check, so they keep their values when the dialog is closed and
 * reopened, as long as this composable stays in composition.
 */
@Composable
fun ShowTicketDialog(showTicket: MutableState<Boolean>, viewModel: LabelDetailViewModel, id: Int) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    val dropDown = remember {
        mutableStateOf(false)
    }

    val subject = remember {
        mutableStateOf("")
    }

    // Entry 0 is the prompt and the starting selection, so the order of this list matters. The
    // list is rebuilt on every recomposition, but selectedItem keeps the string itself rather than
    // an index.
    val suggestions = listOf(
        "-- Select Ticket Type --",
        "Shipping",
        "Finance",
        "Technology",
        "Operation"
    )
    // Holds the raw, untranslated entry. Translation through ViewUtil happens only when the entry
    // is displayed.
    val selectedItem = remember {
        mutableStateOf(suggestions[0])
    }

    // Both buttons and onDismissRequest close the dialog by clearing this shared flag. The caller
    // owns the flag.
    if (showTicket.value) {
        AlertDialog(
            onDismissRequest = { showTicket.value = false },
            buttons = {
                Row(modifier = Modifier.padding(horizontal = 5.dp), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top) {
                    TextButton(onClick = { showTicket.value = false }, colors = ButtonDefaults.buttonColors(backgroundColor = Color.White)) {
                        Text(text = ViewUtil(context).getString(context, "ဖျက်သိမ်းမယ်"), color = Color.Blue)
                    }
                    Spacer(modifier = Modifier.width(3.dp))
                    // The dialog is closed before the ticket is created, so it disappears whatever
                    // CreateTicket does. The call passes the raw selected entry, which is still
                    // entry 0 if the user never opened the menu. The last argument is always empty
                    // here.
                    TextButton(onClick = {
                        showTicket.value = false

                        viewModel.CreateTicket(context, id, subject.value, selectedItem.value, "")

                    }, colors = ButtonDefaults.buttonColors(backgroundColor = Color.White)) {
                        Text(text = ViewUtil(context).getString(context, "တင်မယ်"), color = softBlue)
                    }
                }
            },
            modifier = Modifier.size(width = 350.dp, height = 300.dp),
            title = { Text(text = ViewUtil(context).getString(context, "Create Support Ticket"), color = Color.Red, fontSize = 18.sp, modifier = Modifier.padding(start = 50.dp)) },
            text = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Text(text = ViewUtil(context).getString(context, "အမျိုးအစား"))

                    Spacer(modifier = Modifier.height(20.dp))

                    // clickable comes before padding, so the whole 45dp row, padding included,
                    // opens the menu.
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .height(45.dp)
                        .background(
                            color = Color.Transparent, shape = RoundedCornerShape(10.dp)
                        )
                        .clickable { dropDown.value = true }
                        .padding(horizontal = 12.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {

                        Text(text = ViewUtil(context).getString(context, selectedItem.value))

                        Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null)

                        // Placed inside the Row so the menu anchors to this row. Picking an item
                        // closes the menu and replaces the selection in the same click.
                        DropdownMenu(expanded = dropDown.value, onDismissRequest = { dropDown.value = false }, modifier = Modifier
                            .width(230.dp)
                            .padding(horizontal = 12.dp)) {
                            // The index is not used; selection is stored by string.
                            suggestions.forEachIndexed { index, s ->
                                DropdownMenuItem(onClick = {
                                    dropDown.value = false
                                    selectedItem.value = s
                                }) {
                                    Text(text = ViewUtil(context).getString(context, s))
                                }
                            }
                        }
                    }

                    Spacer(modifier = Modifier.height(20.dp))

                    Text(text = ViewUtil(context).getString(context, "အကြောင်းအရာ"))

                    TextField(
                        value = ViewUtil(context).getString(context, subject.value),
                        onValueChange = { subject.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyle(textAlign = TextAlign.Start),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = {
                            keyboardController?.hide()
                        }),
                        colors = TextFieldDefaults.textFieldColors(
                            cursorColor = yellow,
                            focusedIndicatorColor = Color.Yellow,
                            backgroundColor = Color.Transparent,
                            focusedLabelColor = Color.Yellow,
                        ),
                    )
                }
            }
        )
    }
}
