/*
 * The screen shows a day's finance report entries from the view model as editable cards, so the
 * user can change amounts, plus a remark on the cash-remark entry, and then press Update. Each
 * card forwards every change to the view model by its list index through callbacks. The view model
 * therefore holds the edited values, while each text field keeps its own displayed text in
 * remembered state. Success in summitDailyCountState shows a toast and pops the back stack.
 * Loading from the initial load or the submit shows an overlay, and errors from either show a
 * dialog.
 */
package com.za.epost.manager.presentation.finance.detail

import android.widget.Toast
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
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
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.domain.models.response.daily_finance_edit.ReportTypes
import com.za.epost.manager.presentation.global.ColorButton
import com.za.epost.manager.presentation.global.TopBarWithBackArrow
import com.za.epost.manager.presentation.ui.theme.black
import com.za.epost.manager.presentation.ui.theme.gray_btn
import com.za.epost.manager.presentation.ui.theme.gray_text
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white

@Composable
fun DailyFinanceEditScreen(
    navController: NavController,
    viewModel: DailyFinanceEditViewModel = hiltViewModel(),
    authExpired: () -> Unit
) {

    val context = LocalContext.current
    val state = viewModel.state.value


    Scaffold(
        topBar = {
            val date = state.reportDetail?.data?.date ?: "-"
            TopBarWithBackArrow(title = date, navController)
        },
        content = {
            Column(
                modifier = Modifier.padding(it),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The weights 1.7 and 0.3 share the height left after the top bar, so the list
                // gets 1.7 / 2.0 = 85% and the button area 15%.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1.7f)
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Spacer(modifier = Modifier.height(12.dp))

                    if (viewModel.reportList.isNotEmpty()) {

                        LazyColumn {
                            // Only an entry whose mm_title equals "Cash_Remark" exactly gets the
                            // remark card. A null title falls to CashEdit, where the !! on
                            // mm_title throws. The index is passed on so callbacks address the
                            // same position in reportList.
                            itemsIndexed(viewModel.reportList) { index, item ->
                                if (item.mm_title == "Cash_Remark") {
                                    CashEditRemark(item, viewModel, index)
                                } else {
                                    CashEdit(item = item, viewModel, index)
                                }

                                Spacer(modifier = Modifier.height(4.dp))

                            }
                        }

                    } else {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            // The literal "No Data" goes through ViewUtil.getString before
                            // display, the same path the text fields use for their values.
                            Text(text = ViewUtil(context).getString(context, "No Data"))
                        }
                    }
                }


                Column(
                    modifier = Modifier
                        .weight(0.3f)
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {

                    // Submits whatever edits the view model has collected through
                    // editAmount and editRemark.
                    ColorButton(
                        title = "Update",
                        onTap = {
                            SubmitDailyReportAction(viewModel)()
                        }, color = primary_color
                    )
                }
            }
        })


    // LaunchedEffect keyed on Unit runs once when this branch enters composition. Later
    // recompositions while reportDetail stays non-null do not repeat the toast or the
    // popBackStack.
    if (viewModel.summitDailyCountState.value.reportDetail != null) {

        LaunchedEffect(key1 = Unit) {
            Toast.makeText(context, "Successful!.", Toast.LENGTH_LONG).show()
            navController.popBackStack()
        }
    }


    // The overlay is emitted after the Scaffold so it draws on top. It shows while either the load
    // state or the submit state reports loading.
    if (state.isLoading || viewModel.summitDailyCountState.value.isLoading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
           DialogUtils.LoadingLottie()
        }
    }

    // Submit errors and load errors each get their own dialog, and both dismiss through the same
    // removeError call.
    DialogUtils.ErrorDialogV2(
        appError = viewModel.summitDailyCountState.value.appError,
        authExpired = { authExpired.invoke() },
        onDialogDismiss = { viewModel.removeError() }
    )

    DialogUtils.ErrorDialogV2(
        appError = state.appError,
        authExpired = { authExpired.invoke() },
        onDialogDismiss = { viewModel.removeError() }
    )
}


@Composable
fun CashEditRemark(item: ReportTypes, viewModel: DailyFinanceEditViewModel, index: Int) {

    // The remark text is seeded from item.remark. Because remember has no key, it is read only
    // when this item first enters composition.
    val textState = remember { mutableStateOf(item.remark) }

    // This value is handed to EditCashTextField as textState, but what that field displays comes
    // from its own remembered text.
    val amountState = remember { mutableStateOf(item.amount.toString()) }

    Card(
        modifier = Modifier
            .padding(horizontal = 5.dp),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = white,
        elevation = 3.dp
    ) {

        Column(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The title must be non-null, or the !! throws a NullPointerException while composing
            // the card.
            Text(
                text = item.mm_title!!,
                color = gray_btn,
                fontSize = 14.sp,
            )

            Spacer(modifier = Modifier.height(5.dp))

            // Every keystroke sends the raw string to editAmount with this card's index. Typing
            // "15" calls it with "1" and then with "15", and clearing the field sends "".
            EditCashTextField(
                textState = amountState.value,
                placeholder = "0",
                onClick = { amount ->
                    viewModel.editAmount(index, amount)
                }
            )

            Spacer(modifier = Modifier.height(5.dp))

            // Each change to the remark goes to editRemark under the same index as the amount, so
            // both edits land on the same report entry.
            PlaceholderTextField(
                textState = textState.value,
                placeholder = "မှတ်ချက်ရေးရန်",
                onClick = { value ->
                    viewModel.editRemark(index, value)
                }
            )

            Spacer(modifier = Modifier.height(5.dp))

        }

    }


}


/**
 * CashEdit matches CashEditRemark without the remark field. Its amount callback is built by
 * CashEditAmountHandler from the view model and index rather than written inline.
 */
@Composable
fun CashEdit(item: ReportTypes, viewModel: DailyFinanceEditViewModel, index: Int) {

    val amountState = remember { mutableStateOf(item.amount.toString()) }

    Card(
        modifier = Modifier
            .padding(horizontal = 5.dp),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = white,
        elevation = 3.dp
    ) {

        Column(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = item.mm_title!!,
                color = gray_btn,
                fontSize = 14.sp,
            )

            Spacer(modifier = Modifier.height(5.dp))

            // The handler receives the raw field text on every change, in the same way as the
            // inline editAmount lambda in CashEditRemark.
            EditCashTextField(
                textState = amountState.value,
                placeholder = "0",
                onClick = CashEditAmountHandler(viewModel, index)
            )

            Spacer(modifier = Modifier.height(5.dp))

        }

    }


}



/**
 * An amount field with a unit label to its right. done picks the keyboard action: false gives
 * Next, true gives Done. keyboardType defaults to Number.
 */
@Composable
fun EditCashTextField(
    textState: String, placeholder: String, done: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Number, onClick: (String) -> Unit
) {
    // the field shows only what has been typed into it, starting empty
    var text by remember {
        mutableStateOf("")
    }
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current

    Row(
        modifier = Modifier.border(
            width = 1.dp,
            color = gray_text,
            shape = RoundedCornerShape(10.dp)
        ), verticalAlignment = Alignment.CenterVertically
    ) {

        // onValueChange stores the raw typed text first and then forwards it to onClick, so the
        // callback sees each intermediate value. The visible value is that text passed through
        // ViewUtil.getString. With the Next action, pressing the key calls show() on the keyboard
        // controller, and the safe call skips this when no controller is available.
        TextField(
            value = ViewUtil(context).getString(context, text),
            onValueChange = {
                text = it
                onClick.invoke(it)
            },
            modifier = Modifier
                .weight(1.7f)
                .height(50.dp),
            textStyle = TextStyle(fontSize = 14.sp),
            placeholder = {
                Text(text = placeholder, color = black, fontSize = 14.sp)
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = keyboardType,
                imeAction = if (done) ImeAction.Done else ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onNext = {
                keyboardController?.show()
            }),
            maxLines = 2,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.White,
                cursorColor = Color.Black,
                disabledLabelColor = Color.White,
                focusedIndicatorColor = Color.Transparent, //hide the indicator
                unfocusedIndicatorColor = Color.Transparent,
            )
        )

        // Inside the Row the field has weight 1.7 and this label 0.3, so the label takes 15% of
        // the width.
        Text(
            text = ViewUtil(context).getString(context, "ကျပ်"),
            modifier = Modifier.weight(0.3f),
            color = black,
            fontSize = 14.sp,
        )

    }


}


/**
 * A single free-text field with its placeholder shown when empty. Its keyboard type defaults to
 * Text, and done selects Done instead of Next in the same way as the amount field.
 */
@Composable
fun PlaceholderTextField(
    textState: String,
    placeholder: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    done: Boolean = false,
    onClick: (String) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    // the field starts with the given text and then shows what has been typed into it
    var text by remember {
        // The remember has no key, so if the caller later passes a different textState, the field
        // keeps its current text.
        mutableStateOf(textState)
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The flow matches EditCashTextField: the raw text is stored and forwarded on each change,
        // and shown through ViewUtil.getString. Here the placeholder goes through getString as
        // well, and the border sits on the field itself rather than on a surrounding row.
        TextField(
            value = ViewUtil(context).getString(context, text),
            onValueChange = {
                text = it
                onClick.invoke(it)
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .border(
                    width = 1.dp,
                    color = gray_text,
                    shape = RoundedCornerShape(12.dp)
                ),
            textStyle = TextStyle(fontSize = 14.sp),
            placeholder = {
                Text(
                    text = ViewUtil(context).getString(context, placeholder),
                    color = gray_text,
                    fontSize = 14.sp
                )
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = keyboardType,
                imeAction = if (done) ImeAction.Done else ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onNext = {
                keyboardController?.show()
            }),
            maxLines = 2,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.White,
                cursorColor = Color.Black,
                disabledLabelColor = Color.White,
                focusedIndicatorColor = Color.Transparent, //hide the indicator
                unfocusedIndicatorColor = Color.Transparent,
            )
        )


    }


}
