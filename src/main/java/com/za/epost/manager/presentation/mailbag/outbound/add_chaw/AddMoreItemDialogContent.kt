/*
 * Builds the scrollable body of a dialog for adding extra items to an outbound mailbag: six
 * item-count fields, a total-weight field with a unit label and an optional error line, and an OK
 * button. Each field state is read from the element of a Ref.ObjectRef holder. Each edit goes to
 * its own CreateOutboundMailbagViewModel handler, and what the view model writes back into those
 * states is what the fields show. On OK, addMoreItems receives the six count states and show is
 * set to false. All visible text goes through ViewUtil.getString with the context taken from its
 * holder.
 */
package com.za.epost.manager.presentation.mailbag.outbound.add_chaw

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.za.epost.manager.R
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.state.TextFieldState
import com.za.epost.manager.presentation.ui.theme.green_btn
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white_pale
import kotlin.jvm.internal.Ref

/**
 * Every Ref.ObjectRef argument is read through .element, a plain field read, while the composable
 * runs. The holders are not observable themselves, so putting a new object into one does not by
 * itself cause recomposition. The keyboardController is used only to hide the keyboard when the
 * weight field's Done action fires.
 */
@Composable
internal fun AddMoreItemDialogContent(
    extraRegisterLetterState: Ref.ObjectRef<TextFieldState>,
    extraRegisterParcelState: Ref.ObjectRef<TextFieldState>,
    extraOrdinaryLetterState: Ref.ObjectRef<TextFieldState>,
    extraMoneyOrderlState: Ref.ObjectRef<TextFieldState>,
    extraSimpleVppState: Ref.ObjectRef<TextFieldState>,
    extraSimpleVpLState: Ref.ObjectRef<TextFieldState>,
    context: Ref.ObjectRef<Context>,
    extraWeightState: Ref.ObjectRef<TextFieldState>,
    viewModel: CreateOutboundMailbagViewModel,
    keyboardController: SoftwareKeyboardController,
    show: MutableState<Boolean>
) {
    // The scroll modifier comes before padding, so the 16dp inset sits inside the scrolling
    // content. With six count rows plus the weight block, the column can be taller than the
    // dialog, and without verticalScroll the lower fields and the OK button could be cut off.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        // Each ExtraTextField call passes a label literal, an empty second argument, the current
        // state object, and a lambda that forwards the new text to the matching view-model
        // handler. The six calls appear on screen in the order they are written.
        ExtraTextField(
            "မှတ်ပုံတင်ချောစာ",
            "",
            extraRegisterLetterState.element,
            { viewModel.onExtraRegisterLetterEnter(it) }
        )
        ExtraTextField(
            "မှတ်ပုံတင်ချောထုတ်",
            "",
            extraRegisterParcelState.element,
            { viewModel.onExtraRegisterParcelEnter(it) }
        )
        ExtraTextField(
            "ရိုးရိုးချောစာ",
            "",
            extraOrdinaryLetterState.element,
            { viewModel.onExtraOrdinaryLetterEnter(it) }
        )
        ExtraTextField(
            "ငွေပို့လွှာ",
            "",
            extraMoneyOrderlState.element,
            { viewModel.onExtraMoneyOrderEnter(it) }
        )
        // This field and the next one are wired to two different handlers, onExtraSimpleVppEnter
        // and onExtraSimpleVpLEnter, and to two separate state holders. Copying one row to make
        // the other must keep both pairings intact.
        ExtraTextField(
            "ရိုးရိုး VPP",
            "",
            extraSimpleVppState.element,
            { viewModel.onExtraSimpleVppEnter(it) }
        )
        ExtraTextField(
            "ရိုးရိုး VPL",
            "",
            extraSimpleVpLState.element,
            { viewModel.onExtraSimpleVpLEnter(it) }
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The heading is a literal string passed through the String overload of
        // ViewUtil.getString, the same overload used for the weight value and its error text.
        Text(
            text = ViewUtil(context.element).getString(context.element, "စုစုပေါင်း အလေးချိန်"),
            color = MaterialTheme.colors.onPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        // Total weight input followed by the unit label
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The shown value is the state text run through ViewUtil.getString, not the raw text,
            // and every edit is sent to onExtraWeightEnter instead of being held locally.
            // Whatever the view model writes back into extraWeightState is what appears on the
            // next recomposition.
            TextField(
                value = ViewUtil(context.element).getString(context.element, extraWeightState.element.text),
                onValueChange = { viewModel.onExtraWeightEnter(it) },
                modifier = Modifier
                    .height(45.dp)
                    .weight(1f),
                textStyle = LocalTextStyle.current.copy(
                    color = Color.Black,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold
                ),
                placeholder = { Text(text = "0") },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = { keyboardController.hide() }),
                singleLine = true,
                shape = RoundedCornerShape(10.dp),
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = white_pale,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )
            // The unit label has no weight modifier, so it takes only its natural width. The
            // TextField's weight(1f) gives the field all the remaining width in the row.
            Text(
                text = ViewUtil(context.element).getString(context.element, R.string.kg),
                color = primary_color,
                fontSize = 14.sp
            )
        }
        // An empty error string means there is no error, and the line is left out of the layout
        // altogether. It appears again on the first recomposition after the view model stores a
        // non-empty error in extraWeightState.
        if (extraWeightState.element.error.isNotEmpty()) {
            // The error text goes through getString, not straight into Text, so it is handled the
            // same way as the heading and the weight value.
            Text(
                text = ViewUtil(context.element).getString(context.element, extraWeightState.element.error),
                color = primary_color,
                fontSize = 14.sp
            )
        }
        // This spacer separates the weight block from the button row in the same way the spacer
        // above the heading separates it from the count fields.
        Spacer(modifier = Modifier.height(16.dp))
        // Arrangement.End with fillMaxWidth pushes the single OK button to the trailing edge. The
        // start and end padding of 12dp keeps it away from the dialog border.
        Row(
            modifier = Modifier
                .padding(start = 12.dp, end = 12.dp, bottom = 5.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            // The OK handler passes the six item-count states to addMoreItems but not
            // extraWeightState, so the weight reaches the view model only through
            // onExtraWeightEnter on each edit. The dialog closes straight after the call, with
            // no check of the returned result or of any field error.
            TextButton(
                onClick = {
                    viewModel.addMoreItems(
                        extraRegisterLetterState.element,
                        extraRegisterParcelState.element,
                        extraOrdinaryLetterState.element,
                        extraMoneyOrderlState.element,
                        extraSimpleVppState.element,
                        extraSimpleVpLState.element
                    )
                    show.value = false
                },
                modifier = Modifier.background(green_btn, RoundedCornerShape(10.dp))
            ) {
                // The button label is also a literal routed through getString, and it is drawn
                // white on the green_btn background set by the button's modifier.
                Text(
                    text = ViewUtil(context.element).getString(context.element, "OK"),
                    color = Color.White
                )
            }
        }
    }
}
