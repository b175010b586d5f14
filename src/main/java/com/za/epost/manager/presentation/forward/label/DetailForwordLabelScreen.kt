/*
 * Builds the screen for forwarding a labelled mail item. It shows read-only receiver and sender
 * cards, the tracking code, a post office picker with number, street and ward fields, and a
 * deliver button. All values live in DetailForwardLabelViewModel: the composables read its state
 * holders during composition and write user input back through its setters, so recomposition
 * follows those changes. The deliver button hands the model and context to RedirectMailClick.
 * After that, forwardMailState drives the loading overlay, the error dialog and, on success, a
 * toast followed by a return to the previous screen.
 */
package com.za.epost.manager.presentation.forward.label

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.ColorButton
import com.za.epost.manager.presentation.global.CustomTextField
import com.za.epost.manager.presentation.label_accept.detail.sections.ReceiverCardSection
import com.za.epost.manager.presentation.label_accept.detail.sections.SenderCardSection
import com.za.epost.manager.presentation.label_accept.smart_envelope.AutoCompleteTextView
import com.za.epost.manager.presentation.label_accept.smart_envelope.BranchVO
import com.za.epost.manager.presentation.global.TopBarWithBackArrow
import com.za.epost.manager.presentation.ui.theme.black
import com.za.epost.manager.presentation.ui.theme.green_btn
import com.za.epost.manager.presentation.ui.theme.neutral_background
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

/**
 * Hosts the whole forward flow. The model comes from hiltViewModel by default, so callers normally
 * pass only navigation, scaffold state and the authExpired callback, which both error dialogs
 * receive.
 */
@Composable
fun DetailForwordLabelScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    model: DetailForwardLabelViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val title = stringResource(R.string.forward_label)

    Scaffold(modifier = Modifier,
        topBar = {
            TopBarWithBackArrow(
                title,
                navController = navController
            )
        },
        backgroundColor = neutral_background,
        content = {
            Column(
                modifier = Modifier
                    .padding(it)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(12.dp))
                // Any missing receiver field shows a dash, so the card always gets three non-null
                // strings.
                val dest_name = model.dest_name ?: "-"
                val dest_phone = model.dest_phone ?: "-"
                val dest_address = model.dest_address ?: "-"
                ReceiverCardSection(
                    name = dest_name,
                    phone = dest_phone,
                    address = dest_address
                )
                Spacer(modifier = Modifier.height(12.dp))
                // The sender card uses the same dash fallback; its phone is read from
                // sender_phone, while its name and address come from the source_ fields.
                val source_name =model.source_name  ?: "-"
                val source_phone = model.sender_phone ?: "-"
                val source_address = model.source_address ?: "-"

                SenderCardSection(
                    name = source_name,
                    phone = source_phone,
                    address = source_address
                )
                Spacer(modifier = Modifier.height(12.dp))
                // A fixed-height 56 dp box with a green rounded outline that holds only the
                // tracking code, centered horizontally and vertically.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .padding(horizontal = 12.dp)
                        .background(color = white, shape = RoundedCornerShape(10.dp))
                        .border(
                            shape = RoundedCornerShape(10.dp),
                            width = 1.dp,
                            color = green_btn
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = ViewUtil(context).getString(
                            context,
                            model.trackingCode
                        ),
                        color = black,
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
                // The post office picker and address fields; their input is stored in the model,
                // where the deliver action can read it.
                ForwordPostAddress(navController, model)
                Spacer(modifier = Modifier.height(12.dp))
                Column(modifier = Modifier.padding(horizontal = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    // The tap handler is built from the model and an ObjectRef whose element is
                    // set to the current context before RedirectMailClick receives it.
                    ColorButton(
                        title = stringResource(id = R.string.deliver),
                        color = primary_color,
                        contentColor = white,
                        onTap = RedirectMailClick(model, Ref.ObjectRef<Context>().apply { element = context })
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
        }
    )

    // The two error dialogs cover separate sources, forwarding and branch loading. Both clear
    // their error through the same removeError call when dismissed.
    DialogUtils.ErrorDialogV2(
        model.forwardMailState.value.appError,
        authExpired,
        onDialogDismiss = {
            model.removeError()
        }
    )
    DialogUtils.ErrorDialogV2(
        model.branchState.value.appError,
        authExpired,
        onDialogDismiss = {
            model.removeError()
        }
    )
    // Runs only once a forwarding response exists. Because the effect is keyed on Unit, it starts
    // when this branch enters composition and is not restarted by later recompositions while
    // mailbagItem stays non-null. A response whose success is false or null leaves the user on the
    // screen.
    if (model.forwardMailState.value.mailbagItem != null) {
        LaunchedEffect(Unit){
            if (model.forwardMailState.value.mailbagItem!!.success == true) {
                Toast.makeText(context, ViewUtil(context).getString(context,"\u1001\u103b\u1031\u102c\u1011\u1015\u103a\u100a\u103d\u1014\u103a\u1038\u1015\u1031\u1038\u1015\u102d\u102f\u1037\u1001\u103c\u1004\u103a\u1038 \u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1015\u102b\u101e\u100a\u103a"), Toast.LENGTH_LONG ).show()
                // Gives the long toast two seconds on screen before this destination is popped off
                // the back stack.
                delay(2000L)
                navController.popBackStack()
            }
        }
    }


    // While a forward request is loading, a full-size box with the loading animation centered in
    // it is emitted after the scaffold.
    if (model.forwardMailState.value.isLoading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            DialogUtils.LoadingLottie()
        }
    }
}

/**
 * A confirmation dialog whose visibility is owned by the caller through show. A dismiss request
 * sets show to false, and the single text button uses DismissSuccessDialog with the same state and
 * model.
 */
@Composable
fun ForwardSuccessfulDialog(
    show: MutableState<Boolean>,
    viewModel: DetailForwardLabelViewModel
) {
    val context = LocalContext.current
    AlertDialog(onDismissRequest = {
        show.value = false
    }, buttons = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // The button hides the dialog and sets the view model status.
            TextButton(onClick = DismissSuccessDialog(show, viewModel)) {
                // The button label comes from ForwardSuccessfulButtonText, built from the context
                // wrapped in an ObjectRef, and its Content is rendered within that receiver scope.
                with(ForwardSuccessfulButtonText(Ref.ObjectRef<Context>().apply { element = context })) {
                    Content()
                }
            }
        }

    }, title = {
        Text(
            text = ViewUtil(context).getString(
                context,
                "\u1001\u103b\u1031\u102c\u1011\u1015\u103a\u100a\u103d\u1014\u103a\u1038\u1015\u1031\u1038\u1015\u102d\u102f\u1037\u1001\u103c\u1004\u103a\u1038 \u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1015\u102b\u101e\u100a\u103a"
            )
        )
    })

}

/**
 * Reading the three text field states at the top makes this composable recompose whenever the
 * model replaces any of them.
 */
@Composable
fun ForwordPostAddress(navController: NavController,viewModel: DetailForwardLabelViewModel) {
    val noValue = viewModel.noState.value
    val streetValue = viewModel.streetState.value
    val wardValue = viewModel.wardState.value
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .background(white, RoundedCornerShape(5.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 5.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Spacer(modifier = Modifier.height(12.dp))
            postOfficeSection(viewModel = viewModel)
            Spacer(modifier = Modifier.height(12.dp))

            // Each field forwards every edit to its own model setter and shows the state read
            // above. ImeAction.Next on all three moves keyboard focus onward.
            CustomTextField(
                hint = "အမှတ်",
                title = "အမှတ်",
                onTextChanged = {
                    viewModel.onNoEnter(it)
                },
                textFieldState = noValue,
                imeAction = ImeAction.Next
            )

            CustomTextField(
                hint = "လမ်း",
                title = "လမ်း",
                onTextChanged = {
                    viewModel.onStreetEnter(it)
                },
                textFieldState = streetValue,
                imeAction = ImeAction.Next
            )

            CustomTextField(
                hint = "ရပ်ကွက်",
                title = "ရပ်ကွက်",
                onTextChanged = {
                    viewModel.onWardEnter(it)
                },
                textFieldState = wardValue,
                imeAction = ImeAction.Next
            )
        }
    }
}

/**
 * Shows the branch header, a spinner while branches load, and the autocomplete. Once a branch is
 * picked, a row with its location info and postcode is shown as well.
 */
@Composable
fun postOfficeSection(viewModel: DetailForwardLabelViewModel){
    val context = LocalContext.current
    val header = ViewUtil(context).getString(context,R.string.forword_postoffice)
            Text(
                 text = header, color = black, fontSize = 16.sp
            )

    // The spinner and the autocomplete are independent checks, so both appear if loading is still
    // flagged while branchList already has entries.
    if (viewModel.branchState.value.isLoading){
        CircularProgressIndicator()
    }

    // With an empty branchList nothing below the header renders, so no branch can be chosen.
    if (viewModel.branchList.size > 0) {

        // Picking an item copies its name into the query and clears the predictions. It also
        // stores the item's id, postcode, location_info_mm, flight and express_check in the
        // model's selected-branch state holders.
        AutoCompleteTextView(
            modifier = Modifier.fillMaxWidth(),
            query = viewModel.selectedMMpostTsp.value,
            queryLabel = "",
            onQueryChanged = {
                viewModel.selectedMMpostTsp.value = it
                // keep at most five branches whose name starts with the typed text
                val filterPostList = mutableListOf<BranchVO>()
                for (item in viewModel.branchList) {
                    // Matching is a case-sensitive prefix test against the query just stored. For
                    // example, a prefix shared by seven branches keeps the first five in list
                    // order, while one shared by three keeps all three.
                    if (item.name.startsWith(viewModel.selectedMMpostTsp.value)) {
                        filterPostList.add(item)
                    }
                }
                if (filterPostList.size >= 5) {
                    viewModel.predictionMMpostTsp = filterPostList.take(5).toMutableList()
                } else {
                    // With fewer than five matches, the filtered list itself becomes the
                    // prediction list, so a later clear empties that same list object.
                    viewModel.predictionMMpostTsp = filterPostList
                }
                if (it.isEmpty()) {
                    // An empty query matches every branch by prefix, so the predictions are
                    // cleared explicitly and none are shown.
                    viewModel.predictionMMpostTsp.clear()
                }
            },
            onDoneActionClick = {},
            predictions = viewModel.predictionMMpostTsp,
            onItemClick = {
                viewModel.selectedMMpostTsp.value = it.name
                viewModel.predictionMMpostTsp.clear()
                viewModel.selectedMMPOstTspId.value = it.id
                viewModel.selectedPostcode.value  = it.postcode
                viewModel.selectedInfo_mm.value = it.location_info_mm
                viewModel.selectedPostFlight.value = it.flight
                viewModel.selectedExpress_check.value = it.express_check
            },
            itemContent = { mMpostTsp ->
                Text(
                    text = mMpostTsp.name, color = black, fontSize = 16.sp
                )
            },
            onClearClick = {}
        )


        Spacer(modifier = Modifier.height(12.dp))
        // The details row is gated on selectedInfo_mm, which onItemClick sets from the chosen
        // branch's location_info_mm.
        if (viewModel.selectedInfo_mm.value != "") {
            Row(
                modifier = Modifier, horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Weights 1 and 0.8 split the row so the info text gets 1/1.8 of the width, about
                // 56 percent, and the postcode text about 44 percent.
                Text(
                    text = ViewUtil(context).getString(context,viewModel.selectedInfo_mm.value.toString()), color = primary_color, fontSize = 12.sp,
                    modifier = Modifier.weight(1f)
                )
                // The selected postcode is appended to a fixed label before the whole string is
                // passed through ViewUtil.
                Text(
                    text = ViewUtil(context).getString(context,
                        "စာတိုက်အမှတ် : " + viewModel.selectedPostcode.value
                    ), color = black, fontSize = 12.sp,
                    modifier = Modifier.weight(0.8f)
                )


            }
            Spacer(modifier = Modifier.height(12.dp))
        }

    }

}
