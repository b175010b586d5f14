package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController

// Dialog shown after a successful accept; its single button closes the dialog and navigates on.
@Composable
fun AcceptSuccessDialog(
    show: MutableState<Boolean>,
    message: String,
    navController: NavController
) {
    val context = LocalContext.current

    // Tapping outside or pressing back only hides the dialog and does not leave the screen; only
    // the button navigates.
    AlertDialog(
        onDismissRequest = { show.value = false },
        confirmButton = {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The dialog is hidden before popping, so it will not show again if this screen
                // stays on screen, for example when there is nothing to pop back to.
                TextButton(onClick = {
                    show.value = false
                    navController.popBackStack()
                }) {
                    // Uses the platform's built-in "OK" text, read through the context captured
                    // above.
                    Text(text = context.getString(android.R.string.ok))
                }
            }
        },
        text = { Text(message) }
    )
}

// Setters behind the delegated state in CodeTextFields and ShowTicketDialog.
private fun setCodeCharacters(state: MutableState<List<Char>>, list: List<Char>) {
    // The whole list is replaced rather than edited in place, so readers of the state recompose.
    state.value = list
}

private fun setTicketTextFirst(state: MutableState<String>, s: String) {
    state.value = s
}

private fun setTicketTextSecond(state: MutableState<String>, s: String) {
    state.value = s
}
