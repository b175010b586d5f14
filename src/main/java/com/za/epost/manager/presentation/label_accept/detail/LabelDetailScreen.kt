/*
 * Shows the full detail of one label for the parcel manager and the actions available on it, with
 * content chosen by the view model's status value. When the screen first enters composition it
 * loads either the international detail (status "abroad") or the domestic detail. The Scaffold
 * then renders whichever detail is non-null, and the domestic detail takes precedence. Both
 * branches share one layout: a weighted scrollable body of sections over a small locker footer,
 * differing only in the button section. Around that content the screen reacts to view-model state:
 * a result string passed back through the saved state handle, a send-back result that pops the
 * screen, a loading overlay, one error dialog per request state, and success toasts or dialogs.
 */
package com.za.epost.manager.presentation.label_accept.detail

import android.widget.Toast
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.DefaultTopBarWithItem
import com.za.epost.manager.presentation.label_accept.detail.sections.ButtonSection
import com.za.epost.manager.presentation.label_accept.detail.sections.CodCashSection
import com.za.epost.manager.presentation.label_accept.detail.sections.CollectCashSection
import com.za.epost.manager.presentation.label_accept.detail.sections.HoldMailSection
import com.za.epost.manager.presentation.label_accept.detail.sections.InternationalButtonSection
import com.za.epost.manager.presentation.label_accept.detail.sections.ListTileSection
import com.za.epost.manager.presentation.label_accept.detail.sections.ReceiverCardSection
import com.za.epost.manager.presentation.label_accept.detail.sections.RemarkSection
import com.za.epost.manager.presentation.label_accept.detail.sections.SenderCardSection
import com.za.epost.manager.presentation.label_accept.detail.sections.SupportTicketSection
import com.za.epost.manager.presentation.label_accept.scan_label.helpScan.SuccessDialog
import com.za.epost.manager.presentation.ui.theme.primary_color

/**
 * Screen entry point. authExpired is handed unchanged to every ErrorDialogV2 call below, so each
 * request error path can report an expired session the same way. viewModel defaults to a
 * Hilt-provided LabelDetailViewModel, and every read below goes through its state holders. Any
 * call in this function that reads a `.value` does so during composition.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LabelDetailScreen(
    navController: NavController,
    authExpired: () -> Unit,
    viewModel: LabelDetailViewModel = hiltViewModel(),
) {

    // The context is needed outside Compose APIs. ViewUtil string lookups and the locker Toast
    // both take it directly.
    val context = LocalContext.current
    // One scroll state serves both branches. Only one branch is composed at a time, so they never
    // compete for it.
    val scrollState = rememberScrollState()

    // Either detail may be null, for example before its request finishes. While both are null the
    // Scaffold content draws nothing, and the loading overlay and error dialogs below are the only
    // feedback.
    val domesticDetail = viewModel.labelDetailState.value.labelDetail
    val internationalDetail = viewModel.internationalLabelDetailState.value.labelDetail
    // The status is cast to String here and in every status-driven getter call below. The title is
    // whatever getTitleText maps that status to.
    val title = viewModel.getTitleText(viewModel.status.value as String)
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )
    val scope = rememberCoroutineScope()
    var sheetType by remember {
        mutableStateOf(Sheet.NONE)
    }
    // The back-stack entry is captured during composition. Further down it is the source of the
    // "success" result that another screen writes into its saved state handle.
    val currentBackStackEntry = navController.currentBackStackEntry
    // Keyed on Unit, so the effect runs once when the screen enters composition and not on later
    // recompositions. For example, status "abroad" calls
    // getInternationalLabelDetail(viewModel.id), which fills internationalLabelDetailState. Any
    // other status calls getLabelDetail and fills labelDetailState instead.
    LaunchedEffect(Unit) {
        if (viewModel.status.value == "abroad") viewModel.getInternationalLabelDetail(viewModel.id)
        else viewModel.getLabelDetail(viewModel.id)
    }
    // The top bar carries a printer icon whose press is handled by
    // NavigateToBluetoothPrint(navController). Back simply pops this screen. The content lambda's
    // padding parameter `it` is applied to the outer column of each branch so nothing sits under
    // the top bar.
    Scaffold(
        topBar = {
            DefaultTopBarWithItem(
                navController = navController,
                title = title,
                item = { LabelDetailPrinterIcon() },
                onItemPressed = NavigateToBluetoothPrint(navController),
                onBack = { navController.popBackStack() }
            )
        },
        content = {
            if (domesticDetail != null) {
                // The weights split the height 2 : 0.3. The details body gets 2 / 2.3, about 87%,
                // and the locker footer gets about 13%, so the footer stays visible while the body
                // scrolls.
                Column(
                    modifier = Modifier.padding(it),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The weight gives this column a bounded height, and that bound is what lets
                    // verticalScroll actually scroll instead of measuring the full content.
                    Column(
                        modifier = Modifier
                            .weight(2f)
                            .verticalScroll(state = scrollState),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // check hold mail ?
                        if (domesticDetail.is_already_hold_mail) {
                            // The hold-mail banner appears only when the detail says the item is
                            // already held. It receives the final date as given.
                            HoldMailSection(date = domesticDetail.final_date)
                        }
                        // collect cash section
                        CollectCashSection(
                            title = viewModel.getCashAmountTitle(),
                            amount = viewModel.getCashAmount(),
                            date = viewModel.getParcelDate(domesticDetail.created_at),
                            time = viewModel.getParcelTime(domesticDetail.created_at)
                        )
                        // The collect-cash block above always shows. Its title and amount come
                        // from view-model getters, and its date and time are both split out of the
                        // same created_at value.
                        Spacer(modifier = Modifier.height(12.dp))
                        // cod_cash section
                        if (viewModel.getCodCode(viewModel.status.value as String) != "-") {
                            CodCashSection(
                                codCode = viewModel.getCodCode(viewModel.status.value as String)
                            )
                            Spacer(modifier = Modifier.height(12.dp))
                        }
                        // Receiver Info Card Section
                        ReceiverCardSection(
                            name = domesticDetail.destination_name,
                            phone = domesticDetail.destination_phone?.joinToString(",") ?: "-",
                            address = domesticDetail.destination_address
                        )
                        // Comparing with true means a null stamped flag counts as not stamped. The
                        // spacer lives inside the condition so the gap exists only when the note
                        // shows.
                        if (domesticDetail.services.stamped == true) {
                            Spacer(modifier = Modifier.height(12.dp))
                            // The note text is looked up through ViewUtil from a string resource
                            // and drawn in the theme's primary colour at 18sp.
                            Box(
                                modifier = Modifier.padding(horizontal = 12.dp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                Text(
                                    text = ViewUtil(context).getString(
                                        context,
                                        R.string.sent_with_stamp
                                    ),
                                    color = primary_color,
                                    fontSize = 18.sp,
                                )
                            }

                        }
                        // The item-type tile that follows uses a fixed title string. Its value
                        // comes from getItemType for the current status.
                        Spacer(modifier = Modifier.height(24.dp))
                        // ListTileSection
                        ListTileSection(
                            title = "\u1015\u1005\u1039\u1005\u100a\u103a\u1038\u1021\u1019\u103b\u102d\u1030\u1038\u1021\u1005\u102c\u1038",
                            value = viewModel.getItemType(viewModel.status.value as String)
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        // Both the title and the value of the weight tile depend on the status, so
                        // the label wording can change together with the figure.
                        ListTileSection(
                            title = viewModel.getWeightTitle(viewModel.status.value as String),
                            value = viewModel.getWeight(viewModel.status.value as String)
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        // Like the COD check, a "-" from getDeliveryFee hides this tile and its
                        // spacer. The getter is called twice, once to test and once to display.
                        if (viewModel.getDeliveryFee(viewModel.status.value as String) != "-") {
                            ListTileSection(
                                title = "ပို့ဆောင်ခ",
                                value = viewModel.getDeliveryFee(viewModel.status.value as String)
                            )
                            Spacer(modifier = Modifier.height(12.dp))
                        }
                        // underLine = false is passed only to this last tile of the group, which
                        // closes the list before the larger 24dp gap.
                        ListTileSection(
                            title = "ပို့ဆောင်မှုစနစ်",
                            value = viewModel.getServiceType(viewModel.status.value as String),
                            underLine = false
                        )
                        // The sender card below formats phones the same way as the receiver card.
                        // The phone list is joined with commas, so ["a", "b"] becomes "a,b", and a
                        // null list becomes "-".
                        Spacer(modifier = Modifier.height(24.dp))
                        // Sender Info Card
                        SenderCardSection(
                            name = domesticDetail.source_name,
                            phone = domesticDetail.source_phone?.joinToString(",") ?: "-",
                            address = domesticDetail.source_address
                        )
                        // Remarks and tickets render only for non-empty lists. Each carries its
                        // own 24dp spacer, so an absent section leaves no extra space before the
                        // buttons.
                        Spacer(modifier = Modifier.height(24.dp))

                        // remarks section
                        if (domesticDetail.remarks.isNotEmpty()) {
                            RemarkSection(remarkList = domesticDetail.remarks)
                            Spacer(modifier = Modifier.height(24.dp))
                        }

                        // supportTicket section
                        if (domesticDetail.tickets.isNotEmpty()) {
                            SupportTicketSection(ticketList = domesticDetail.tickets)
                            // The domestic branch ends with ButtonSection, which receives the view
                            // model, the detail id as a string and the nav controller. The
                            // international branch uses InternationalButtonSection in the same
                            // position.
                            Spacer(modifier = Modifier.height(24.dp))
                        }
                        /// buttons section
                        ButtonSection(
                            viewModel = viewModel,
                            id = domesticDetail.id.toString(),
                            navController = navController
                        )
                    }
                    // The footer column centres its content vertically in its weighted strip,
                    // inset by 12dp at the sides and bottom.
                    Column(
                        modifier = Modifier
                            .weight(.3f)
                            .padding(horizontal = 12.dp)
                            .padding(bottom = 12.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The bordered locker row appears only when pickup_at_locker is true. A
                        // null flag hides it.
                        if (domesticDetail.pickup_at_locker == true) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(50.dp)
                                    .border(
                                        BorderStroke(1.dp, primary_color),
                                        shape = RoundedCornerShape(10.dp)
                                    ),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // This is the fixed label of the row, resolved from a resource
                                // through ViewUtil.
                                Text(
                                    text = ViewUtil(context).getString(
                                        context,
                                        R.string.check_chaw_date
                                    ),
                                    modifier = Modifier.padding(start = 12.dp)
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                // The second text needs both a locker log and a
                                // password_visible_date. The `!!` below relies on this same null
                                // check, and re-checking pickup_at_locker repeats the row's own
                                // condition.
                                if (domesticDetail.parcelLockerLogs?.password_visible_date != null && domesticDetail.pickup_at_locker) {
                                    Text(
                                        text = ViewUtil(context).getString(
                                            context,
                                            domesticDetail.parcelLockerLogs!!.password_visible_date.toString()
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            } else if (internationalDetail != null) {
                // This branch is reached only when the domestic detail is null and the
                // international one has loaded. It mirrors the domestic layout section for
                // section.
                Column(
                    modifier = Modifier.padding(it),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Column(
                        modifier = Modifier
                            .weight(2f)
                            .verticalScroll(state = scrollState),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // check hold mail ?
                        if (internationalDetail.is_already_hold_mail) {
                            // Unlike the domestic branch, the final date here falls back to "-"
                            // when it is null.
                            HoldMailSection(
                                date = internationalDetail?.final_date ?: "-"
                            )
                        }
                        // collect cash section
                        CollectCashSection(
                            title = viewModel.getCashAmountTitle(),
                            amount = viewModel.getCashAmount(),
                            date = viewModel.getParcelDate(internationalDetail.created_at),
                            time = viewModel.getParcelTime(internationalDetail.created_at)
                        )
                        // The COD, fee and tile getters in this branch still take the status
                        // string. Their values therefore come from the view model rather than from
                        // internationalDetail.
                        Spacer(modifier = Modifier.height(12.dp))
                        // cod_cash section
                        if (viewModel.getCodCode(viewModel.status.value as String) != "-") {
                            CodCashSection(
                                codCode = viewModel.getCodCode(viewModel.status.value as String)
                            )
                            Spacer(modifier = Modifier.height(12.dp))
                        }
                        // Receiver Info Card Section
                        ReceiverCardSection(
                            name = internationalDetail.destination_name,
                            phone = internationalDetail.destination_phone?.joinToString(",")
                                ?: "-",
                            address = internationalDetail.destination_address
                        )
                        // Same stamped rule as in the domestic branch: only an explicit true shows
                        // the stamp note.
                        if (internationalDetail.services.stamped == true) {
                            Spacer(modifier = Modifier.height(12.dp))
                            Box(
                                modifier = Modifier.padding(horizontal = 12.dp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                Text(
                                    text = ViewUtil(context).getString(
                                        context,
                                        R.string.sent_with_stamp
                                    ),
                                    color = primary_color,
                                    fontSize = 18.sp,
                                )
                            }

                        }
                        // The item-type title is the same fixed string as in the domestic branch.
                        Spacer(modifier = Modifier.height(24.dp))
                        // ListTileSection
                        ListTileSection(
                            title = "\u1015\u1005\u1039\u1005\u100a\u103a\u1038\u1021\u1019\u103b\u102d\u1030\u1038\u1021\u1005\u102c\u1038",
                            value = viewModel.getItemType(viewModel.status.value as String)
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        ListTileSection(
                            title = viewModel.getWeightTitle(viewModel.status.value as String),
                            value = viewModel.getWeight(viewModel.status.value as String)
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        // A "-" returned from getDeliveryFee hides the fee tile here too.
                        if (viewModel.getDeliveryFee(viewModel.status.value as String) != "-") {
                            ListTileSection(
                                title = "ပို့ဆောင်ခ",
                                value = viewModel.getDeliveryFee(viewModel.status.value as String)
                            )
                            Spacer(modifier = Modifier.height(12.dp))
                        }
                        ListTileSection(
                            title = "ပို့ဆောင်မှုစနစ်",
                            value = viewModel.getServiceType(viewModel.status.value as String),
                            underLine = false
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                        // Sender Info Card
                        SenderCardSection(
                            name = internationalDetail.source_name,
                            phone = internationalDetail.source_phone?.joinToString(",") ?: "-",
                            address = internationalDetail.source_address
                        )
                        Spacer(modifier = Modifier.height(24.dp))

                        // remarks section
                        if (internationalDetail.remarks.isNotEmpty()) {
                            RemarkSection(remarkList = internationalDetail.remarks)
                            Spacer(modifier = Modifier.height(24.dp))
                        }

                        // supportTicket section
                        if (internationalDetail.tickets.isNotEmpty()) {
                            // After this optional ticket section, InternationalButtonSection takes
                            // the place of ButtonSection. It receives the same three arguments.
                            SupportTicketSection(ticketList = internationalDetail.tickets)
                            Spacer(modifier = Modifier.height(24.dp))
                        }
                        /// buttons section
                        InternationalButtonSection(
                            viewModel = viewModel,
                            id = internationalDetail.id.toString(),
                            navController = navController
                        )
                    }
                    Column(
                        modifier = Modifier
                            .weight(.3f)
                            .padding(horizontal = 12.dp)
                            .padding(bottom = 12.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The locker footer follows the same rules as in the domestic branch.
                        if (internationalDetail.pickup_at_locker == true) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(50.dp)
                                    .border(
                                        BorderStroke(1.dp, primary_color),
                                        shape = RoundedCornerShape(10.dp)
                                    ),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = ViewUtil(context).getString(
                                        context,
                                        R.string.check_chaw_date
                                    ),
                                    modifier = Modifier.padding(start = 12.dp)
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                // The `!!` on parcelLockerLogs depends on the null check in this
                                // condition.
                                if (internationalDetail.parcelLockerLogs?.password_visible_date != null && internationalDetail.pickup_at_locker) {
                                    Text(
                                        text = ViewUtil(context).getString(
                                            context,
                                            internationalDetail.parcelLockerLogs!!.password_visible_date.toString()
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    )


    // start to handle back stack
    val success: String? = currentBackStackEntry?.savedStateHandle?.get<String>("success")
    // check the result passed back through the saved state handle
    if (success != null) {
        // The result string is read from the current back-stack entry's saved state on every
        // recomposition. "success" sets completedbtn and "send" sets sendbacktocustom. Both then
        // reload the detail that matches the status. Any other non-null value does nothing.
        if (success == "success") {
            // The existing branch comment covers what each result does. The effect is keyed on
            // Unit, so it fires once when this branch enters composition rather than on every
            // recomposition that reads the same result. For example, "success" with status
            // "abroad" sets completedbtn to true and then calls
            // getInternationalLabelDetail(viewModel.id).
            LaunchedEffect(key1 = Unit, block = {
                viewModel.completedbtn.value = true
                if (viewModel.status.value == "abroad") viewModel.getInternationalLabelDetail(viewModel.id)
                else viewModel.getLabelDetail(viewModel.id )
            })
        } else if (success == "send") {
            // Mirrors the "success" case, but raises sendbacktocustom before reloading the detail
            // that matches the status.
            LaunchedEffect(key1 = Unit, block = {
                viewModel.sendbacktocustom.value = true
                if (viewModel.status.value == "abroad") viewModel.getInternationalLabelDetail(viewModel.id)
                else viewModel.getLabelDetail(viewModel.id )
            })
        }

    }
    // end for getting data from back stack
    // check send back success
    if (viewModel.sendbackState.value.returnDetail != null) {
        // Once the send-back request has produced a returnDetail, this effect pops the screen. It
        // runs once while the condition stays true, because it is keyed on Unit.
        LaunchedEffect(key1 = Unit, block = { navController.popBackStack() })
    }
    // Any one of the eleven request states being in progress shows the animation. Because it is
    // composed after the Scaffold, the full-size centred Box draws over the screen content.
    if (viewModel.labelDetailState.value.isLoading || viewModel.remarkState.value.isLoading ||
        viewModel.internationalLabelDetailState.value.isLoading ||
        viewModel.sendbackState.value.isLoading || viewModel.rollbackState.value.isLoading ||
        viewModel.acceptState.value.isLoading || viewModel.setupLockerState.value.isLoading ||
        viewModel.parcelNotTakenFromLockerState.value.isLoading || viewModel.removeLockerState.value.isLoading ||
        viewModel.deatMailState.value.isLoading || viewModel.dolState.value.isLoading
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            DialogUtils.LoadingLottie()
        }
    }

    // There is one ErrorDialogV2 per request state, eleven in all, each given that state's
    // appError and the shared authExpired callback. Each dismissal lambda calls the same
    // viewModel.removeError(), whichever state raised the error.
    DialogUtils.ErrorDialogV2(viewModel.dolState.value.appError, authExpired = authExpired) {
        viewModel.removeError()
    }
    DialogUtils.ErrorDialogV2(viewModel.deatMailState.value.appError, authExpired = authExpired) {
        viewModel.removeError()
    }
    DialogUtils.ErrorDialogV2(
        viewModel.parcelNotTakenFromLockerState.value.appError,
        authExpired = authExpired
    ) {
        viewModel.removeError()
    }
    DialogUtils.ErrorDialogV2(
        viewModel.removeLockerState.value.appError,
        authExpired = authExpired
    ) {
        viewModel.removeError()
    }
    DialogUtils.ErrorDialogV2(
        viewModel.acceptState.value.appError,
        authExpired = authExpired
    ) {
        viewModel.removeError()
    }
    DialogUtils.ErrorDialogV2(viewModel.setupLockerState.value.appError, authExpired = authExpired) {
        viewModel.removeError()
    }
    DialogUtils.ErrorDialogV2(viewModel.labelDetailState.value.appError, authExpired = authExpired) {
        viewModel.removeError()
    }
    DialogUtils.ErrorDialogV2(viewModel.internationalLabelDetailState.value.appError, authExpired = authExpired) {
        viewModel.removeError()
    }
    DialogUtils.ErrorDialogV2(viewModel.remarkState.value.appError, authExpired = authExpired) {
        viewModel.removeError()
    }
    DialogUtils.ErrorDialogV2(viewModel.sendbackState.value.appError, authExpired = authExpired) {
        viewModel.removeError()
    }
    DialogUtils.ErrorDialogV2(viewModel.rollbackState.value.appError, authExpired = authExpired) {
        viewModel.removeError()
    }
    // Toast.makeText is called directly from composition whenever isSetupLockerSuccess is true at
    // the time of composing.
    if (viewModel.isSetupLockerSuccess.value) {
        Toast.makeText(context, "success add to parcel locker!", Toast.LENGTH_LONG).show()
    }
    if (viewModel.checkLockerSuccess.value) {
        // The show state is remembered inside this if block, starting at true, so SuccessDialog
        // can set it false and that value survives recompositions while checkLockerSuccess remains
        // true. The message text is the same fixed string for all three success dialogs.
        val state = remember { mutableStateOf(true) }
        SuccessDialog(
            show = state,
            navController = navController,
            message = "လုပ်ဆောင်မှုအောင်မြင်ပါသည်။"
        )

    }
    // This is the same dialog pattern, driven by deadMailSuccess, with its own remembered show
    // state.
    if (viewModel.deadMailSuccess.value) {
        val state = remember { mutableStateOf(true) }
        SuccessDialog(
            show = state,
            navController = navController,
            message = "လုပ်ဆောင်မှုအောင်မြင်ပါသည်။"
        )
    }
    // This is the same dialog pattern again, driven by dolSuccess. Each dialog also receives the
    // nav controller.
    if (viewModel.dolSuccess.value) {
        val state = remember { mutableStateOf(true) }
        SuccessDialog(
            show = state,
            navController = navController,
            message = "လုပ်ဆောင်မှုအောင်မြင်ပါသည်။"
        )
    }
}
