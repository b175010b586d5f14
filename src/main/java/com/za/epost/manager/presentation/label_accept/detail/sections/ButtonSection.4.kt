package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.foundation.border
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
import com.za.epost.manager.presentation.global.ColorButton
import com.za.epost.manager.presentation.global.state.TextFieldState
import com.za.epost.manager.presentation.label_accept.detail.ItemDetailEvent
import com.za.epost.manager.presentation.label_accept.detail.LabelDetailViewModel
import com.za.epost.manager.presentation.ui.theme.black
import com.za.epost.manager.presentation.ui.theme.gray_text
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.primary_color_dark
import com.za.epost.manager.presentation.ui.theme.white
import com.za.epost.manager.presentation.ui.theme.white_pale

// Locker check dialog: state choice buttons, a remark field and a confirm button.
@Composable
fun CheckLockerDialog(
    show: MutableState<Boolean>,
    viewModel: LabelDetailViewModel,
    id: String
) {
    // Holds which state button was last pressed: 0 from the first button, 1 from the second. It
    // starts at 0, so the remark field begins disabled. Because it is remembered, it survives
    // recomposition but resets to 0 when the dialog leaves composition.
    val selectedBtn = remember {
        mutableStateOf(0)
    }
    val context = LocalContext.current
    // Reading .value here makes the dialog recompose whenever the view model replaces the remark
    // state, which refreshes both the text and its error.
    val remarkTxt: TextFieldState = viewModel.remarkEntryState.value
    val keyboardController = LocalSoftwareKeyboardController.current

    AlertDialog(
        onDismissRequest = {
            show.value = false
        },
        confirmButton = {
            Column(
                Modifier
                    .padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                // Passes the current selection and the dialog's id to the view model. This handler
                // does not set show to false, so the dialog stays open unless show is changed
                // elsewhere.
                ColorButton(
                    text = "အိုကေ",
                    backgroundColor = primary_color_dark,
                    onClick = {
                        viewModel.enterLockerEvent(selectedBtn.value, id)
                    }
                )
                // This gap below the confirm button appears only while selection 1 is active.
                if (selectedBtn.value == 1) {
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
        },
        modifier = Modifier.height(350.dp),
        title = { Text(ViewUtil(context).getString(context, "Locker အခြေအနေ")) },
        text = {
            Column(
                Modifier.padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The heading depends on the selection. The text for 1 has its own colour and a
                // smaller gap below it than the text for 0.
                if (selectedBtn.value == 0) {
                    Text(ViewUtil(context).getString(context, "ပစ္စည်းထုတ်ယူမှု အခြေအနေ"))
                    Spacer(modifier = Modifier.height(8.dp))
                }
                if (selectedBtn.value == 1) {
                    Text(
                        ViewUtil(context).getString(
                            context,
                            "ပစ္စည်းမထုပ်ယူရသေးပါ မှတ်ချက်ရေး၍\n သတင်းပို့ရန်"
                        ), color = black
                    )
                    Spacer(modifier = Modifier.height(5.dp))
                }
                Column(Modifier.border(1.dp, color = gray_text)) {
                    Text(ViewUtil(context).getString(context, "   မှတ်ချက်ရေးရန်"))
                    // The field shows only what the view model stores through
                    // RemarkEntryChangeEvent, so typing appears only after the view model updates
                    // remarkEntryState. The stored text is also passed through ViewUtil.getString
                    // on every recomposition before it is shown.
                    TextField(
                        value = ViewUtil(context).getString(context, remarkTxt.text),
                        onValueChange = {
                            viewModel.onEvent(ItemDetailEvent.RemarkEntryChangeEvent(it))
                        },
                        modifier = Modifier
                            .fillMaxWidth(),
                        enabled = selectedBtn.value == 1,
                        textStyle = TextStyle(textAlign = TextAlign.Start),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                keyboardController?.hide()
                            }
                        ),
                        singleLine = false,
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = white,
                            cursorColor = black,
                            focusedIndicatorColor = Color.Black,
                            focusedLabelColor = Color.Black
                        ),
                    )
                    // An empty error string means no error, so no extra line is drawn and the
                    // bordered box keeps its height.
                    if (remarkTxt.error.isNotEmpty()) {
                        Text(
                            text = ViewUtil(context).getString(
                                context,
                                remarkTxt.error
                            ),
                            color = primary_color,
                            fontSize = 12.sp
                        )
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Both buttons take a weight of 0.5, so they split the row width left after
                    // the 8dp spacer equally. On a 300dp row each button is 146dp wide. Pressing a
                    // button only changes selectedBtn, and nothing is sent to the view model until
                    // the confirm button is pressed.
                    Button(
                        onClick = {
                            selectedBtn.value = 0
                        },
                        modifier = Modifier
                            .weight(0.5f)
                            .height(60.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = white_pale,
                            contentColor = black
                        )
                    ) {
                        Text(
                            ViewUtil(context).getString(context, "ပစ္စည်းထုပ်ယူပြီး"),
                            color = black,
                            fontSize = 12.sp
                        )
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    // Selecting 1 enables the remark field. Switching back to 0 disables it again
                    // but does not clear text already entered.
                    Button(
                        onClick = {
                            selectedBtn.value = 1
                        },
                        modifier = Modifier
                            .weight(0.5f)
                            .height(60.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = white_pale,
                            contentColor = black
                        )
                    ) {
                        Text(
                            ViewUtil(context).getString(context, "ပစ္စည်းမထုတ်ယူရသေး"),
                            color = black,
                            textAlign = TextAlign.Center,
                            fontSize = 12.sp
                        )
                    }
                }
            }
        }
    )
}
