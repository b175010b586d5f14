/*
 * Runs a mailbag tracking search where a code is typed in or arrives from a QR scan, then opens a
 * detail screen for the result. Each search picks inbound or outbound by model.status, sets
 * pageStatus and calls the matching view model search method. Scanned codes are read as a
 * comma-separated string from the "labels" key of the current back stack entry's saved state. When
 * searchSuccess is true, the result's status and pageStatus together choose a subStatus and build
 * the detail route. A true "success" value in the same saved state shows a toast.
 */
package com.za.epost.manager.presentation.mailbag

import android.util.Log
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.SearchTextField
import com.za.epost.manager.presentation.global.TopBarWithBackArrow
import com.za.epost.manager.presentation.ui.theme.yellow

@Composable
fun MailbagSearchScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    model: MailbagSearchViewModel = hiltViewModel()
) {

    // The state starts false and is targeted to true at once, so AnimatedVisibility plays the
    // scaleIn entry of the scan button on first composition. The remember call keeps the animation
    // from restarting on recomposition.
    val state = remember {
        MutableTransitionState(false)
    }
    state.targetState = true

    val context = LocalContext.current

    // This is null when there is no current back stack entry. observeAsState turns the LiveData
    // into Compose state, so setting "labels" recomposes the screen.
    val scanResult = navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("labels")?.observeAsState()


    Scaffold(
        topBar = {
            TopBarWithBackArrow(stringResource(R.string.mailbag_search_tracking_code), navController)
        },
        floatingActionButton = {
            AnimatedVisibility(
                visibleState = state,
                enter = scaleIn(),
                ) {
                // Opens the QR scanner route. Scanned labels are handled by the scanResult block
                // below.
                FloatingActionButton(
                    onClick = {
                        navController.navigate("qr_screen")
                    },
                    modifier = Modifier.padding(bottom = 16.dp),
                    backgroundColor = yellow,
                    content = `ComposableSingletons$MailbagSearchScreenKt`.lambda_1 as @Composable () -> Unit
                )
            }

        },

    ) {
        Column() {
            Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 0.dp)) {
                Spacer(modifier = Modifier.height(12.dp))
                Text(ViewUtil(context).getString(context, "Tracking ကုဒ်"), color = MaterialTheme.colors.onPrimary, fontSize = 16.sp)
                Spacer(modifier = Modifier.height(12.dp))
                // Empty input is ignored. If status matches neither known value, no search runs
                // but tracking is still overwritten.
                SearchTextField(onValueChanged = { }, onSearchClicked = { savedValue ->

                    if (savedValue.isNotEmpty()) {
                        // pageStatus is set before searching because the navigation block below
                        // reads it to decide which direction the result belongs to.
                        if (model.status == "mailbag-inbound") {
                            model.pageStatus.value = "inbound"
                            model.searchInboundMailbag(savedValue)
                        } else if (model.status == "mailbag-outbound") {
                            model.pageStatus.value = "outbound"
                            model.searchOutboundMailbag(savedValue)
                        }

                        // The stored code lets the scan handler skip a scanned label equal to the
                        // last one searched.
                        model.tracking.value = savedValue
                    }

                })
            }
        }

        // Both dialogs read inboundSearchState, which is the same state the navigation block reads
        // for outbound searches too.
        if (model.inboundSearchState.value.isLoading) {
            DialogUtils.LoadingDialogV2(
                showDialog = model.inboundSearchState.value.isLoading,
                onDialogDismiss = { })
        }

        // This is called on every composition with the current appError. Dismissing it clears the
        // error through removeError.
        DialogUtils.ErrorDialogV2(
            appError = model.inboundSearchState.value.appError,
            authExpired = authExpired,
            onDialogDismiss = {
                model.removeError()
            }
        )

    }

    // LaunchedEffect keyed on Unit runs once while this screen stays in composition. Scan results
    // are processed when it first composes, not on every later change of the LiveData.
    scanResult?.let { result ->
        LaunchedEffect(Unit ) {
            result.value?.let { value ->
                val values = value.split(",")
                Log.d("tcod", value + " " + values.size)
                for(data in values.iterator()) {
                    val newData = data.replace(" ", "")
                    // tracking is updated on each pass, so repeated consecutive labels such as
                    // "A1,A1" trigger only one search.
                    if (newData != model.tracking.value) {
                        model.tracking.value = newData
                        if (model.status == "mailbag-inbound") {
                            model.pageStatus.value = "inbound"
                            model.searchInboundMailbag(newData)
                        } else if (model.status == "mailbag-outbound") {
                            model.pageStatus.value = "outbound"
                            model.searchOutboundMailbag(newData)
                        }

                    }
                }
            }
        }
    }

    // Every branch reads searchResult with !!, so a true flag requires a non-null result in
    // inboundSearchState.
    if (model.searchSuccess.value) {
        Log.d("?????", "${model.searchSuccess.value}")
        LaunchedEffect(Unit) {
            // When inbound mailbag is in process
            if (model.inboundSearchState.value.searchResult!!.status == "process"
                && model.pageStatus.value == "inbound") {
                model.subStatus.value = "pending"
                // Reset the flag so a later search can navigate again
                model.searchSuccess.value = false
                // For example, id 42, inbound and process build the route
                // "mailbag_detail_screen/42/inbound/pending". Inbound process maps to pending and
                // inbound complete maps to complete. Outbound keeps pending, process and complete
                // as they are.
                navController.navigate("mailbag_detail_screen/${model.inboundSearchState.value.searchResult!!.id}/${model.pageStatus.value}/${model.subStatus.value}")

            }
            // When inbound mailbag is complete
            else if (model.inboundSearchState.value.searchResult!!.status == "complete"
                && model.pageStatus.value == "inbound") {
                model.subStatus.value = "complete"
                // Reset the flag so a later search can navigate again
                model.searchSuccess.value = false
                navController.navigate("mailbag_detail_screen/${model.inboundSearchState.value.searchResult!!.id}/${model.pageStatus.value}/${model.subStatus.value}")

            }
            // When outbound mailbag is pending
            else if (model.inboundSearchState.value.searchResult!!.status == "pending"
                && model.pageStatus.value == "outbound") {
                model.subStatus.value = "pending"
                // Reset the flag so a later search can navigate again
                model.searchSuccess.value = false
                navController.navigate("mailbag_detail_screen/${model.inboundSearchState.value.searchResult!!.id}/${model.pageStatus.value}/${model.subStatus.value}")
            } else if (model.inboundSearchState.value.searchResult!!.status == "process"
                && model.pageStatus.value == "outbound") {
                model.subStatus.value = "process"
                // Reset the flag so a later search can navigate again
                model.searchSuccess.value = false
                navController.navigate("mailbag_detail_screen/${model.inboundSearchState.value.searchResult!!.id}/${model.pageStatus.value}/${model.subStatus.value}")
            } else if (model.inboundSearchState.value.searchResult!!.status == "complete"
                && model.pageStatus.value == "outbound") {
                model.subStatus.value = "complete"
                // Reset the flag so a later search can navigate again
                model.searchSuccess.value = false
                navController.navigate("mailbag_detail_screen/${model.inboundSearchState.value.searchResult!!.id}/${model.pageStatus.value}/${model.subStatus.value}")
            } else {
                // Any other status and direction pair only logs and does not navigate.
                Log.d("?????", "${model.inboundSearchState.value.searchResult!!.status} / ${model.pageStatus.value} /${model.subStatus.value}")
            }
            // clear runs after every branch, including the logging fallback.
            model.clear()
        }
        // Reset the flag so a later search can navigate again
        model.searchSuccess.value = false
    }

    // get reads the value once per composition instead of observing it. A true value shows a long
    // toast once through LaunchedEffect, and null or false shows nothing.
    val success = navController.currentBackStackEntry!!.savedStateHandle.get<Boolean>("success")
    success?.let { status ->
        if (status) {
            LaunchedEffect(Unit) {
                Toast.makeText(context, "Successful!", Toast.LENGTH_LONG).show()
            }
        }
    }

}
