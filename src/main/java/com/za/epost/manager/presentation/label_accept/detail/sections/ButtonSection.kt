package com.za.epost.manager.presentation.label_accept.detail.sections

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

// This file holds the action buttons of the label detail screen: accept and deliver
// payment choices, remark and ticket entries, locker and dead-mail actions, and the
// return and failure buttons.
@Composable
fun ButtonSection(viewModel: LabelDetailViewModel,id:String,navController: NavController) {
    val showRemark = remember { mutableStateOf(false) }
    val remarkText = remember { mutableStateOf("") }
    val remarkDetail = remember { mutableStateOf("") }
    val showTicket = remember { mutableStateOf(false) }
    val showCannotDeliver = remember { mutableStateOf(false) }
    val showAccessSuccess = remember { mutableStateOf(false) }
    val showLockerDialog = remember { mutableStateOf(false) }
    val showDeadMailDialog = remember { mutableStateOf(false) }
    val showDolRemark = remember { mutableStateOf(false) }
    // This starts as "Cash" but is not read anywhere in this function.
    val paymentText = remember { mutableStateOf("Cash") }
    val showPaymentOptions = remember { mutableStateOf(false) }
    val pickupAtLocker = remember { mutableStateOf(false) }
    val showCheckLocker = remember { mutableStateOf(false) }

    // This keeps the last destination phone string built for the complete-deliver route. It
    // defaults to "-".
    val phoneText = remember { mutableStateOf("-") }
    // This stays empty until a payment choice is tapped. The empty value keeps the cash confirm
    // button hidden.
    val selectedPaymentMethod = remember { mutableStateOf("") }
    val showPaymentButton = remember { mutableStateOf(false) }
    val context = LocalContext.current
    Column(
        modifier = Modifier.padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The payment choices and the paid summary show only while the arrived-state deliver
        // buttons are hidden. The two groups never appear at the same time.
        if(!viewModel.deliverbtn_ArrivedVisible.value){
            // The choices show while either the accept fee or the deliver fee is unpaid. A null
            // labelDetail makes both comparisons false, so nothing is drawn here.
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
                        // Each configured accept method gets an equal-weight button. The border
                        // colour depends on the method, and unknown methods get a white border.
                        viewModel.labelDetailState.value.labelDetail?.payment_button_config?.accept?.forEach { accceptSelect ->
                            val borderColor = when (accceptSelect.payment_method) {
                                "kbz_pay" -> blue_topbar
                                "aya_pay" -> primary_color
                                "cash" -> green
                                else -> Color.White
                            }

                            // These buttons are shared-weight children of the row. Adding more
                            // config entries narrows each one.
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
                                Row(verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Center
                                ) {
                                    // Icons are loaded as SVG through Coil's SvgDecoder, so the
                                    // icon URLs are expected to point to SVG content.
                                    AsyncImage(
                                        model = ImageRequest.Builder(LocalContext.current)
                                            .data(accceptSelect.icon)
                                            .decoderFactory(SvgDecoder.Factory())
                                            .build(),
                                        contentDescription = null,
                                        modifier = Modifier.size(30.dp)
                                    )
                                    Spacer(modifier = Modifier.width(4.dp))
                                    // Unknown methods get an empty label but still show their
                                    // icon.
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
                            // The spacer follows every button, including the last one, so a small
                            // gap remains at the end of the row.
                            Spacer(modifier = Modifier.width(5.dp))
                        }

                }
            }

            // Both conditions are needed. showPaymentButton is never reset in this file, so
            // checking the method again hides the confirm button if a wallet method was chosen
            // later.
            if (showPaymentButton.value && selectedPaymentMethod.value == "cash") {
                ColorButtonV2(
                    "လက်ခံမည်",
                    backgroundColor = light_green,
                    textColor = white,
                    context = context
                ) {
                    // id is parsed with toInt, so it must be a numeric string. A non-numeric id
                    // throws when the button is tapped.
                    viewModel.acceptLabelpending(id.toInt())
                }
                Spacer(modifier = Modifier.height(12.dp))
            }

            //    complete deliver button
            if(viewModel.labelDetailState.value.labelDetail!!.is_paid() == true &&viewModel.labelDetailState.value.labelDetail!!.payment_type.isNotEmpty()){

                // Each accept config entry gets a full-width, inert button showing its method as
                // paid. The onClick is empty, so these act as status badges rather than actions.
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
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data(accceptSelect.icon)
                                    .decoderFactory(SvgDecoder.Factory())
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier.size(30.dp)
                            )
                            Spacer(modifier = Modifier.width(5.dp))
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
                    Spacer(modifier = Modifier.height(12.dp))
                }

            }
        }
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
                // Tapping only raises the flag. The dialog itself is composed at the end of this
                // function.
                ColorButtonV2(
                    label =  "မှတ်ချက်ရေးမည်",
                    icon = com.za.epost.manager.R.drawable.label_detail_add_remark,
                    backgroundColor = teal,
                    textColor = white,
                    paddinEnd = 20.dp,
                    context = context,
                    onClick ={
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
                ColorButtonV2(
                    label = "Create Ticket",
                    icon = com.za.epost.manager.R.drawable.label_detail_support_ticket,
                    backgroundColor = light_blue,
                    textColor = white,
                    context=context,
                    onClick = {
                        showTicket.value =true

                    }
                )
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        // This row replaces the payment section once the label has arrived. It offers send back
        // and delivered actions instead.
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
                    ColorButtonV2(
                        "ပြန်ပို့မည်",
                        com.za.epost.manager.R.drawable.label_detail_fail,
                        backgroundColor = Color.Red.copy(alpha = 0.8f),
                        textColor = white,
                        paddinEnd = 20.dp,
                        context=context,
                        onClick = {
                            showCannotDeliver.value =true
                        }
                    )
                }
                Spacer(modifier = Modifier.width(12.dp))

                // Delivered button
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Once completedbtn is true, the delivered button is removed but its weighted
                    // box keeps its place. The row layout therefore does not shift.
                    if(!viewModel.completedbtn.value){
                        ColorButtonV2(
                            "ပို့ဆောင်ပြီးပါပြီ",
                            com.za.epost.manager.R.drawable.label_detail_done,
                            backgroundColor = light_green,
                            textColor = white,
                            context=context,
                            onClick = {
                                        if(viewModel.labelDetailState.value.labelDetail!!.deliver_paid ==false){
                                            SharePreferenceHelper(context).saveSearchData(Gson().toJson(viewModel.labelDetailState.value.labelDetail))
                                            // Every value is placed raw into a route segment. A
                                            // value containing a slash would split into extra
                                            // segments and fail to match the route pattern.
                                            navController.navigate("choose_payment_screen/${viewModel.labelDetailState.value.labelDetail!!.id}/${viewModel.labelDetailState.value.labelDetail!!.services_fee.cod_fee}/${viewModel.labelDetailState.value.labelDetail!!.destination_name}/${viewModel.labelDetailState.value.labelDetail!!.tracking_code}/${viewModel.labelDetailState.value.labelDetail!!.status}/cfr/${viewModel.labelDetailState.value.labelDetail!!.destination_name}")
                                        }else{
                                            // destination_phone is force-unwrapped, so a null list
                                            // throws here. An empty list falls back to "-" so the
                                            // route segment is never empty.
                                            if (viewModel.labelDetailState.value.labelDetail?.destination_phone!!.isNotEmpty()) {
                                                // Several numbers are joined with commas into one
                                                // segment. For example, ["091", "092"] becomes
                                                // "091,092".
                                                phoneText.value= viewModel.labelDetailState.value.labelDetail?.destination_phone!!.joinToString(",")
                                            } else {
                                                phoneText.value =  "-"
                                            }
                                            navController.navigate("complete_deliver_screen"+"/${viewModel.labelDetailState.value.labelDetail?.id}/${viewModel.labelDetailState.value.labelDetail?.destination_name}/${phoneText.value}/other")
                                        }
                            }
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(12.dp))
        }
        // For locker dilog
        if(viewModel.labelDetailState.value.labelDetail!!.parcel_locker_button_show){
            ColorButtonV2(
                "Locker \u1011\u1032\u101e\u102d\u102f\u1037\u1011\u100a\u103a\u1037\u1019\u100a\u103a",
                backgroundColor = primary_color,
                textColor = white,
                context = context,
                onClick = {
                    showLockerDialog.value= true
                }
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
        // dead mail button
        if(viewModel.labelDetailState.value.labelDetail!!.status=="sentback_to_customer" &&viewModel.isCanUseDeadMailAction()){
            ColorButtonV2(
                "Dead Mail ပြုလုပ်မည်",
                backgroundColor = primary_color,
                textColor = white,
                context = context,
                onClick = {
                    showDeadMailDialog.value= true
                }
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
        // locker label hide and show logic
        if(viewModel.labelDetailState.value.labelDetail!!.parcelLockerLogs!=null){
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
                    // A missing locker number falls back to "-" before it reaches getString.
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
                    Text(
                        text = ViewUtil(context).getString(context,"${viewModel.labelDetailState.value.labelDetail!!.parcelLockerLogs!!.password ?:"-"}"),
                        modifier = Modifier.weight(1f)
                    )
                }


                Spacer(modifier = Modifier.height(12.dp))
            }
            // The check-locker button depends on password_visible. This is separate from the
            // password row above, which always shows the value or "-".
            if( viewModel.labelDetailState.value.labelDetail!!.parcelLockerLogs!!.password_visible){
                ColorButtonV2(
                    "Locker စစ်မည်",
                    backgroundColor = primary_color,
                    textColor = white,
                    context = context,
                    onClick = {
                        showCheckLocker.value= true
                    }
                )
                Spacer(modifier = Modifier.height(12.dp))
            }
        }

        // for retry cannot delivery button
        if(viewModel.deliverFailbtnVisible.value){
            ColorButtonV2(
                "\u1005\u102c\u1010\u102d\u102f\u1000\u103a\u101e\u102d\u102f\u1037\u1015\u103c\u1014\u103a\u101b\u1031\u102c\u1000\u103a\u1015\u102b\u1015\u103c\u102e",
                backgroundColor = primary_color,
                textColor = white,
                context = context,
                onClick = {
                    viewModel.rollbackLabel(
                       id,
                        "arrived_to_destination_branch")
                    if(viewModel.isRollbacktoSuccess.value){
                        Toast.makeText(context," Successfully",Toast.LENGTH_SHORT).show()
                        navController.popBackStack()
                    }
                }
            )
            Spacer(modifier = Modifier.height(12.dp))
        }

        //for reject btn section btnSendBackVisible
        if(viewModel.btnSendBackVisible.value){
            // The return-to-sender button shows only while btnSendBackVisible is true and
            // sendbacktocustom is still false.
            if(!viewModel.sendbacktocustom.value){
                ColorButtonV2(
                    "ပေးပို့သူကိုပြန်ထုတ်ပေးမည်",
                    com.za.epost.manager.R.drawable.label_detail_return_icon,
                    backgroundColor = primary_color,
                    textColor = white,
                    paddinEnd = 24.dp,
                    context = context,
                    onClick = {
                        val phoneText = if(viewModel.labelDetailState.value.labelDetail?.source_phone?.isNotEmpty() == true){
                            viewModel.labelDetailState.value.labelDetail?.source_phone?.joinToString(",")
                        }else{
                            "-"
                        }
                        navController.navigate("sent_back_to_customer"+"/${viewModel.labelDetailState.value.labelDetail?.id}" +
                                "/${viewModel.labelDetailState.value.labelDetail?.tracking_code}"+
                                "/${viewModel.labelDetailState.value.labelDetail?.source_name}"+
                                "/${phoneText}"+
                                "/${viewModel.labelDetailState.value.labelDetail?.source_address}")
                    }
                )

                Spacer(modifier = Modifier.height(12.dp))
            }
        }

        // cannot deliver button, hidden for locker labels that still show the locker button
        if((viewModel.labelDetailState.value.labelDetail!!.status!="added_to_parcel_locker" &&!viewModel.labelDetailState.value.labelDetail!!.pickup_at_locker) ||!viewModel.labelDetailState.value.labelDetail!!.parcel_locker_button_show){
            ColorButtonV2(
                "ပို့ဆောင်မှုအဆင်မပြေပါ",
                com.za.epost.manager.R.drawable.label_detail_fail,
                backgroundColor = dark_grey,
                textColor = white,
                paddinEnd = 24.dp,
                context = context,
                onClick = {
                    showCannotDeliver.value =true
                }
            )
            Spacer(modifier = Modifier.height(12.dp))
        }



        // receive archive branch code 000000

        if( viewModel.loginData!!.user!!.branch!!.postcode=="000000" && viewModel.labelDetailState.value!!.labelDetail!!.status== "receive_to_archive"){
            ColorButtonV2(
                "စာသေပြုလုပ်မည်",
                com.za.epost.manager.R.drawable.label_detail_fail,
                backgroundColor = dark_grey,
                textColor = white,
                paddinEnd = 24.dp,
                context = context,
                onClick = {
                    showDolRemark.value =true

                }
            )
        }
    }

    // The effect is keyed on Unit, so it fires only once while this branch stays in composition.
    // Later recompositions with a non-null returnDetail do not reopen the success dialog after the
    // user dismisses it.
    if(viewModel.acceptState.value.returnDetail!=null){
               LaunchedEffect(Unit) {
                   showAccessSuccess.value=true
               }
    }
    // locker hcheck dialog
    if(showCheckLocker.value){
        CheckLockerDialog(showCheckLocker ,viewModel,id )
    }

    if(showDeadMailDialog.value ) {
        DeadMailComfirmationDialog(showDeadMailDialog ,viewModel,id )
    }

    if(showDolRemark.value ) {
        DolRemarkDialog(showDolRemark ,viewModel,id )
    }

    if(showRemark.value){
        RemarkDialog(showRemark,remarkDetail,remarkText,viewModel,id)
    }

    // for ticket dialog

    if(showTicket.value){
        // The id is parsed with toInt again, so the ticket dialog needs a numeric id as well.
        ShowTicketDialog(showTicket,viewModel,id!!.toInt())
    }

    // for deliver message dialog

    if(showCannotDeliver.value){
        CannotDelivery(showCannotDeliver,viewModel,id)
    }
    if(showAccessSuccess.value){
        // The success dialog receives the navController, so dismissing it can leave this screen.
        AcceptSuccessDialog(showAccessSuccess,ViewUtil(context).getString(context,"\u101c\u1000\u103a\u1001\u1036\u1019\u103e\u102f \u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1015\u102b\u101e\u100a\u103a"),navController)
    }

    // dialog locker
    if (showLockerDialog.value) {LockerDialog(showLockerDialog,id,viewModel,navController) }
}
