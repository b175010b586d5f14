/*
 * A Compose screen that searches deliveries by tracking code and shows the labels found. A code
 * can be typed into the search field, or it can arrive as a comma-separated value stored under
 * "labels" in the current back stack entry's saved state, which the "qr_screen" button leads
 * toward. Every search goes through the view model's deliverySearchByTrackingCode. The screen then
 * reads the model's isSearchSuccess, state (loading flag, error, label list), tracking and id.
 * More than one label is listed as cards that open the detail route, while exactly one label
 * navigates straight to its detail.
 */
package com.za.epost.manager.presentation.label_delivery

import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.LabelCard
import com.za.epost.manager.presentation.global.SearchTextField
import com.za.epost.manager.presentation.global.TopBarWithBackArrow
import com.za.epost.manager.presentation.ui.theme.yellow

/**
 * authExpired is only handed to the error dialog, and removeError is the only way this screen
 * clears an error. The model defaults to a Hilt view model, so within a navigation graph it is
 * scoped to the current back stack entry.
 */
@Composable
fun DeliverySearchScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    model: DeliverySearchViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // remember keeps one transition state that starts hidden. Setting targetState to true on every
    // recomposition starts the FAB's scale-in animation on first composition, and later
    // assignments change nothing because the target is already true.
    val visibleState = remember { MutableTransitionState(false) }
        .apply {
            targetState = true
        }
    Scaffold(
        topBar = {
            TopBarWithBackArrow(
                stringResource(id = R.string.mailbag_search_tracking_code),
                navController
            )
        },
        floatingActionButton = {
            AnimatedVisibility(
                visibleState = visibleState,
                enter = scaleIn()
            ) {
                // This navigates to the scan route. Any comma-separated result read further down
                // comes from the current back stack entry's saved state under "labels", not from
                // this callback.
                FloatingActionButton(
                    onClick = {
                        navController.navigate("qr_screen")
                    },
                    modifier = Modifier.padding(bottom = 16.dp),
                    backgroundColor = yellow,
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        DeliverySearchScreenSingletons.lambda1()
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(text = "QR Scan")
                    }
                }
            }
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
            ){

                Column(
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                ) {
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = ViewUtil(context).getString(context, "Tracking ကုဒ်"),
                        fontSize = 16.sp,
                        color = MaterialTheme.colors.onPrimary
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // Typing alone does nothing because onValueChanged is empty. A search runs
                    // only when the query is submitted and has at least one character.
                    SearchTextField(
                        onValueChanged = { query ->

                        },
                        onSearchClicked = { query ->
                            if (query.length > 0) {
                                // The query is stored in model.tracking right after the call. The
                                // "labels" loop below compares against this stored value to skip a
                                // code equal to the last one searched.
                                model.deliverySearchByTrackingCode(query)
                                model.tracking.value = query
                            }

                        }
                    )

                    // The no-data message shows whenever isSearchSuccess is false. This includes
                    // when the single-result branch at the end resets the flag before navigating.
                    if (!model.isSearchSuccess.value) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = ViewUtil(context).getString(
                                    context,
                                    "အချက်အလက်များမရှိပါ"
                                )
                            )
                        }
                    }

                    if (model.isSearchSuccess.value) {
                        // The !! operators require labelList and data to be non-null once a search
                        // succeeds, and a null here throws. Only lists larger than one are drawn
                        // in this branch. Exactly one label is handled by the navigation at the
                        // end of the function, and an empty list draws nothing.
                        if (model.state.value.labelList!!.data!!.size > 1) {
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                            ) {
                                // Every field goes through toString. A null value, or a missing
                                // source or destination branch, is therefore shown as the text
                                // "null" instead of failing.
                                items(model.state.value.labelList!!.data!!.size) { index ->
                                    val label = model.state.value.labelList!!.data!![index]
                                    val tracking =
                                        label.tracking_code.toString()
                                    val itemType =
                                        label.item_type.toString()
                                    val serviceType =
                                        label.service_type.toString()
                                    val destinationName =
                                        label.destination_name.toString()
                                    val sourceName =
                                        label.source_branch?.name_mm.toString()
                                    val destinationBranchName =
                                        label.destination_branch?.name_mm.toString()
                                    val sourceBranchPostcode =
                                        label.source_branch?.postcode.toString()
                                    val destinationBranchPostcode =
                                        label.destination_branch?.postcode.toString()
                                    val createdDate =
                                        label.created_date.toString()
                                    LabelCard(
                                        tracking_code = tracking,
                                        serviceType = serviceType,
                                        itemType = itemType,
                                        name = destinationName,
                                        startDestination = sourceName,
                                        endDestination = destinationBranchName,
                                        startPostCode = sourceBranchPostcode,
                                        endPostCode = destinationBranchPostcode,
                                        time = createdDate
                                    ) {
                                        // The route is built from this label's own id plus the
                                        // fixed trailing segment "deliverySearch". The
                                        // single-result path at the end builds the same route from
                                        // model.id instead.
                                        navController.navigate("label_detail_screen/${label.id}/deliverySearch")
                                    }
                                }
                            }
                        }
                    }
                }

            }

            if (model.state.value.isLoading) {
                // This runs only while isLoading is true. Its dismiss callback does nothing, so
                // the dialog disappears only when the state stops loading.
                DialogUtils.LoadingDialogV2(
                    showDialog = model.state.value.isLoading,
                    onDialogDismiss = {}
                )
            }
            DialogUtils.ErrorDialogV2(
                appError = model.state.value.appError,
                authExpired = authExpired,
                onDialogDismiss = { model.removeError() }
            )
        })

    // Search each tracking code handed back as a comma-separated "labels" result
    navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("labels")
        ?.observeAsState()?.let { secondScreenResult ->
            LaunchedEffect(Unit) {

                // LaunchedEffect(Unit) runs once per entry into composition, so only the value
                // present at that moment is searched; later values posted under "labels" do not
                // start this loop again. The value is removed once searched, so coming back to
                // this screen does not search it again.
                val result = secondScreenResult.value
                // For example, "A1, B2" splits into "A1" and " B2". The replace below strips the
                // space to give "B2", so spaces anywhere inside a code are removed as well.
                val labels = result?.split(",")
                if (labels != null) {
                    Log.d("tcod",result+" "+ labels.size.toString())
                    for(label in labels){
                        val trackingCode = label.replace(" ","")
                        // Each code is compared only with the code searched just before it. For
                        // example, "A,A" searches A once, but "A,B,A" searches A twice. The loop
                        // starts every search without waiting for the previous one, and tracking
                        // ends up holding the last code.
                        if(trackingCode != model.tracking.value){
                            model.deliverySearchByTrackingCode(trackingCode)
                            model.tracking.value = trackingCode
                        }
                    }
                    navController.currentBackStackEntry?.savedStateHandle?.remove<String>("labels")
                }
            }
        }
    // This check runs on every recomposition, outside the Scaffold. With exactly one label, the
    // flag is cleared before navigating so that the next recomposition does not navigate a second
    // time. The destination uses model.id rather than an id read from the list.
    if (model.isSearchSuccess.value) {
        if (model.state.value.labelList!!.data!!.size == 1) {
            model.isSearchSuccess.value = false
            navController.navigate("label_detail_screen/${model.id.value}/deliverySearch")
        }
    }
}
