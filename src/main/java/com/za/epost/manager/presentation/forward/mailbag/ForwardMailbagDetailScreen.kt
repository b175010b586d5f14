/*
 * Shows the detail of one mailbag picked for forwarding and lets the user check it in or check it
 * out. The screen asks ForwardMailbagDetailViewModel for its data, then draws it once `searchData`
 * is set: a sender section, a card with the route, the counts and weight, and one action button.
 * The button's action depends on the view model's `status` and the bag's transaction status. The
 * view model's `makeCheckOutState` drives the loading and error dialogs. When that state holds a
 * response, the screen leaves by popping the navigation back stack.
 */
package com.za.epost.manager.presentation.forward.mailbag

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.ColorButton
import com.za.epost.manager.presentation.global.LabelHeader
import com.za.epost.manager.presentation.global.TopBarWithBackArrow
import com.za.epost.manager.presentation.global.composable.ArrowSection
import com.za.epost.manager.presentation.label_accept.detail.sections.CollectCashSection
import com.za.epost.manager.presentation.label_accept.detail.sections.ListTileSection
import com.za.epost.manager.presentation.mailbag.ItemInfo
import com.za.epost.manager.presentation.ui.theme.yellow

@Composable
fun ForwardMailbagDetailScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    viewModel: ForwardMailbagDetailViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // This call sits directly in the composable body rather than in an effect, so it runs whenever
    // this function is composed.
    viewModel.getForwardData(context)
    Scaffold(
        topBar = {
            TopBarWithBackArrow(
                "ချောအိတ်ဆင့်ပို့ရန်",
                navController
            )
        }
    ) {
        // Nothing but the top bar shows until `searchData` is non-null. The `!!` on the next lines
        // depends on this check.
        if (viewModel.searchData != null) {
            Column {
                val data = viewModel.searchData!!
                // The branches are checked in order, so the view model's `check_out` status wins
                // over the bag's own status. For example, status `check_out` with
                // transaction_status `checkin_transit` still takes the first label.
                val dateText = when {
                    viewModel.status == "check_out" -> {
                        " ဆင့်ပို့သည့်ရက်စွဲ:${data.created_at} "
                    }

                    data.transaction_status == "checkin_transit" -> {
                        " လက်ခံသည့်ရက်စွဲ:${data.created_at}"
                    }

                    else -> {
                        " တင်ပို့သည့်ရက်စွဲ:${data.created_at}"
                    }
                }
                Column {
                    // `data.creator!!` throws if the record has no creator, so the screen requires
                    // every loaded bag to carry one.
                    CollectCashSection(
                        title = "တင်ပို့သူ",
                        data.creator!!,
                        viewModel.getServiceTypes(),
                        dateText
                    )
                }
                // Only this inner column scrolls. The sender section above it stays fixed at the
                // top of the screen.
                Column(
                    modifier = Modifier.verticalScroll(
                        rememberScrollState()
                    )
                ) {
                    // Null route, code or time fields show as "-" on the card, so the card always
                    // receives non-null strings.
                    ForwardMailbagCardV2(
                        tracking_code = data.tracking_code ?: "-",
                        startDestination = data.source ?: "-",
                        endDestination = data.destination ?: "-",
                        time = data.created_at ?: "-"
                    )
                    ListTileSection(
                        "ပစ္စည်းအရေအတွက်", "${viewModel.getProductCount()} ခု", false
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // The weight is printed as it is stored, followed by the `kg` resource string
                    // fetched through ViewUtil. A null `total_weight` would print as the text
                    // "null".
                    ListTileSection(
                        "အလေးချိန်", "${data.total_weight} ${
                            ViewUtil(context).getString(
                                context, R.string.kg
                            )
                        }", false
                    )
                    Spacer(modifier = Modifier.height(5.dp))

                    val ordinary = ViewUtil(context).getString(context, R.string.chaw_letter)
                    // `letter_count!!` and, below, `parcel_count!!` throw on a null count, so both
                    // must be present once data has loaded.
                    ItemInfo(
                        tx = ordinary, icon = R.drawable.letter_icon, count = data.letter_count!!.toString()
                    )

                    val parcel = ViewUtil(context).getString(context, R.string.chaw_bag)
                    ItemInfo(
                        tx = parcel, icon = R.drawable.parcel_icon, count = data.parcel_count!!.toString()
                    )

                    Spacer(modifier = Modifier.weight(1f))
                    // `&&` binds tighter than `||`, so this reads as (status `check_in` and
                    // transaction `checkin_transit`) or bag status `checkin_transit`. A bag whose
                    // own status is `checkin_transit` always gets the check-out button, whatever
                    // the view model's status is. Every other case falls to the check-in button.
                    if (viewModel.status == "check_in" && data.transaction_status == "checkin_transit" || data.status == "checkin_transit") {
                        Box(
                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Tapping this button starts check-out through the view model. Its
                            // progress and result come back through `makeCheckOutState`, which the
                            // dialogs below watch.
                            ColorButton(
                                title = "\u1006\u1004\u103a\u1037\u1015\u102d\u102f\u1037\u1019\u100a\u103a",
                                onTap = {
                                    viewModel.makeCheckOut(context)
                                },
                                color = yellow
                            )
                            Spacer(modifier = Modifier.height(12.dp))
                        }
                    } else {
                        // Unlike the check-out button, this one is not wrapped in the padded Box.
                        ColorButton(
                            title = "လက်ခံမည်",
                            onTap = {
                                viewModel.makeCheckIn(context)
                            },
                            color = yellow
                        )
                    }

                }
            }
        }
    }

    // The loading dialog follows only `makeCheckOutState.isLoading`, and its dismiss callback does
    // nothing.
    DialogUtils.LoadingDialogV2(viewModel.makeCheckOutState.value.isLoading) {}

    // Dismissing the error dialog calls `removeError`. An expired session is passed up through
    // `authExpired` for the caller to handle.
    DialogUtils.ErrorDialogV2(
        viewModel.makeCheckOutState.value.appError,
        authExpired = authExpired,
        onDialogDismiss = { viewModel.removeError() }
    )

    // The `Unit` key means the back-stack pop runs once each time this branch enters composition,
    // not on every recomposition.
    if (viewModel.makeCheckOutState.value.response != null) {
        LaunchedEffect(Unit) {
            navController.popBackStack()
        }
    }
}

/**
 * Draws a card with the tracking code header, the source and destination on either side of an
 * arrow, and the time below them. The start text goes through ViewUtil's string lookup, but the
 * end text is shown exactly as passed in.
 */
@Composable
fun ForwardMailbagCardV2(
    tracking_code: String,
    startDestination: String,
    endDestination: String,
    time: String
) {
    val context = LocalContext.current
    Card(
        modifier = Modifier
            .padding(
                horizontal = 12.dp, vertical = 12.dp
            )
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.surface, shape = RoundedCornerShape(10.dp)
            ),
        elevation = 5.dp
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
        ) {
            Spacer(modifier = Modifier.height(8.dp))

            LabelHeader(tracking_code = tracking_code)
            Spacer(modifier = Modifier.height(8.dp))

            // Both place texts have the same 1.8 weight, so they split the width left over by the
            // arrow equally. Each text is cut off after two lines.
            Row(
                Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = ViewUtil(context).getString(context, startDestination),
                    modifier = Modifier.weight(1.8f),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Left,
                    maxLines = 2
                )

                Box(modifier = Modifier.padding(12.dp)) {
                    ArrowSection()
                }

                Text(
                    text = endDestination,
                    modifier = Modifier.weight(1.8f),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Right,
                    maxLines = 2,
                    style = TextStyle.Default
                )
            }

            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = time, fontSize = 14.sp
            )

            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
