/*
 * Renders the action area of an international label's detail screen as a Compose function. Which
 * buttons appear depends on LabelDetailViewModel flags and on the current labelDetail: payment,
 * remark, ticket, delivery, locker, dead-mail and send-back actions. A tap either navigates, with
 * label fields packed into the route string, or sets a remembered Boolean. Those Booleans are read
 * after the main Column, where each one gates a dialog that receives the same MutableState.
 * labelDetail is dereferenced with !! throughout, so the international label detail must be loaded
 * before this composes, or a NullPointerException is thrown.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.google.gson.Gson
import com.za.epost.manager.R
import com.za.epost.manager.SharePreferenceHelper
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.ColorButtonV2
import com.za.epost.manager.presentation.label_accept.detail.LabelDetailViewModel
import com.za.epost.manager.presentation.ui.theme.black
import com.za.epost.manager.presentation.ui.theme.blue_topbar
import com.za.epost.manager.presentation.ui.theme.dark_grey
import com.za.epost.manager.presentation.ui.theme.light_blue
import com.za.epost.manager.presentation.ui.theme.light_green
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.teal
import com.za.epost.manager.presentation.ui.theme.white

/**
 * Takes the view model that owns all label state, the label id (passed to the dialogs, and parsed
 * as an Int for the ticket dialog), and the NavController used for every screen change.
 */
@Composable
fun InternationalButtonSection(
    viewModel: LabelDetailViewModel,
    id: String,
    navController: NavController,
) {
    // Each flag below is a remembered MutableState, so it survives recomposition but resets to its
    // initial value when this function leaves composition. The var holds the state object itself,
    // and callers write through .value.
    var showRemark = remember {
        mutableStateOf(false)
    }
    // remarkText and remarkInput are only handed to RemarkDialog; this function never reads or
    // writes them.
    var remarkText = remember {
        mutableStateOf("")
    }
    var remarkInput = remember {
        mutableStateOf("")
    }
    var showTicket = remember {
        mutableStateOf(false)
    }
    // One flag drives the CannotDelivery dialog, and two buttons set it: the red return button in
    // the arrived row and the grey delivery-problem button further down.
    var cannotDeliverShow = remember {
        mutableStateOf(false)
    }

    // Set only by the LaunchedEffect below when the accept state carries a returnDetail; it gates
    // AcceptSuccessDialog.
    val showAccessSuccess = remember { mutableStateOf(false) }
    var showLockerDialog = remember { mutableStateOf(false) }
    var showDeadMailDialog = remember { mutableStateOf(false) }
    var showDolRemark = remember { mutableStateOf(false) }
    var defaultPaymentMethod = remember { mutableStateOf("Cash") }
    var flag10 = remember { mutableStateOf(false) }
    var flag11 = remember { mutableStateOf(false) }
    var showCheckLocker = remember { mutableStateOf(false) }
    // Starts as "-" and is overwritten with the joined destination phones just before navigating
    // to the complete-delivery screen.
    var phone = remember { mutableStateOf("-") }
    // Written by a payment button tap and read immediately in the same handler to choose a route.
    var selectedPaymentMethod = remember { mutableStateOf("") }
    var flag15 = remember { mutableStateOf(false) }

    // Captured once per composition and reused for ViewUtil lookups, Toasts and
    // SharePreferenceHelper inside click lambdas.
    val context = LocalContext.current
    // Every action button is stacked vertically in this Column. The dialogs are composed after it
    // so they do not take part in its layout.
    Column(
        modifier = Modifier
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The payment section only shows while the arrived-state delivery buttons are hidden. Once
        // deliverbtn_ArrivedVisible is true, the delivery row below replaces it.
        if (!viewModel.deliverbtn_ArrivedVisible.value) {
            // The empty branch runs when neither paid flag is false (each is true or null, or
            // labelDetail itself is null). The payment buttons show only when at least one paid
            // flag is explicitly false. Example: accept_paid = true and deliver_paid = false goes
            // to the else branch.
            if (viewModel.internationalLabelDetailState.value.labelDetail?.accept_paid != false && viewModel.internationalLabelDetailState.value.labelDetail?.deliver_paid != false) {

            } else {
                // Each payment button takes weight(1f), so the buttons split the row evenly and
                // SpaceBetween has no free space left to distribute. With two configs on a row of
                // width W and a 5dp spacer after each, each button gets (W - 10dp) / 2.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 10.dp, horizontal = 0.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // One button per entry in payment_button_config.accept. A null config at any
                    // level renders an empty row.
                    viewModel.internationalLabelDetailState.value.labelDetail?.payment_button_config?.accept?.forEach {
                        // The tap picks the payment phase. accept_paid == false gives "accept";
                        // anything else gives "deliver", which is the case where deliver_paid is
                        // false. Only "kbz_pay" and "aya_pay" navigate; any other payment_method
                        // records the selection and does nothing else.
                        TextButton(
                            onClick = {
                                selectedPaymentMethod.value = it.payment_method
                                var type =
                                    if (viewModel.internationalLabelDetailState.value.labelDetail!!.accept_paid == false) {
                                        "accept"
                                    } else {
                                        "deliver"
                                    }
                                when (selectedPaymentMethod.value) {
                                    "kbz_pay" -> {
                                        // The route places id, the literal "other", the phase,
                                        // source_name and a short provider code into path
                                        // segments. source_name is not URI-encoded here, unlike
                                        // the send-back route further down.
                                        navController.navigate("one_pay_screen/${viewModel.internationalLabelDetailState.value.labelDetail?.id}/other/$type/${viewModel.internationalLabelDetailState.value.labelDetail?.source_name}/kbz")
                                    }

                                    "aya_pay" -> {
                                        // Same route shape as the kbz_pay branch; only the
                                        // trailing provider segment differs.
                                        navController.navigate("one_pay_screen/${viewModel.internationalLabelDetailState.value.labelDetail?.id}/other/$type/${viewModel.internationalLabelDetailState.value.labelDetail?.source_name}/aya")
                                    }
                                }
                            },
                            modifier = Modifier
                                .weight(1f)
                                .height(50.dp),
                            border = BorderStroke(
                                1.dp,
                                when (it.payment_method) {
                                    "kbz_pay" -> blue_topbar // KBZ Pay-like color
                                    "aya_pay" -> primary_color // Aya Pay-like color
                                    else -> Color.White // Default border color
                                }
                            ),
                        ) {
                            // Icon and label are centred inside the button, with a 4dp gap between
                            // them.
                            Row(
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The icon comes from it.icon through Coil. Because the request
                                // registers SvgDecoder.Factory, an icon URL that points at an SVG
                                // can also be drawn.
                                AsyncImage(
                                    model = ImageRequest.Builder(LocalContext.current)
                                        .data(it.icon)
                                        .decoderFactory(SvgDecoder.Factory()) // Add SvgDecoder here
                                        .build(),
                                    contentDescription = null,
                                    modifier = Modifier.size(30.dp)
                                )
                                Spacer(modifier = Modifier.width(4.dp))
                                // The label depends only on payment_method. Unknown methods get an
                                // empty string, so such a button shows just its icon with a white
                                // border.
                                Text(
                                    text = when (it.payment_method) {
                                        "kbz_pay" -> ViewUtil(context).getString(
                                            context,
                                            " KBZPay"
                                        )

                                        "aya_pay" -> ViewUtil(context).getString(
                                            context,
                                            " AYAPay"
                                        )

                                        else -> ""
                                    },
                                    color = black,
                                    fontSize = 11.sp
                                )
                            }
                        }
                        // A 5dp spacer follows each button, the last one included, so the row
                        // always ends with a trailing 5dp gap.
                        Spacer(modifier = Modifier.width(5.dp))
                    }
                }
            }

            // Paid state. It needs is_paid true and a non-empty payment_type, and it throws if
            // labelDetail is null. This check is independent of the unpaid-row check above, so
            // both can show when the two conditions hold together.
            if (viewModel.internationalLabelDetailState.value.labelDetail!!.is_paid && viewModel.internationalLabelDetailState.value.labelDetail!!.payment_type.length > 0) {
                // Every accept config entry gets a full-width confirmation button, not only the
                // method actually used, because payment_type is checked for emptiness but not
                // matched against payment_method.
                viewModel.internationalLabelDetailState.value.labelDetail?.payment_button_config?.accept?.forEach {
                    // The empty onClick makes this a status display: it looks like a button but
                    // triggers nothing.
                    TextButton(
                        onClick = {
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(55.dp),
                        border = BorderStroke(1.dp, blue_topbar),
                    ) {
                        // Row content is the provider icon, provider text, a small gap, then a
                        // fixed paid-confirmation string.
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data(it.icon)
                                    .decoderFactory(SvgDecoder.Factory()) // Add SvgDecoder here
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier.size(30.dp)
                            )
                            Spacer(modifier = Modifier.width(5.dp))
                            // Same payment_method switch as the unpaid buttons, but with different
                            // strings; unknown methods again give "".
                            Text(
                                text = when (it.payment_method) {
                                    "kbz_pay" -> ViewUtil(context).getString(
                                        context,
                                        " KBZPayဖြင့်"
                                    )

                                    "aya_pay" -> ViewUtil(context).getString(
                                        context,
                                        " AYAPayဖြင့်"
                                    )

                                    else -> ""
                                },
                                color = black
                            )
                            Spacer(modifier = Modifier.width(3.dp))
                            Text(
                                text = ViewUtil(context).getString(
                                    context,
                                    "ငွေပေးချေပြီးပါပြီ"
                                ), color = black
                            )
                        }
                    }
                    // A 12dp spacer follows each confirmation button, so stacked entries stay
                    // separated.
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
        }
        // The remark and ticket buttons show in every state. Each sits in a Box with weight(1f),
        // giving them equal halves around the 12dp spacer.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart // Apply alignment here
            ) {
                // Opening the remark dialog only sets its flag; RemarkDialog is composed after the
                // Column.
                ColorButtonV2(
                    "မှတ်ချက်ရေးမည်",
                    R.drawable.label_detail_add_remark,
                    color = teal,
                    contentColor = white,
                    iconWidth = 20.dp,
                    context = context,
                    onTap = {
                        showRemark.value = true
                    },
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart // Apply alignment here
            ) {
                // Sets showTicket; ShowTicketDialog then parses id as an Int.
                ColorButtonV2(
                    "Create Ticket",
                    R.drawable.label_detail_support_ticket,
                    color = light_blue,
                    contentColor = white,
                    context = context,
                    onTap = {
                        showTicket.value = true
                    },
                )
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        // The arrived-state row pairs a return button with a delivered button. Both Boxes keep
        // weight(1f), so each half keeps its width even when one side is empty.
        if (viewModel.deliverbtn_ArrivedVisible.value) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart // Apply alignment here
                ) {
                    // This opens the same CannotDelivery dialog as the grey button lower down,
                    // through the shared cannotDeliverShow flag.
                    ColorButtonV2(
                        "ပြန်ပို့မည်",
                        R.drawable.label_detail_fail,
                        color = Color.Red.copy(alpha = 0.8f),
                        contentColor = white,
                        iconWidth = 20.dp,
                        context = context,
                        onTap = {
                            cannotDeliverShow.value = true

                        },
                    )
                }
                Spacer(modifier = Modifier.width(12.dp))
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart // Apply alignment here
                ) {
                    // When completedbtn is true the Box stays empty but keeps its weight, so the
                    // return button stays half-width rather than stretching.
                    if (viewModel.completedbtn.value) {

                    } else {
                        ColorButtonV2(
                            "ပို့ဆောင်ပြီးပါပြီ",
                            R.drawable.label_detail_done,
                            color = light_green,
                            contentColor = white,
                            context = context,
                            onTap = {

                                val isDeliverPaid =
                                    viewModel.internationalLabelDetailState.value.labelDetail!!.deliver_paid
                                if (!isDeliverPaid) {
                                    // The full labelDetail is serialized to JSON with Gson and
                                    // stored through saveSearchData before navigating. The route
                                    // itself carries only selected fields.
                                    val sharePreferenceHelper =
                                        SharePreferenceHelper(context)
                                    val string = Gson().toJson(
                                        viewModel.internationalLabelDetailState.value.labelDetail
                                    )
                                    sharePreferenceHelper.saveSearchData(
                                        string
                                    )
                                    // The route segments, in order, are id, services_fee.cod_fee,
                                    // destination_name, tracking_code, status, the literal "cfr",
                                    // then destination_name again. None are URI-encoded, so every
                                    // value is placed into the path as-is.
                                    navController.navigate(
                                        "choose_payment_screen/${viewModel.internationalLabelDetailState.value.labelDetail!!.id}/${
                                            viewModel.internationalLabelDetailState.value.labelDetail!!.services_fee.cod_fee
                                        }/${viewModel.internationalLabelDetailState.value.labelDetail!!.destination_name}/${
                                            viewModel.internationalLabelDetailState.value.labelDetail!!.tracking_code
                                        }/${
                                            viewModel.internationalLabelDetailState.value.labelDetail!!.status
                                        }/cfr/${viewModel.internationalLabelDetailState.value.labelDetail!!.destination_name}"
                                    )
                                } else {
                                    // Delivery is already paid here, so the completion screen
                                    // opens directly with the recipient's phones.
                                    val labelDetail =
                                        viewModel.internationalLabelDetailState.value.labelDetail
                                    val phoneNumbers = labelDetail?.destination_phone
                                    // destination_phone must be non-null or !! throws. A list
                                    // ["091", "092"] becomes "091,092", and an empty list becomes
                                    // "-".
                                    if (phoneNumbers!!.isNotEmpty()) {
                                        phone.value = phoneNumbers.joinToString(",")
                                    } else {
                                        phone.value = "-"
                                    }
                                    // The route uses phone.value, which was just assigned above.
                                    // The state write happens before the string is built.
                                    navController.navigate(
                                        "complete_deliver_screen/${labelDetail?.id}/${labelDetail?.destination_name}/${phone.value}/other"
                                    )
                                }
                            },
                        )
                    }

                }
            }
            Spacer(modifier = Modifier.height(12.dp))
        }
        // The locker button shows only while the label's parcel_locker_button_show is true; the
        // tap opens LockerDialog.
        if (viewModel.internationalLabelDetailState.value.labelDetail!!.parcel_locker_button_show) {
            ColorButtonV2(
                "Locker ထဲသို့ထည့်မည်",
                color = primary_color,
                contentColor = white,
                context = context,
                onTap = {
                    showLockerDialog.value = true
                },
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
        // Dead mail needs two conditions: the label status is exactly "sentback_to_customer", and
        // the view model's isCanUseDeadMailAction() returns true.
        if (viewModel.internationalLabelDetailState.value.labelDetail!!.status == "sentback_to_customer") {
            if (viewModel.isCanUseDeadMailAction()) {
                ColorButtonV2(
                    "Dead Mail ပြုလုပ်မည်",
                    color = primary_color,
                    contentColor = white,
                    context = context,
                    onTap = {
                        showDeadMailDialog.value = true
                    },
                )
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
        // The locker details block shows only when parcelLockerLogs exists; each of its fields
        // falls back to "-" when null. It also decides whether the check-locker button appears.
        if (viewModel.internationalLabelDetailState.value.labelDetail!!.parcelLockerLogs != null) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(8.dp))

                // Each detail row uses weights 1 : 0.2 : 1 after a fixed 5dp spacer. The space
                // left after the spacer is therefore split about 45% label, 9% colon, 45% value.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        modifier = Modifier.weight(1f),
                        text = ViewUtil(context).getString(context, "လောဒ်ကာနံပါတ်")
                    )
                    Text(
                        modifier = Modifier.weight(0.2f), text = ViewUtil(context).getString(
                            context, ":"
                        )
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Text(
                        modifier = Modifier.weight(1f),
                        text = ViewUtil(context).getString(
                            context,
                            viewModel.internationalLabelDetailState.value.labelDetail!!.parcelLockerLogs!!.lockerNo
                                ?: "-"
                        )
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        modifier = Modifier.weight(1f),
                        text = ViewUtil(context).getString(context, "သေတ္တာနံပါတ်")
                    )
                    Text(
                        modifier = Modifier.weight(0.2f), text = ViewUtil(context).getString(
                            context, ":"
                        )
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Text(
                        modifier = Modifier.weight(1f),
                        text = ViewUtil(context).getString(
                            context,
                            viewModel.internationalLabelDetailState.value.labelDetail!!.parcelLockerLogs!!.boxNo
                                ?: "-"
                        )
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        modifier = Modifier.weight(1f),
                        text = ViewUtil(context).getString(context, "လျှို့ဝှက်နံပါတ်")
                    )
                    Text(
                        modifier = Modifier.weight(0.2f), text = ViewUtil(context).getString(
                            context, ":"
                        )
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Text(
                        modifier = Modifier.weight(1f),
                        text = ViewUtil(context).getString(
                            context,
                            viewModel.internationalLabelDetailState.value.labelDetail!!.parcelLockerLogs!!.password
                                ?: "-"
                        )
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
            }
            // password_visible is compared with == true, so null behaves like false and hides the
            // button.
            if (viewModel.internationalLabelDetailState.value.labelDetail!!.parcelLockerLogs!!.password_visible == true) {
                ColorButtonV2(
                    "Locker စစ်မည်",
                    color = primary_color,
                    contentColor = white,
                    context = context,
                    onTap = {
                        showCheckLocker.value = true
                    },
                )
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
        // The tap calls rollbackLabel with the target status "arrived_to_destination_branch".
        // isRollbacktoSuccess is then read in the same handler, right after that call returns.
        // Only if it is true at that moment does the Toast show and the screen pop.
        if (viewModel.deliverFailbtnVisible.value) {
            ColorButtonV2(
                "စာတိုက်သို့ပြန်ရောက်ပါပြီ",
                color = primary_color,
                contentColor = white,
                context = context,
                onTap = {
                    viewModel.rollbackLabel(id, "arrived_to_destination_branch")
                    if (viewModel.isRollbacktoSuccess.value) {
                        Toast.makeText(
                            context,
                            " Successfully",
                            Toast.LENGTH_SHORT
                        ).show()
                        navController.popBackStack()
                    }
                },
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
        // Send-back shows while btnSendBackVisible is true and sendbacktocustom is false.
        if (viewModel.btnSendBackVisible.value && !viewModel.sendbacktocustom.value) {
            ColorButtonV2(
                "ပေးပို့သူကိုပြန်ထုတ်ပေးမည်",
                R.drawable.label_detail_return_icon,
                contentColor = white,
                color = primary_color,
                iconWidth = 24.dp,
                context = context,
                onTap = {
                    val labelDetail =
                        viewModel.internationalLabelDetailState.value.labelDetail
                    val phoneNumbers = labelDetail?.source_phone
                    val phoneString = if (phoneNumbers != null && phoneNumbers.isNotEmpty()) {
                        // Source phones are joined with commas. A null or empty list becomes "-",
                        // so the route never has an empty segment there.
                        phoneNumbers.joinToString(",")
                    } else {
                        "-"
                    }
                    navController.navigate(
                        "sent_back_to_customer/${labelDetail?.id}"
                                + "/${labelDetail?.tracking_code}"
                                + "/${Uri.encode(labelDetail?.source_name)}"
                                + "/$phoneString"
                                + "/${Uri.encode(labelDetail?.source_address)}"
                    )
                },
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
        // The empty branch hides the delivery-problem button for locker parcels. That needs status
        // "added_to_parcel_locker" or pickup_at_locker, and also parcel_locker_button_show read
        // from labelDetailState. Because && short-circuits, labelDetailState's labelDetail is only
        // dereferenced when the first group is true.
        if ((viewModel.internationalLabelDetailState.value.labelDetail!!.status == "added_to_parcel_locker"
                    || viewModel.internationalLabelDetailState.value.labelDetail!!.pickup_at_locker)
            && viewModel.labelDetailState.value.labelDetail!!.parcel_locker_button_show
        ) {

        } else {
            // Any other label shows this grey button. It sets the same flag as the red return
            // button, so both open CannotDelivery.
            ColorButtonV2(
                "ပို့ဆောင်မှုအဆင်မပြေပါ",
                R.drawable.label_detail_fail,
                contentColor = white,
                color = dark_grey,
                iconWidth = 24.dp,
                context = context,
                onTap = {
                    cannotDeliverShow.value = true
                },
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
        // Shown only for a logged-in user whose branch postcode equals this literal and whose
        // label status is "receive_to_archive". Every link in loginData.user.branch is
        // force-unwrapped, so a missing link throws.
        if (viewModel.loginData!!.user!!.branch!!.postcode == "000000" && viewModel.internationalLabelDetailState.value.labelDetail!!.status == "receive_to_archive") {
            ColorButtonV2(
                "စာသေပြုလုပ်မည်",
                R.drawable.label_detail_fail,
                contentColor = white,
                color = dark_grey,
                iconWidth = 24.dp,
                context = context,
                onTap = {
                    showDolRemark.value = true
                },
            )
        }
    }
    // acceptState is cast to SenderState; any other subtype throws ClassCastException. While
    // returnDetail is non-null, the Unit-keyed effect sets showAccessSuccess once. It runs again
    // only if returnDetail goes null and later returns, which makes the block leave and re-enter
    // composition.
    if ((viewModel.acceptState.value as SenderState).returnDetail != null) {
        LaunchedEffect(Unit) {
            showAccessSuccess.value = true
        }
    }
    // Every dialog below is composed only while its flag is true and is handed that same
    // MutableState. Clearing the flag from anywhere removes the dialog on the next recomposition.
    if (showCheckLocker.value) {
        CheckLockerDialog(showCheckLocker, viewModel, id)
    }
    if (showDeadMailDialog.value) {
        DeadMailComfirmationDialog(showDeadMailDialog, viewModel, id)
    }
    if (showDolRemark.value) {
        DolRemarkDialog(showDolRemark, viewModel, id)
    }
    if (showRemark.value) {
        RemarkDialog(showRemark, remarkInput, remarkText, viewModel, id)
    }
    if (showTicket.value) {
        // id.toInt() throws NumberFormatException if the id string is not a valid integer.
        ShowTicketDialog(showTicket, viewModel, id.toInt())
    }
    // Either the arrived-row return button or the grey delivery-problem button can open this.
    if (cannotDeliverShow.value) {
        CannotDelivery(
            cannotDeliverShow,
            viewModel,
            id,
        )
    }
    // The success dialog receives the NavController as well as its flag and a fixed message
    // string.
    if (showAccessSuccess.value) {
        AcceptSuccessDialog(
            showAccessSuccess,
            ViewUtil(context).getString(context, "လက်ခံမှု အောင်မြင်ပါသည်"), navController
        )
    }
    // Opened by the locker button, and receives the id, the view model and the NavController.
    if (showLockerDialog.value) {
        LockerDialog(
            showLockerDialog,
            id,
            viewModel,
            navController
        )
    }

}
