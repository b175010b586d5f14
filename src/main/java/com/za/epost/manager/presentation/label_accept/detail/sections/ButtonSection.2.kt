package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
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
import androidx.compose.ui.unit.sp
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.state.TextFieldState
import com.za.epost.manager.presentation.label_accept.detail.LabelDetailViewModel
import com.za.epost.manager.presentation.ui.theme.Black
import com.za.epost.manager.presentation.ui.theme.White
import com.za.epost.manager.presentation.ui.theme.primary_color

/**
 * Dialog that collects a remark for item `id` and submits it through
 * `viewModel.updateStatusWithRemark`. Visibility is owned by the caller through `show`; every exit
 * path here sets it to false, including dismissal by tapping outside or pressing back.
 */
@Composable
fun DolRemarkDialog(
    show: MutableState<Boolean>,
    viewModel: LabelDetailViewModel,
    id: String
) {
    val context = LocalContext.current
    // Read once per composition, so the field and the error line both reflect the snapshot taken
    // at the start of this pass; typing writes a new `TextFieldState`, which triggers
    // recomposition.
    val state = viewModel.dolRemarkState.value
    val keyboardController = LocalSoftwareKeyboardController.current

    AlertDialog(
        onDismissRequest = { show.value = false },
        buttons = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp, 12.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // This button submits, not the second one. Its click reads `dolRemarkState.value`
                // again instead of the captured `state`, so it sends the latest text even if this
                // lambda was created before the last edit.
                Button(modifier = Modifier
                    .weight(0.5F)
                    .height(40.dp),
                    onClick = {
                        viewModel.updateStatusWithRemark(
                            id = id,
                            remark = ViewUtil(context).getString(context, viewModel.dolRemarkState.value.text),
                            context = context
                        )
                        show.value = false
                    },
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = primary_color,
                        contentColor = White
                    )) {
                    // Every visible string is passed through `ViewUtil(context).getString`,
                    // including user-typed text, so display and submission go through the same
                    // conversion.
                    Text(text = ViewUtil(context).getString(context, "ပယ်ဖျက်ပါ"))
                }
                // Both buttons use weight 0.5, so they split the row width left after this 8 dp
                // gap.
                Spacer(modifier = Modifier.width(8.dp))
                // Closes the dialog only; the typed remark stays in `dolRemarkState` and reappears
                // if the dialog is shown again.
                Button(modifier = Modifier
                    .weight(0.5F)
                    .height(40.dp),
                    onClick = {
                        show.value = false
                    },
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = primary_color,
                        contentColor = White
                    ),
                    content = {
                        Text(text = ViewUtil(context).getString(context, "ပြန်ငြင်းရန်"))
                    })
            }
        },
        title = { Text(text = ViewUtil(context).getString(context, "စာသေပြုလုပ်ရန်")) },
        text = {
            Column {
                Text(text = ViewUtil(context).getString(context, "   မှတ်ချက်ရေးရန်"))
                // Every keystroke replaces the whole state with a fresh `TextFieldState`, so any
                // pending error is cleared as soon as the user edits.
                TextField(
                    value = ViewUtil(context).getString(context, state.text),
                    onValueChange = {
                        viewModel.dolRemarkState.value = TextFieldState(text = it)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(
                        textAlign = TextAlign.Start
                    ),
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = White,
                        cursorColor = Black,
                        focusedIndicatorColor = Color.Black,
                        focusedLabelColor = Color.Black,
                    ),
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            keyboardController?.hide()
                        }
                    )
                )
                // An empty error string means no error, so the warning line takes no space.
                if (state.error.isNotEmpty()) {
                    Text(
                    text = ViewUtil(context).getString(context, state.error),
                    color = primary_color, // Warning text color
                    fontSize = 12.sp // Font size for warning
                )
                }
            }
        },
    )
}
