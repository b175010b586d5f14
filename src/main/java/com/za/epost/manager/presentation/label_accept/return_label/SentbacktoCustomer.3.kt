package com.za.epost.manager.presentation.label_accept.return_label

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.black
import com.za.epost.manager.presentation.ui.theme.neutral_black_dark
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white

// Reads the selected index held by AcceptTwoColorBox's state.
private fun acceptTwoColorBoxIndex(state: MutableState<Int>): Int {
    return state.value
}
// Writes the selected index held by AcceptTwoColorBox's state.
private fun setAcceptTwoColorBoxIndex(state: MutableState<Int>, id: Int) {
    // run returns Unit here, so this only writes the value and gives back nothing.
    return run { state.value = id }
}
@Composable
fun OnBehalfOf(viewModel: SentbacktoCustomerViewModel){
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val name = viewModel.onBehalfOf_name.value
    val phone= viewModel.onBehalfOf_phone.value
    val nrc = viewModel.onBehalfOf_nrc_no.value
    // The background follows the system dark theme each composition, so switching themes repaints
    // the form.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = if (isSystemInDarkTheme()) neutral_black_dark else white)
            .padding(12.dp),
        contentAlignment = Alignment.TopStart
    ) {

        Column(
            modifier = Modifier
        ) {
            Spacer(modifier = Modifier.height(12.dp))
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Label and input each take weight 1f, splitting the row width equally between
                // them.
                Text(
                    modifier = Modifier.weight(1f),
                    text = ViewUtil(context)
                        .getString(context, "လက်ခံသူအမည်")
                )
                Spacer(modifier = Modifier.width(5.dp))
                Column(modifier = Modifier.weight(1f)) {
                    // The shown text comes from viewModel.name, not from onBehalfOf_name; both are
                    // updated on each change so the field and the validated state stay in step.
                    TextField(
                        modifier = Modifier,
                        value = viewModel.name,
                        onValueChange = {
                            viewModel.name = it
                            viewModel.onBehalfOfNameEnter(it)
                            Log.d("name >>", "$it")
                        },
                        textStyle = TextStyle(
                            textAlign = TextAlign.Start
                        ),
                        placeholder = {
                            Text(
                                text = ViewUtil(context)
                                    .getString(context, "အမည်")
                            )
                        },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = black,
                            backgroundColor = Color.Transparent,
                            cursorColor = black,
                            focusedIndicatorColor = black,
                            focusedLabelColor = black
                        )
                    )
                    // The error is checked on the value read at the top of the function, but the
                    // message is read again from the state; both come from the same composition
                    // pass, so they agree.
                    if (name.error.isNotEmpty()) {
                        Text(
                            text = ViewUtil(context)
                                .getString(context, viewModel.onBehalfOf_name.value.error),
                            color = primary_color,
                            fontSize = 12.sp
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.weight(1f),

                    text = ViewUtil(context)
                        .getString(context, "ဖုန်းနံပါတ်"),
                )
                Column(modifier = Modifier.weight(1f)) {
                    Spacer(
                        modifier = Modifier.width(5.dp)
                    )
                    // Same order as the name field: the view model's phone copy is set first, then
                    // onBehalfOfphoneEnter validates it.
                    TextField(
                        modifier = Modifier,
                        value = viewModel.phone,
                        onValueChange = {
                            viewModel.phone = it
                            viewModel.onBehalfOfphoneEnter(it)
                            Log.d("phone >>", "$it")
                        },
                        textStyle = TextStyle(
                            textAlign = TextAlign.Start
                        ),
                        placeholder = { Text(text = ViewUtil(context)
                            .getString(context, "ဖုန်းနံပါတ်"))},
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = black,
                            backgroundColor = Color.Transparent,
                            cursorColor = black,
                            focusedIndicatorColor = black,
                            focusedLabelColor = black
                        )
                    )
                    // The message appears only while the phone error string is non-empty; an empty
                    // error means no message row at all.
                    if (phone.error.isNotEmpty()) {
                        Text(
                            text = ViewUtil(context)
                                .getString(context, viewModel.onBehalfOf_phone.value.error),
                            color = primary_color,
                            fontSize = 12.sp
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {

                Text(
                    modifier = Modifier.weight(1f),
                    text = ViewUtil(context)
                        .getString(context, "မှတ်ပုံတင်နံပါတ်")
                )
                Spacer(modifier = Modifier.width(5.dp))
                Column(modifier = Modifier.weight(1f)) {
                    // The NRC field has no placeholder, unlike the name and phone fields, so it
                    // stays blank until typed into.
                    TextField(
                        modifier = Modifier,
                        value = viewModel.nrc,
                        onValueChange = {
                            viewModel.nrc = it
                            viewModel.onBehalfOfNRCEnter(it)
                            Log.d("nrc >>", "$it")
                        },
                        textStyle = TextStyle(
                            textAlign = TextAlign.Start
                        ),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = black,
                            backgroundColor = Color.Transparent,
                            cursorColor = black,
                            focusedIndicatorColor = Color.Black,
                            focusedLabelColor = Color.Black
                        )
                    )
                    // An empty NRC error hides the message row entirely rather than leaving a
                    // blank line.
                    if (nrc.error.isNotEmpty()) {
                        Text(
                            text = ViewUtil(context)
                                .getString(context, viewModel.onBehalfOf_nrc_no.value.error),
                            color = primary_color,
                            fontSize = 12.sp
                        )
                    }
                }
            }
        }
    }

}
