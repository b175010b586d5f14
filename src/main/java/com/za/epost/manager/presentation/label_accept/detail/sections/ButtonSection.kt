/*
 * Draws the action area of a label detail screen as Compose UI, driven by the state held in
 * LabelDetailViewModel. The UI covers payment method choices, accept, deliver, return, locker,
 * dead-mail and archive buttons, each shown only when a view model flag or a field of the loaded
 * label detail allows it. Most buttons only set a local show flag in ButtonSection; after the main
 * Column those flags decide which dialog is drawn, and each dialog gets the same MutableState so
 * it can close itself. Dialogs pass user input on to view model calls or navigate with route
 * strings built from the label detail. Locker acceptance runs from LockerDialog to LockerBox and
 * its two CodeTextFields rows, whose digits reach the view model before the confirm button checks
 * for lengths 2 and 4. Most reads of labelDetail use !!, so the label detail must be loaded before
 * this UI is composed.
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
import com.za.epost.manager.SharePreferenceHelper
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.ColorButtonV2
import com.za.epost.manager.presentation.label_accept.detail.LabelDetailViewModel
import com.za.epost.manager.presentation.ui.theme.black
import com.za.epost.manager.presentation.ui.theme.blue_topbar
import com.za.epost.manager.presentation.ui.theme.dark_grey
import com.za.epost.manager.presentation.ui.theme.green
import com.za.epost.manager.presentation.ui.theme.light_blue
import com.za.epost.manager.presentation.ui.theme.light_green
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.teal
import com.za.epost.manager.presentation.ui.theme.white
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import com.za.epost.manager.presentation.global.state.TextFieldState
import com.za.epost.manager.presentation.ui.theme.Black
import com.za.epost.manager.presentation.ui.theme.White
import androidx.compose.ui.text.font.FontWeight
import com.za.epost.manager.presentation.ui.theme.gray_btn
import androidx.compose.foundation.border
import com.za.epost.manager.presentation.global.ColorButton
import com.za.epost.manager.presentation.label_accept.detail.ItemDetailEvent
import com.za.epost.manager.presentation.label_accept.detail.ConfirmButtonText
import com.za.epost.manager.presentation.ui.theme.gray_text
import com.za.epost.manager.presentation.ui.theme.primary_color_dark
import com.za.epost.manager.presentation.ui.theme.white_pale
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.shape.RoundedCornerShape
import com.za.epost.manager.presentation.ui.theme.green_btn
import java.security.SecureRandom
import kotlin.random.asKotlinRandom
import com.za.epost.manager.presentation.ui.theme.yellow
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import com.za.epost.manager.presentation.ui.theme.softBlue
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.ui.semantics.Role
import com.za.epost.manager.domain.models.RemarkDeliverChangeStatusModel
import com.za.epost.manager.presentation.ui.theme.Yellow

// This file holds the action buttons of the label detail screen: accept and deliver
// payment choices, remark and ticket entries, locker and dead-mail actions, and the
// return and failure buttons.
@Composable
fun ButtonSection(viewModel: LabelDetailViewModel,id:String,navController: NavController) {
    // Each show flag here is remembered, so it survives recomposition. A button in the Column
    // below sets its flag to true. The block after the Column then draws the matching dialog and
    // passes the same MutableState, so the dialog can set it back to false on dismiss or confirm.
    val showRemark = remember { mutableStateOf(false) }
    // Handed to RemarkDialog in its third parameter, named remark, while remarkDetail goes into
    // its second parameter, remarkText, which backs the text field. Keep this crossed order in
    // mind when changing either dialog.
    val remarkText = remember { mutableStateOf("") }
    val remarkDetail = remember { mutableStateOf("") }
    val showTicket = remember { mutableStateOf(false) }
    val showCannotDeliver = remember { mutableStateOf(false) }
    val showAccessSuccess = remember { mutableStateOf(false) }
    val showLockerDialog = remember { mutableStateOf(false) }
    val showDeadMailDialog = remember { mutableStateOf(false) }
    val showDolRemark = remember { mutableStateOf(false) }
    val paymentText = remember { mutableStateOf("Cash") }
    val showPaymentOptions = remember { mutableStateOf(false) }
    val pickupAtLocker = remember { mutableStateOf(false) }
    val showCheckLocker = remember { mutableStateOf(false) }

    // Filled with the joined destination phone numbers just before navigating to the
    // complete-deliver route. It starts as "-" so that route segment is never empty.
    val phoneText = remember { mutableStateOf("-") }
    // Holds the payment_method of the accept option last tapped. The accept button further down
    // appears only when this equals "cash" and showPaymentButton is true.
    val selectedPaymentMethod = remember { mutableStateOf("") }
    // Set to true for any tapped method other than kbz_pay and aya_pay, unknown methods included.
    // For those, the cash check at the accept button still keeps the button hidden.
    val showPaymentButton = remember { mutableStateOf(false) }
    // The Android context is read once here and reused for ViewUtil, Toast and
    // SharePreferenceHelper in the click handlers below, so those lambdas do not read the
    // composition local themselves.
    val context = LocalContext.current
    Column(
        modifier = Modifier.padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The payment block and the arrived-state deliver row further down are mutually exclusive
        // on deliverbtn_ArrivedVisible. When it is false, payment choices or the paid banner may
        // show; when it is true, only the return and delivered buttons do.
        if(!viewModel.deliverbtn_ArrivedVisible.value){
            // Only an explicit false counts, because == false on a nullable Boolean is false for
            // null. Example: accept_paid null with deliver_paid true shows no payment row, while
            // accept_paid true with deliver_paid false shows it.
            if(viewModel.labelDetailState.value.labelDetail?.accept_paid==false
                ||  viewModel.labelDetailState.value.labelDetail?.deliver_paid==false
            ){
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 0.dp, vertical = 10.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Draws one weighted TextButton per entry of payment_button_config.accept;
                        // if the config or its accept list is null, the Row stays empty. The
                        // border color follows the method name, and an unknown method gets a white
                        // border and an empty label.
                        viewModel.labelDetailState.value.labelDetail?.payment_button_config?.accept?.forEach { accceptSelect ->
                            val borderColor = when (accceptSelect.payment_method) {
                                "kbz_pay" -> blue_topbar
                                "aya_pay" -> primary_color
                                "cash" -> green
                                else -> Color.White
                            }

                            // On tap, label is "accept" while accept_paid is false and "deliver"
                            // otherwise, so accept wins when both are unpaid. Example: id 42 with
                            // accept unpaid and a payableName of P plus kbz_pay gives
                            // one_pay_screen/42/other/accept/P/kbz. Every other method only
                            // reveals the cash accept button.
                            TextButton(
                                onClick = {
                                    selectedPaymentMethod.value = accceptSelect.payment_method
                                    val label =
                                        if (viewModel.labelDetailState.value.labelDetail!!.accept_paid == false) "accept" else "deliver"
                                    when (selectedPaymentMethod.value) {
                                        "kbz_pay" -> navController.navigate("one_pay_screen/${viewModel.labelDetailState.value.labelDetail!!.id}/other/${label}/${viewModel.payableName.value}/kbz")
                                        "aya_pay" -> navController.navigate("one_pay_screen/${viewModel.labelDetailState.value.labelDetail!!.id}/other/${label}/${viewModel.payableName.value}/aya")
                                        else -> showPaymentButton.value = true
                                    }
                                },
                                modifier = Modifier
                                    .weight(1f)
                                    .height(50.dp),
                                border = BorderStroke(1.dp, borderColor)
                            ) {
                                // Icon and label are centered inside the button, which has a fixed
                                // 50dp height and an equal weight share of the row's width.
                                Row(verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Center
                                ) {
                                    // The icon URL goes through Coil with SvgDecoder, so SVG
                                    // payment icons can render. A null contentDescription marks
                                    // the image as decorative for accessibility.
                                    AsyncImage(
                                        model = ImageRequest.Builder(LocalContext.current)
                                            .data(accceptSelect.icon)
                                            .decoderFactory(SvgDecoder.Factory())
                                            .build(),
                                        contentDescription = null,
                                        modifier = Modifier.size(30.dp)
                                    )
                                    Spacer(modifier = Modifier.width(4.dp))
                                    // The leading space in the KBZPay and AYAPay literals
                                    // separates the label from the icon after the 4dp spacer. Like
                                    // every visible string in this file, the text is passed
                                    // through ViewUtil.getString before display.
                                    Text(
                                        text = when (accceptSelect.payment_method) {
                                            "kbz_pay" -> ViewUtil(context).getString(context," KBZPay")
                                            "aya_pay" -> ViewUtil(context).getString(context, " AYAPay")
                                            "cash" ->  ViewUtil(context).getString(context,"Cash")
                                            else -> ""
                                        },
                                        color = black,
                                        fontSize = 11.sp
                                    )
                                }
                            }
                            // Placed after every option, the last one included, so the row ends
                            // with a 5dp gap.
                            Spacer(modifier = Modifier.width(5.dp))
                        }

                }
            }

            // Reached only after a cash option was tapped in the row above. Tapping a wallet
            // option navigates away instead, and leaves this flag unchanged.
            if (showPaymentButton.value && selectedPaymentMethod.value == "cash") {
                ColorButtonV2(
                    "လက်ခံမည်",
                    color = light_green,
                    contentColor = white,
                    context = context
                ) {
                    // id must be a decimal integer string, since toInt throws
                    // NumberFormatException otherwise; the same holds for the ticket dialog below.
                    viewModel.acceptLabelpending(id.toInt())
                }
                Spacer(modifier = Modifier.height(12.dp))
            }

            //    complete deliver button
            if(viewModel.labelDetailState.value.labelDetail!!.is_paid == true &&viewModel.labelDetailState.value.labelDetail!!.payment_type.isNotEmpty()){

                // The label detail here is paid and has a payment type. The loop draws a
                // full-width, non-clickable banner for every configured accept method, not only
                // the one used to pay.
                viewModel.labelDetailState.value.labelDetail?.payment_button_config?.accept?.forEach { accceptSelect ->
                    TextButton(
                        onClick = {
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(55.dp),
                        border = BorderStroke(1.dp, blue_topbar)
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Center
                        ) {
                            // The icon is loaded the same way as in the selectable payment row
                            // above: the icon URL is decoded as SVG at 30dp with no content
                            // description.
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data(accceptSelect.icon)
                                    .decoderFactory(SvgDecoder.Factory())
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier.size(30.dp)
                            )
                            Spacer(modifier = Modifier.width(5.dp))
                            // The method name text, with unknown methods falling back to an empty
                            // string. A second Text follows it with a fixed suffix that is the
                            // same for every method.
                            Text(
                                text = when (accceptSelect.payment_method) {
                                    "kbz_pay" -> ViewUtil(context).getString(context, " KBZPay\u1016\u103c\u1004\u103a\u1037")
                                    "aya_pay" -> ViewUtil(context).getString(context," AYAPay\u1016\u103c\u1004\u103a\u1037")
                                    "cash" -> ViewUtil(context).getString(context," \u1004\u103d\u1031\u101e\u102c\u1038\u1016\u103c\u1004\u103a\u1037")
                                    else -> ""
                                },
                                color = black
                            )
                            Spacer(modifier = Modifier.width(3.dp))
                            Text(
                                text = ViewUtil(context).getString(context,"ငွေပေးချေပြီးပါပြီ"),
                                color = black
                            )

                        }
                    }
                    // The 12dp gap follows each banner, so several configured methods stack with
                    // even spacing.
                    Spacer(modifier = Modifier.height(12.dp))
                }

            }
        }
        // The remark and ticket buttons are always shown, whatever the label's state. Both Boxes
        // weigh 1f, so they split the row width equally around the 12dp spacer.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Remark button
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // Only opens the remark dialog; nothing is sent until that dialog's confirm button
                // is pressed.
                ColorButtonV2(
                    title =  "မှတ်ချက်ရေးမည်",
                    iconId = com.za.epost.manager.R.drawable.label_detail_add_remark,
                    color = teal,
                    contentColor = white,
                    context = context,
                    onTap ={
                        showRemark.value =true
                    }
                )
            }
            Spacer(modifier = Modifier.width(12.dp))

            // Ticket button
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // Opens the support ticket dialog drawn after the Column, which builds its own
                // ticket type and subject state.
                ColorButtonV2(
                    title = "Create Ticket",
                    iconId = com.za.epost.manager.R.drawable.label_detail_support_ticket,
                    color = light_blue,
                    contentColor = white,
                    context=context,
                    onTap = {
                        showTicket.value =true

                    }
                )
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        // This row appears only in the arrived state. It pairs a return button with a delivered
        // button that hides once completedbtn turns true.
        if(viewModel.deliverbtn_ArrivedVisible.value){
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Cannot deliver button
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Sets the same showCannotDeliver flag as the grey button further down, so
                    // both open the same reason dialog, CannotDelivery.
                    ColorButtonV2(
                        "ပြန်ပို့မည်",
                        com.za.epost.manager.R.drawable.label_detail_fail,
                        color = Color.Red.copy(alpha = 0.8f),
                        contentColor = white,
                        context=context,
                        onTap = {
                            showCannotDeliver.value =true
                        }
                    )
                }
                // The fixed gap keeps the two weighted buttons apart. It stays in place when the
                // delivered button is hidden, so the return button keeps half the width.
                Spacer(modifier = Modifier.width(12.dp))

                // Delivered button
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Once completedbtn is true this Box stays in the row but empty, so the row
                    // keeps its layout and only the return button can be tapped.
                    if(!viewModel.completedbtn.value){
                        ColorButtonV2(
                            "ပို့ဆောင်ပြီးပါပြီ",
                            com.za.epost.manager.R.drawable.label_detail_done,
                            color = light_green,
                            contentColor = white,
                            context=context,
                            onTap = {
                                        if(viewModel.labelDetailState.value.labelDetail!!.deliver_paid ==false){
                                            // If the delivery fee is still unpaid, the whole label
                                            // detail is serialised with Gson and saved through
                                            // SharePreferenceHelper before navigating. The route
                                            // itself carries only a few fields.
                                            SharePreferenceHelper(context).saveSearchData(Gson().toJson(viewModel.labelDetailState.value.labelDetail))
                                            // Route segments in order: id, services_fee.cod_fee,
                                            // destination_name, tracking_code, status, the fixed
                                            // "cfr", then destination_name again. None of them is
                                            // Uri-encoded here.
                                            navController.navigate("choose_payment_screen/${viewModel.labelDetailState.value.labelDetail!!.id}/${viewModel.labelDetailState.value.labelDetail!!.services_fee.cod_fee}/${viewModel.labelDetailState.value.labelDetail!!.destination_name}/${viewModel.labelDetailState.value.labelDetail!!.tracking_code}/${viewModel.labelDetailState.value.labelDetail!!.status}/cfr/${viewModel.labelDetailState.value.labelDetail!!.destination_name}")
                                        }else{
                                            // destination_phone is a list and is asserted non-null
                                            // with !!. A null list throws NullPointerException
                                            // before any navigation takes place.
                                            if (viewModel.labelDetailState.value.labelDetail?.destination_phone!!.isNotEmpty()) {
                                                // Phones are joined with commas, so ["091", "092"]
                                                // becomes "091,092". An empty list falls through to
                                                // "-" below.
                                                phoneText.value= viewModel.labelDetailState.value.labelDetail?.destination_phone!!.joinToString(",")
                                            } else {
                                                phoneText.value =  "-"
                                            }
                                            // Route shape is
                                            // complete_deliver_screen/{id}/{destination_name}/{phones}/other.
                                            // The phones come from the state just written, not
                                            // from the list.
                                            navController.navigate("complete_deliver_screen"+"/${viewModel.labelDetailState.value.labelDetail?.id}/${viewModel.labelDetailState.value.labelDetail?.destination_name}/${phoneText.value}/other")
                                        }
                            }
                        )
                    }
                }
            }

            // Spacing after the arrived-state row. Buttons below it keep their spacing whether or
            // not this row is shown.
            Spacer(modifier = Modifier.height(12.dp))
        }
        // For locker dilog
        if(viewModel.labelDetailState.value.labelDetail!!.parcel_locker_button_show){
            // Shown only while parcel_locker_button_show is true. It opens LockerDialog, where box
            // and locker numbers are entered before the accept request is sent.
            ColorButtonV2(
                "Locker \u1011\u1032\u101e\u102d\u102f\u1037\u1011\u100a\u103a\u1037\u1019\u100a\u103a",
                color = primary_color,
                contentColor = white,
                context = context,
                onTap = {
                    showLockerDialog.value= true
                }
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
        // dead mail button
        if(viewModel.labelDetailState.value.labelDetail!!.status=="sentback_to_customer" &&viewModel.isCanUseDeadMailAction()){
            // Needs both the "sentback_to_customer" status and a true result from
            // isCanUseDeadMailAction(). Tapping it only opens the confirmation dialog; markDead is
            // called from that dialog's first button.
            ColorButtonV2(
                "Dead Mail ပြုလုပ်မည်",
                color = primary_color,
                contentColor = white,
                context = context,
                onTap = {
                    showDeadMailDialog.value= true
                }
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
        // locker label hide and show logic
        if(viewModel.labelDetailState.value.labelDetail!!.parcelLockerLogs!=null){
            // The locker info block appears whenever parcelLockerLogs is non-null. Each row is
            // label, colon and value, weighted 1, 0.2 and 1 with a 5dp spacer, so values line up
            // in one column.
            Column(
                modifier = Modifier ,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text =ViewUtil(context).getString(context,"\u101c\u1031\u102c\u1012\u103a\u1000\u102c\u1014\u1036\u1015\u102b\u1010\u103a"),
                        modifier = Modifier.weight(1f)
                    )
                    Text(
                        text =  ViewUtil(context).getString(context,":"),
                        modifier = Modifier.weight(0.2f)
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    // The value falls back to "-" when lockerNo is null, and the string template
                    // turns any other value into text.
                    Text(
                        text = ViewUtil(context).getString(context,"${viewModel.labelDetailState.value.labelDetail!!.parcelLockerLogs!!.lockerNo  ?:"-"}"),
                        modifier = Modifier.weight(1f)
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = ViewUtil(context).getString(context,"သေတ္တာနံပါတ်"),
                        modifier = Modifier.weight(1f)
                    )
                    Text(
                        text =  ViewUtil(context).getString(context,":"),
                        modifier = Modifier.weight(0.2f)
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    // Same fallback for boxNo: a null value shows "-".
                    Text(
                        text =  ViewUtil(context).getString(context,"${viewModel.labelDetailState.value.labelDetail!!.parcelLockerLogs!!.boxNo ?:"-"}"),
                        modifier = Modifier.weight(1f)
                    )
                }


                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text =  ViewUtil(context).getString(context,"လျှို့ဝှက်နံပါတ်"),
                        modifier = Modifier.weight(1f)
                    )
                    Text(
                        text =  ViewUtil(context).getString(context,":"),
                        modifier = Modifier.weight(0.2f)
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    // The locker password is shown in full text, with "-" when it is null.
                    Text(
                        text = ViewUtil(context).getString(context,"${viewModel.labelDetailState.value.labelDetail!!.parcelLockerLogs!!.password ?:"-"}"),
                        modifier = Modifier.weight(1f)
                    )
                }


                Spacer(modifier = Modifier.height(12.dp))
            }
            // Only an explicit true shows this button; null or false hides it. It opens
            // CheckLockerDialog, which reports whether the parcel was picked up.
            if( viewModel.labelDetailState.value.labelDetail!!.parcelLockerLogs!!.password_visible == true){
                ColorButtonV2(
                    "Locker စစ်မည်",
                    color = primary_color,
                    contentColor = white,
                    context = context,
                    onTap = {
                        showCheckLocker.value= true
                    }
                )
                Spacer(modifier = Modifier.height(12.dp))
            }
        }

        // for retry cannot delivery button
        if(viewModel.deliverFailbtnVisible.value){
            // Shown while deliverFailbtnVisible is true. Tapping it asks the view model to roll
            // the label back to the "arrived_to_destination_branch" status.
            ColorButtonV2(
                "\u1005\u102c\u1010\u102d\u102f\u1000\u103a\u101e\u102d\u102f\u1037\u1015\u103c\u1014\u103a\u101b\u1031\u102c\u1000\u103a\u1015\u102b\u1015\u103c\u102e",
                color = primary_color,
                contentColor = white,
                context = context,
                onTap = {
                    viewModel.rollbackLabel(
                       id,
                        "arrived_to_destination_branch")
                    if(viewModel.isRollbacktoSuccess.value){
                        // isRollbacktoSuccess is read in the same click handler, right after
                        // rollbackLabel returns. The toast and popBackStack run only if the flag
                        // is already true at that moment.
                        Toast.makeText(context," Successfully",Toast.LENGTH_SHORT).show()
                        // Leaves the detail screen after the toast, so the user goes back to the
                        // previous destination.
                        navController.popBackStack()
                    }
                }
            )
            Spacer(modifier = Modifier.height(12.dp))
        }

        //for reject btn section btnSendBackVisible
        if(viewModel.btnSendBackVisible.value){
            // Needs btnSendBackVisible true and sendbacktocustom false. This button navigates
            // directly instead of opening a dialog.
            if(!viewModel.sendbacktocustom.value){
                ColorButtonV2(
                    "ပေးပို့သူကိုပြန်ထုတ်ပေးမည်",
                    com.za.epost.manager.R.drawable.label_detail_return_icon,
                    color = primary_color,
                    contentColor = white,
                    context = context,
                    onTap = {
                        val phoneText = if(viewModel.labelDetailState.value.labelDetail?.source_phone?.isNotEmpty() == true){
                            // The local phoneText shadows the outer state of the same name. Source
                            // phones are joined with commas, and a null or empty list gives "-".
                            viewModel.labelDetailState.value.labelDetail?.source_phone?.joinToString(",")
                        }else{
                            "-"
                        }
                        navController.navigate("sent_back_to_customer"+"/${viewModel.labelDetailState.value.labelDetail?.id}" +
                                "/${viewModel.labelDetailState.value.labelDetail?.tracking_code}"+
                                "/${Uri.encode(viewModel.labelDetailState.value.labelDetail?.source_name)}"+
                                "/${phoneText}"+
                                "/${Uri.encode(viewModel.labelDetailState.value.labelDetail?.source_address)}")
                    }
                )

                // Spacing is added only when the send-back button is drawn, so no gap is left
                // behind when it is hidden.
                Spacer(modifier = Modifier.height(12.dp))
            }
        }

        // cannot deliver button, hidden for locker labels that still show the locker button
        if((viewModel.labelDetailState.value.labelDetail!!.status!="added_to_parcel_locker" &&!viewModel.labelDetailState.value.labelDetail!!.pickup_at_locker) ||!viewModel.labelDetailState.value.labelDetail!!.parcel_locker_button_show){
            // Shown when the label is neither in "added_to_parcel_locker" status nor marked
            // pickup_at_locker, or whenever parcel_locker_button_show is false. Example: status
            // added_to_parcel_locker with the locker button shown hides it, and the same status
            // with the locker button hidden shows it.
            ColorButtonV2(
                "ပို့ဆောင်မှုအဆင်မပြေပါ",
                com.za.epost.manager.R.drawable.label_detail_fail,
                color = dark_grey,
                contentColor = white,
                context = context,
                onTap = {
                    showCannotDeliver.value =true
                }
            )
            // Spacing after the cannot-deliver button; the archive button below adds no trailing
            // spacer of its own.
            Spacer(modifier = Modifier.height(12.dp))
        }



        // receive archive branch code 000000

        if( viewModel.loginData!!.user!!.branch!!.postcode=="000000" && viewModel.labelDetailState.value!!.labelDetail!!.status== "receive_to_archive"){
            // Appears only for users whose branch postcode is "000000" while the label is in
            // "receive_to_archive" status. The loginData, user and branch chain uses !!, so
            // missing login data throws here.
            ColorButtonV2(
                "စာသေပြုလုပ်မည်",
                com.za.epost.manager.R.drawable.label_detail_fail,
                color = dark_grey,
                contentColor = white,
                context = context,
                onTap = {
                    showDolRemark.value =true

                }
            )
        }
    }

    // Once acceptState holds a returnDetail, the effect keyed on Unit sets the success flag a
    // single time for as long as this branch stays composed. Closing the dialog does not reopen it
    // unless returnDetail becomes null and then non-null again.
    if(viewModel.acceptState.value.returnDetail!=null){
               // Setting the flag inside LaunchedEffect, not directly in the if, keeps the state
               // write out of the composition pass itself.
               LaunchedEffect(Unit) {
                   showAccessSuccess.value=true
               }
    }
    // locker hcheck dialog
    if(showCheckLocker.value){
        // The dialogs are drawn after the Column. AlertDialog opens its own window, so where it
        // sits in the tree does not affect the button layout.
        CheckLockerDialog(showCheckLocker ,viewModel,id )
    }

    if(showDeadMailDialog.value ) {
        // The confirmation dialog gets the flag along with the view model and id, and it calls
        // markDead itself from its first button.
        DeadMailComfirmationDialog(showDeadMailDialog ,viewModel,id )
    }

    if(showDolRemark.value ) {
        // DolRemarkDialog reads and writes its remark through viewModel.dolRemarkState, not
        // through local state here.
        DolRemarkDialog(showDolRemark ,viewModel,id )
    }

    if(showRemark.value){
        // The arguments are crossed on purpose: remarkDetail feeds RemarkDialog's text field (its
        // remarkText parameter), and remarkText goes into its remark parameter.
        RemarkDialog(showRemark,remarkDetail,remarkText,viewModel,id)
    }

    // for ticket dialog

    if(showTicket.value){
        // id is a non-null String, so !! has no effect; toInt still throws when id is not numeric.
        ShowTicketDialog(showTicket,viewModel,id!!.toInt())
    }

    // for deliver message dialog

    if(showCannotDeliver.value){
        // Both the arrived-state return button and the grey cannot-deliver button lead here,
        // through the same showCannotDeliver flag.
        CannotDelivery(showCannotDeliver,viewModel,id)
    }
    if(showAccessSuccess.value){
        // The message is built on every recomposition while the dialog is shown. Pressing OK also
        // pops the back stack, which plain dismissal does not.
        AcceptSuccessDialog(showAccessSuccess,ViewUtil(context).getString(context,"\u101c\u1000\u103a\u1001\u1036\u1019\u103e\u102f \u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1015\u102b\u101e\u100a\u103a"),navController)
    }

    // dialog locker
    if (showLockerDialog.value) {LockerDialog(showLockerDialog,id,viewModel,navController) }
}

/**
 * Shows an alert dialog for a status change with a remark. The text field is backed by
 * viewModel.dolRemarkState and updated through onDolRemarkEntry, and the error line appears when
 * that state's error is non-empty. The first button sends updateStatusWithRemark with the current
 * text and then closes; the second only closes.
 */
@Composable
fun DolRemarkDialog(
    show: MutableState<Boolean>,
    viewModel: LabelDetailViewModel,
    id: String
) {
    val context = LocalContext.current
    // A snapshot taken at composition for drawing the field and the error. The submit lambda reads
    // viewModel.dolRemarkState.value again when clicked, so it sends the latest text.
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
                // The dialog closes right after updateStatusWithRemark is called. Closing does not
                // wait for the result, so feedback has to come from the view model.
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
                    Text(text = ViewUtil(context).getString(context, "ပယ်ဖျက်ပါ"))
                }
                Spacer(modifier = Modifier.width(8.dp))
                // Only hides the dialog; whatever was typed stays in dolRemarkState for the next
                // time it opens.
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
                // Every keystroke goes to the view model; the field shows nothing new until
                // dolRemarkState changes and causes a recomposition.
                TextField(
                    value = ViewUtil(context).getString(context, state.text),
                    onValueChange = {
                        viewModel.onDolRemarkEntry(it)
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
                // Validation text is shown only while the state's error string is non-empty, in
                // primary_color at 12sp.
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

// Alert dialog asking the user to confirm marking a label as dead mail.
@Composable
fun DeadMailComfirmationDialog(
    show: MutableState<Boolean>,
    viewModel: LabelDetailViewModel,
    id: String
) {
    val context = LocalContext.current
    // Remembered with show as the key, so the same dismiss lambda is reused while the caller
    // passes the same MutableState.
    val onDismiss = remember(show) {
        return@remember { show.value = false }
    }

    // Outside taps and back presses go through onDismiss, which only clears the flag without
    // calling the view model.
    AlertDialog(
        onDismissRequest = onDismiss, title = {
            Text(text = ViewUtil(context).getString(context, "Dead Mail \u1015\u103c\u102f\u101c\u102f\u1015\u103a\u101b\u1014\u103a"))
        }, text = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = ViewUtil(context).getString(context, "\u1024\u1021\u1011\u102f\u1015\u103a\u1021\u102c\u1038 dead mail \u1015\u103c\u102f\u101c\u102f\u1015\u103a\u101b\u1014\u103a\u101e\u1031\u1001\u103b\u102c\u1015\u102b\u101e\u101c\u102c\u1038   "),
                    color = gray_btn
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = ViewUtil(context).getString(context, "( \u1015\u103c\u1014\u103a\u101c\u100a\u103a\u1015\u103c\u1004\u103a\u1006\u1004\u103a\u104d\u1019\u101b\u101e\u1031\u102c\u101c\u102f\u1015\u103a\u1006\u1031\u102c\u1004\u103a\u1001\u103b\u1000\u103a  )"),
                    color = primary_color,
                    fontSize = 13.sp
                )
            }
        }, confirmButton = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // markDead(id) runs first and the dialog is hidden right after. Nothing here waits
                // for or checks the result.
                Button(
                    onClick = {
                        viewModel.markDead(id)
                        show.value = false
                    },
                    modifier = Modifier
                        .weight(0.5f)
                        .height(40.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = primary_color, contentColor = white)
                ) {
                    Text(
                        text = ViewUtil(context).getString(context, "ပြန်လာသောမိတ္တူ"),
                        color = white,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                // A second remembered lambda with the same key and the same effect as onDismiss,
                // used as the second button's handler.
                val dismiss = remember(show) {
                    return@remember { show.value = false }
                }
                Button(
                    onClick = dismiss,
                    modifier = Modifier
                        .weight(0.5f)
                        .height(40.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = primary_color, contentColor = white)
                ) {
                    Text(
                        text = ViewUtil(context).getString(context, "ဖောက်ပြန်ထားသည့်စာ"),
                        color = white,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }

        }
    )
}

// Locker check dialog: state choice buttons, a remark field and a confirm button.
@Composable
fun CheckLockerDialog(
    show: MutableState<Boolean>,
    viewModel: LabelDetailViewModel,
    id: String
) {
    // 0 or 1, set by the two buttons at the bottom of the dialog. It starts at 0 each time the
    // dialog enters composition and is passed as-is to enterLockerEvent.
    val selectedBtn = remember {
        mutableStateOf(0)
    }
    val context = LocalContext.current
    // The remark field shares remarkEntryState with the rest of the detail screen, so text typed
    // here stays there after the dialog closes.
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
                // Sends the current selection and id to enterLockerEvent. This handler does not
                // change show, so the dialog stays open until it is dismissed or closed elsewhere.
                ColorButton(
                    title = "အိုကေ",
                    color = primary_color_dark,
                    onTap = {
                        viewModel.enterLockerEvent(selectedBtn.value, id)
                    }
                )
                // An extra 12dp below the OK button only while selection 1 is active.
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
                // The heading changes with the selection: index 0 shows one prompt, and index 1
                // shows a two-line prompt asking for a remark.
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
                // The remark label and field share one bordered column, and the error line is
                // drawn inside the border.
                Column(Modifier.border(1.dp, color = gray_text)) {
                    Text(ViewUtil(context).getString(context, "   မှတ်ချက်ရေးရန်"))
                    // Editable only when selection 1 is active. With 0 the field still shows the
                    // stored remark but ignores input, and switching back to 0 does not clear it.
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
                    // The error comes from remarkEntryState and is shown only when non-empty.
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
                    // Both choice buttons use the same white_pale colors, so the chosen one is not
                    // highlighted; the selection shows only in the heading text and in whether the
                    // field is enabled.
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
                    // Selecting 1 enables the remark field and swaps the heading on the next
                    // recomposition.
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

// Dialog that asks for the locker amount and cost before accepting a label.
@Composable
fun LockerDialog(show:MutableState<Boolean>,id:String,viewModel: LabelDetailViewModel,navController: NavController){


    // fieldState holds the two-digit box number and secondState the four-digit locker number. Both
    // are filled by LockerBox through onFirstBoxEnter and onSecondBoxEnter.
    val context= LocalContext.current
    val state=viewModel.fieldState.value
    val secondState=viewModel.secondState.value
    // Dialog height comes from the view model; LockerBox and setDialogHeight both write to it.
    val height=viewModel.heightDilog.value

    AlertDialog(
        onDismissRequest = { show.value = false },
        confirmButton = {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.Top
                        ){
                            // Cancel only hides the dialog and leaves the entered digits in the
                            // view model.
                            TextButton(onClick = { show.value=false }) {
                                Text(text = ViewUtil(context = context).getString(context, Constant.DISMISS_LABEL))
                            }
                            // Confirm checks the two-digit field first and then the four-digit
                            // one. Example: "12" and "3456" build the map {"amount": "12"} and
                            // call processLabelAccept with no NavController and removeAll false,
                            // and the show flag goes along.
                            TextButton(onClick = {
                                when(state.text.length == 2){
                                    true->{

                                        when(secondState.text.length == 4){
                                            true->{

                                                val map= mutableMapOf<String,String>()
                                               // Only the first field goes into the request map.
                                               // The four-digit value and the generated password
                                               // reach the view model separately, through
                                               // secondState and viewModel.password.
                                               map["amount"]=state.text

                                                viewModel.processLabelAccept(
                                                    addMap = map,
                                                    navController = null,
                                                    removeAll = false,
                                                    id=id,
                                                    show = show
                                                )

                                            }
                                            // The four-digit field has fewer than 4 characters:
                                            // the dialog height is set again and the second field
                                            // is emptied.
                                            false->{
                                                viewModel.setDialogHeight()
                                                // The incomplete second field is cleared.
                                                viewModel.updateSecondState(secondState.copy(text = ""))
                                            }
                                        }
                                    }
                                    // The two-digit field has the wrong length: the height is set
                                    // again and the first field keeps its current value.
                                    false->{
                                        viewModel.setDialogHeight()
                                        // Unlike the second field, this keeps the entered
                                        // value.
                                        viewModel.updateState(state.copy())

                                    }
                                }


                            }) {
                                // The confirm label is drawn by ConfirmButtonText inside this
                                // button's RowScope.
                                ConfirmButtonText(context).invoke(this)
                            }
                        }

        },
        modifier = Modifier.height(height = height),
        title = {
            Text(text = ViewUtil(context = context).getString(context = context, name = "\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a \u1016\u103c\u100a\u103a\u1037\u101e\u103d\u1004\u103a\u1038\u101b\u1014\u103a"))

        },

        text = {
            LockerBox(firstState = state, secondState = secondState, viewModel = viewModel)
        }
    )
}

/**
 * Row of single-character number fields, one per position up to length. onFilled gets the joined
 * code when a digit is added and no field follows it, and again whenever a digit is deleted. A
 * length of 0 draws no fields and never calls onFilled.
 */
@Composable
fun CodeTextFields(
    modifier: Modifier = Modifier,
    length: Int = 0,
    onFilled: (String) -> Unit
) {
    val context = LocalContext.current
    // Entered characters in order. Position i in this list is shown in field i, and the list can
    // be shorter than length.
    var code by remember { mutableStateOf(listOf<Char>()) } // 입력된 값
    // One FocusRequester per field, created once when the composable first runs, so focus can move
    // between fields.
    val focusRequesters = remember { List(length) { FocusRequester() } } // 포커스 지정 요청
    Row (
        verticalAlignment= Alignment.Top,
        modifier = modifier
    ) {
        repeat(length) {
            val textStyle = MaterialTheme.typography.h4.copy(textAlign = TextAlign.Center)
            // A field shows its character only if it is a digit, otherwise empty. Fields past the
            // end of code are always empty.
            val inputValue = code.getOrNull(it)?.takeIf { it.isDigit() }?.toString() ?: ""
            val util = ViewUtil(context = context)
            val inputValueStr = util.getString(context, inputValue)

            OutlinedTextField(
                textStyle = textStyle,
                // 텍스트
                value = inputValueStr,
                onValueChange = { value ->
                    // 포커스를 해제하지 못하면 종료
                    if(!focusRequesters[it].freeFocus()) {
                        // If this field cannot give up focus, the input is dropped and code stays
                        // unchanged.
                        return@OutlinedTextField
                    }
                    // 현재 code 복사
                    val newCode = code.toMutableList()
                    if (value == "") { // 빈값으로 들어온 경우 -> 빈값을 넣어야하는 경우에 진입
                        // Deleting works only where a character exists. removeAt shifts later
                        // characters left: deleting at index 1 of [1,2,3] gives [1,3],
                        // onFilled("13"), and focus moves to field 0. In field 0, getOrNull(-1) is
                        // null and the lambda returns.
                        if (newCode.size > it) {
                            // 현재 위치에 삭제
                            newCode.removeAt(it)
                            // 변경된 최종 코드 입력
                            code = newCode
                            onFilled(code.joinToString(""))
                            // 이전꺼로 focus
                            focusRequesters.getOrNull(it - 1)?.requestFocus() ?: return@OutlinedTextField
                        }
                    } else { // 값이 들어온 경우
                        // Input at or past the current end always appends. Example: with code
                        // empty, typing 5 in field 2 stores 5 at index 0, so it shows in field 0,
                        // and focus moves to field 3 if there is one.
                        val oldSize = code.size
                        // With length 2, typing 4 then 7 gives [4] with focus on field 1, then
                        // [4,7]. Since getOrNull(2) is null, onFilled("47") runs; non-digit input
                        // appends nothing.
                        if (oldSize > it) {
                            // 그냥 덮어씌우자
                            newCode[it] = value.getOrNull(0) ?: ' '
                            // 이것은 변경사항을 저장하지 않고 상태변경도 없다 (기존과 같다)
                        } else {
                            // 넣어야하는 값중 하나를 가져와서,
                            value.getOrNull(0)
                                // 숫자라면?
                                ?.takeIf { char -> char.isDigit() }
                                ?.let { digit ->
                                    // 추가
                                    newCode.add(digit)
                                    // 변경된 최종 코드 입력
                                    code = newCode
                                    // 이후꺼로 focus
                                    focusRequesters.getOrNull(it + 1)?.requestFocus()
                                        ?: run {
                                            // 마지막
                                            onFilled(code.joinToString(""))
                                        }
                                }
                        }
                    }
                },
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),

                modifier = Modifier.width(58.dp)
                    .padding(
                        vertical = 2.dp,
                    )
                    .focusRequester(focusRequesters[it]),
                singleLine = true,
            )

            // The 5dp gap follows every 58dp field, the last one included.
            Spacer(Modifier.width(5.dp))

        }
    }
}

// Box and locker number entry; once the locker number is complete, a generated
// six-digit locker password is stored in the view model and shown to the user.
@Composable
fun LockerBox(firstState: TextFieldState, secondState: TextFieldState, viewModel: LabelDetailViewModel) {
    val context = LocalContext.current
    // Remembered, so redraws keep the same value while the dialog is shown; the shown password and
    // the one stored in the view model stay the same. nextInt's upper bound is exclusive, so the
    // range is 100000..999998, always six digits with no leading zero.
    val password = remember { SecureRandom().asKotlinRandom().nextInt(100000, 999999) }

    Column {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {

            Text(text = ViewUtil(context).getString(context,"Box No \u1014\u103e\u1005\u103a\u101c\u102f\u1036\u1038\u101b\u102d\u102f\u1000\u103a\u1011\u100a\u103a\u1037\u101b\u1014\u103a"))
            Spacer(modifier = Modifier.height(5.dp))

            // Reports the two-digit box number to onFirstBoxEnter. LockerDialog's confirm later
            // requires exactly 2 characters in the matching fieldState.
            CodeTextFields(
                length = 2,
                onFilled = { s ->
                    viewModel.onFirstBoxEnter(s)
                }
            )
            Spacer(modifier = Modifier.height(5.dp))

            Text(text = ViewUtil(context).getString(context,"Locker No \u1044 \u101c\u102f\u1036\u1038\u1021\u102c\u1038\u101b\u102d\u102f\u1000\u103a\u1011\u100a\u103a\u1037\u101b\u1014\u103a"))
            Spacer(modifier = Modifier.height(5.dp))

            // Reports the four-digit locker number to onSecondBoxEnter, which in turn drives the
            // secondState check just below.
            CodeTextFields(
                length = 4,
                onFilled = { s ->
                    viewModel.onSecondBoxEnter(s)
                }
            )
            Spacer(modifier = Modifier.height(5.dp))
        }

        // These writes happen during composition, so each recomposition with a four-character
        // locker number sets the dialog height to 550.dp again and stores the same remembered
        // password.
        if (secondState.text.length == 4) {
            viewModel.heightDilog.value =550.dp
            // Stored as decimal text, for example 482913 becomes "482913", matching what is drawn
            // below.
            viewModel.password.value = password.toString()
            // The bordered 80dp box with the generated password appears only after the locker
            // number is complete.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .padding(start = 5.dp, end = 5.dp, top = 12.dp, bottom = 12.dp)
                    .border(1.dp, gray_btn, RoundedCornerShape(3.dp)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = ViewUtil(context).getString(context,"\u101e\u1004\u103a\u1037 Locker \u1010\u103d\u1004\u103a\u1011\u100a\u103a\u1037\u101b\u1019\u100a\u103a\u1037 password \u1019\u103e\u102c"),
                    color = green_btn,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = ViewUtil(context).getString(context,"$password"),
                    color = black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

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

    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    // Passed to RemarkDialogSubmitAction as a string flag, not a Boolean; keep the literal form the confirm
    // handler expects.
    val mobile = "true"

    // This check repeats the caller's, so the dialog draws nothing whenever the flag is false,
    // even if it is called without a check.
    if (show.value) {
        AlertDialog(
            onDismissRequest = { show.value = false },
            buttons = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Cancel only hides the dialog; both remark states keep their text for the
                    // next time it opens.
                    TextButton(onClick = { show.value = false }) {
                        RemarkDialogFirstButtonLabel(context)
                    }
                    // RemarkDialogSubmitAction is built during composition as the click lambda;
                    // the remark is only submitted when the button is pressed, not on each
                    // recomposition.
                    TextButton(onClick = RemarkDialogSubmitAction(remark, remarkText, show, viewModel, id, mobile, context)) {
                        // The confirm label comes from RemarkDialogSecondButtonLabel; the action
                        // it triggers is the handler passed in the line above.
                        RemarkDialogSecondButtonLabel(context)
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
                    onValueChange = RemarkDialogTextChangeAction(remarkText),
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(textAlign = TextAlign.Start),
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = RemarkDialogKeyboardDoneAction(keyboardController)),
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

/**
 * Support ticket dialog with a ticket type dropdown and a free-text subject, both held in state
 * remembered here. Cancel and confirm both close it, and confirm passes the id, selected type and
 * subject to ShowTicketDialogCreateAction.
 */
@Composable
fun ShowTicketDialog(showTicket: MutableState<Boolean>, viewModel: LabelDetailViewModel, id: Int) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    // Controls whether the type menu is expanded. The clickable row opens it, and choosing an
    // entry or dismissing the menu closes it.
    val dropDown = remember {
        mutableStateOf(false)
    }

    // The subject text, typed directly into this state without going through the view model.
    val subject = remember {
        mutableStateOf("")
    }

    // Rebuilt on every recomposition; entry 0 is a placeholder prompt, not a real ticket type.
    val suggestions = listOf(
        "-- Select Ticket Type --",
        "Shipping",
        "Finance",
        "Technology",
        "Operation"
    )
    // Starts at the placeholder. Because it is remembered, a chosen type survives recomposition
    // while the dialog stays composed.
    val selectedItem = remember {
        mutableStateOf(suggestions[0])
    }

    // Same guard as in RemarkDialog, so nothing is drawn while the flag is false.
    if (showTicket.value) {
        AlertDialog(
            onDismissRequest = { showTicket.value = false },
            buttons = {
                Row(modifier = Modifier.padding(horizontal = 5.dp), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top) {
                    // Cancel only closes the dialog; the remembered type and subject stay for as
                    // long as the dialog remains composed.
                    TextButton(onClick = { showTicket.value = false }, colors = ButtonDefaults.buttonColors(backgroundColor = Color.White)) {
                        Text(text = ViewUtil(context).getString(context, "ဖျက်သိမ်းမယ်"), color = Color.Blue)
                    }
                    Spacer(modifier = Modifier.width(3.dp))
                    // The dialog is closed before the ticket is created, so it disappears whatever
                    // CreateTicket does. The call passes the raw selected entry, which is still
                    // entry 0 if the user never opened the menu.
                    TextButton(onClick = {
                        showTicket.value = false

                        ShowTicketDialogCreateAction(showTicket, viewModel, id, context, selectedItem, subject).invoke()

                    }, colors = ButtonDefaults.buttonColors(backgroundColor = Color.White)) {
                        // The confirm label, drawn in softBlue on a white button background like
                        // the cancel button.
                        Text(text = ViewUtil(context).getString(context, "တင်မယ်"), color = softBlue)
                    }
                }
            },
            modifier = Modifier.size(width = 350.dp, height = 300.dp),
            title = { Text(text = ViewUtil(context).getString(context, "Create Support Ticket"), color = Color.Red, fontSize = 18.sp, modifier = Modifier.padding(start = 50.dp)) },
            text = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Text(text = ViewUtil(context).getString(context, "အမျိုးအစား"))

                    Spacer(modifier = Modifier.height(20.dp))

                    // The whole 45dp row is clickable and opens the menu. The DropdownMenu is
                    // declared inside the row, so it is anchored to it.
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .height(45.dp)
                        .background(
                            color = Color.Transparent, shape = RoundedCornerShape(10.dp)
                        )
                        .clickable { dropDown.value = true }
                        .padding(horizontal = 12.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {

                        // Shows the raw selected entry, which is the placeholder until another
                        // entry is picked.
                        Text(text = ViewUtil(context).getString(context, selectedItem.value))

                        Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null)

                        // The menu is 230dp wide and padded on both sides, independent of the
                        // row's full width.
                        DropdownMenu(expanded = dropDown.value, onDismissRequest = { dropDown.value = false }, modifier = Modifier
                            .width(230.dp)
                            .padding(horizontal = 12.dp)) {
                            // Every entry, the placeholder included, can be picked, and picking it
                            // closes the menu.
                            suggestions.forEachIndexed { index, s ->
                                DropdownMenuItem(onClick = {
                                    dropDown.value = false
                                    selectedItem.value = s
                                }) {
                                    Text(text = ViewUtil(context).getString(context, s))
                                }
                            }
                        }
                    }

                    Spacer(modifier = Modifier.height(20.dp))

                    Text(text = ViewUtil(context).getString(context, "အကြောင်းအရာ"))

                    // Every change goes straight into subject; the Done key only hides the
                    // keyboard.
                    TextField(
                        value = ViewUtil(context).getString(context, subject.value),
                        onValueChange = { subject.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyle(textAlign = TextAlign.Start),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = {
                            keyboardController?.hide()
                        }),
                        colors = TextFieldDefaults.textFieldColors(
                            cursorColor = yellow,
                            focusedIndicatorColor = Color.Yellow,
                            backgroundColor = Color.Transparent,
                            focusedLabelColor = Color.Yellow,
                        ),
                    )
                }
            }
        )
    }
}

// Dialog that lets the user pick a reason why a label cannot be delivered.
@Composable
fun CannotDelivery(show: MutableState<Boolean>, viewModel: LabelDetailViewModel, id:String) {
    // Two fixed reason strings. The first one is selected by default, so the confirm handler
    // always has a value to work with.
    val options = listOf(
        "\u101e\u1010\u103a\u1019\u103e\u1010\u103a\u101b\u1000\u103a\u1015\u103c\u100a\u103a\u1037 \u1015\u103c\u1014\u103a\u1015\u102d\u102f\u1037",
        "\u101c\u102d\u1015\u103a\u1005\u102c\u101b\u103e\u1004\u103a\u1019\u103e\u1004\u103c\u1004\u103a\u1038\u1015\u101a\u103a\u1015\u102b\u101e\u100a\u103a"
    )

    val selectedValue = remember { mutableStateOf(options.get(0)) }
    // The predicate and the setter are remembered once and read selectedValue at call time, so
    // they stay correct across recompositions.
    val isSelected = remember { { s:String -> selectedValue.value == s} }
    val onChangeState = remember { { s:String ->  selectedValue.value = s } }

    // These start null on every recomposition and are not passed on; CannotDeliverySendBackAction
    // keeps its own reason fields.
    var mReason: String? = null
    var key: String? = null
    var reason: RemarkDeliverChangeStatusModel? = null
    // Needed for the labels and handed to the confirm action.
    val context = LocalContext.current

    if (show.value) {
        AlertDialog(
            onDismissRequest = remember(show) {
                {
                    // Dismissing from outside only clears the flag; the chosen reason stays
                    // remembered while the dialog is composed.
                    show.value = false// hide the dialog
                }
            },

            confirmButton = {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top){
                    // The cancel handler is remembered with show as the key and, like dismissal,
                    // only hides the dialog.
                    TextButton(
                        onClick = remember(show) {
                            {
                                show.value = false
                            }
                        }
                    ) {
                       with(CannotDeliveryCancelText(context)) { invoke() }
                    }
                    // The confirm handler is built during composition from the selectedValue
                    // holder, context, show flag, view model and id, and it runs only when the
                    // button is pressed.
                    TextButton(
                        onClick = CannotDeliverySendBackAction(
                            selectedValue, context, show, viewModel, id
                        )
                    ) {
                        with(CannotDeliveryOkText(context)) { invoke() }
                    }
                }
            },
            title = {
                Text(text = ViewUtil(context).getString(context = context, "\u1006\u102d\u102f\u1004\u103a\u1038\u1004\u1036\u1037\u1021\u1000\u103c\u1031\u102c\u1004\u103a\u1038\u1021\u101b\u1004\u103a\u1038"))
            },
            text = {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Spacer(modifier = Modifier.width(8.dp))
                    
                    // Each option row is selectable with Role.RadioButton, so the whole row is the
                    // touch target and accessibility services read it as a radio item.
                    options.forEach { text ->
                        Row(
                            Modifier
                                .selectable(
                                    selected = isSelected(text),
                                    role = Role.RadioButton,
                                    onClick = remember(text) {
                                        {
                                            // Keyed by the option text, so each row keeps its own
                                            // stable click lambda.
                                            onChangeState(text)
                                        }
                                    }
                                )
                                .padding(8.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // onClick is null so the RadioButton does not consume the tap, which
                            // leaves the selectable row as the one click target.
                            RadioButton(
                                selected = isSelected(text),
                                onClick = null,
                                colors = RadioButtonDefaults.colors(
                                    selectedColor = Yellow
                                )
                            )
                            Spacer(modifier = Modifier.height(10.dp))
                            Text(
                                text = ViewUtil(context).getString(context = context, text),
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }
                }
            }
        )
    }
}

// Dialog shown after a successful accept; its single button closes the dialog and navigates on.
@Composable
fun AcceptSuccessDialog(
    show: MutableState<Boolean>,
    message: String,
    navController: NavController
) {
    val context = LocalContext.current

    // Plain dismissal only hides the dialog and leaves the user on the detail screen.
    AlertDialog(
        onDismissRequest = { show.value = false },
        confirmButton = {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Hides the dialog and then pops the back stack, leaving the detail screen after a
                // successful accept.
                TextButton(onClick = {
                    show.value = false
                    navController.popBackStack()
                }) {
                    // Uses the platform's own OK string resource, not a literal passed through
                    // ViewUtil.
                    Text(text = context.getString(android.R.string.ok))
                }
            }
        },
        text = { Text(message) }
    )
}

// Setters behind the delegated state in CodeTextFields and ShowTicketDialog.
private fun setCodeCharacters(state: MutableState<List<Char>>, list: List<Char>) {
    state.value = list
}

internal fun setTicketTextFirst(state: MutableState<String>, s: String) {
    state.value = s
}

private fun setTicketTextSecond(state: MutableState<String>, s: String) {
    state.value = s
}
