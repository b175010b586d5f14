package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.label_accept.detail.LabelDetailViewModel
import com.za.epost.manager.presentation.ui.theme.white
import com.za.epost.manager.presentation.ui.theme.yellow

// RemarkDialog: an alert dialog with a remark title, a text field for the remark,
// and cancel and confirm buttons.

@Composable
fun RemarkDialog(
    show: MutableState<Boolean>,
    remarkText: MutableState<String>,
    remark: MutableState<String>,
    viewModel: LabelDetailViewModel,
    id: String
) {

    // Captured here because the keyboard controller is only readable inside composition; the Done
    // action uses it later to hide the soft keyboard.
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    // Passed to confirmRemark as a string flag, not a Boolean; keep the literal form the confirm
    // handler expects.
    val mobile = "true"

    if (show.value) {
        // The dialog exists only while show.value is true; every exit path (dismiss, cancel,
        // confirm) must clear it or the dialog stays on screen.
        AlertDialog(
            onDismissRequest = { show.value = false },
            buttons = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Cancel closes the dialog without touching remark or remarkText, so any typed
                    // text survives until the dialog is reopened.
                    TextButton(onClick = { show.value = false }) {
                        // Button labels go through ViewUtil.getString on every recomposition, so
                        // the shown text follows whatever conversion that helper applies to the
                        // current context.
                        Text(text = ViewUtil(context).getString(context, remarkCancelText(context)))
                    }
                    // confirmRemark is called during composition and must return the click lambda;
                    // the remark is only submitted when the button is pressed, not on each
                    // recomposition.
                    TextButton(onClick = confirmRemark(remark, remarkText, show, viewModel, id, mobile, context)) {
                        Text(text = ViewUtil(context).getString(context, remarkConfirmText(context)))
                    }
                }
            },
            title = {
                Text(text = ViewUtil(context).getString(context, "\u1019\u103e\u1010\u103a\u1001\u103b\u1000\u103a"))
            },
            text = {
                Spacer(modifier = Modifier.width(8.dp))
                val usermame = ViewUtil(context).getString(context,remarkText.value)
                TextField(
                    value = usermame,
                    onValueChange = remarkTextChanged(remarkText),
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(textAlign = TextAlign.Start),
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = keyboardDoneAction(keyboardController)),
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = white,
                        cursorColor = yellow,
                        focusedIndicatorColor = Color.Yellow,
                        focusedLabelColor = Color.Yellow
                    )
                )
            }
        )
    }
}
