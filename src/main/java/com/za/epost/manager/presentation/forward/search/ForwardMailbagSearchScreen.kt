/*
 * Shows a screen for looking up forward mailbags by tracking code, entered in a search field or
 * returned as a comma-separated "labels" string in the current back stack entry's saved state
 * after the QR route. Each code goes to the view model's searchForwardMailbag, and the screen
 * reacts to its isSearchSuccess flag and searchState. More than one result is listed as cards.
 * Exactly one result is saved to shared preferences as JSON and opens the detail route. Loading
 * and error dialogs follow searchState, and model.tracking holds the last code searched, which the
 * labels handler compares against.
 */
package com.za.epost.manager.presentation.forward.search

import android.util.Log
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.gson.Gson
import com.za.epost.manager.R
import com.za.epost.manager.SharePreferenceHelper
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.ForwardMailbagCard
import com.za.epost.manager.presentation.global.SearchTextField
import com.za.epost.manager.presentation.global.TopBarWithBackArrow
import com.za.epost.manager.presentation.ui.theme.yellow

@Composable
fun ForwardMailbagSearchScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired: () -> Unit,
    model: ForwardMailbagSearchViewModel = hiltViewModel(),
) {
    // remember keeps this transition state across recompositions; starting at false and targeting
    // true makes the button scale in once on first display.
    val state = remember {
        MutableTransitionState(false)
    }
    state.targetState = true

    val context = LocalContext.current
    Scaffold(
        topBar = { TopBarWithBackArrow(stringResource(R.string.mailbag_search_tracking_code),navController) },
        floatingActionButton = {
            androidx.compose.animation.AnimatedVisibility(
                visibleState = state,
                enter = scaleIn()
            ) {
                // Opens the QR route; a "labels" string stored in this entry's saved state is read
                // below.
                FloatingActionButton(
                    onClick = {
                        navController.navigate("qr_screen")
                    },
                    modifier = Modifier.padding(bottom = 16.dp),
                    backgroundColor = yellow,
                    content = {
                        Icon(
                            painter = painterResource(R.drawable.ic_qrcode_scan_white_24dp),
                            contentDescription = "",
                            tint = Color.Black,
                            modifier = Modifier.size(30.dp)
                        )
                    }

                )
            }
        }

    ) {
        Column {
            Column(
                modifier = Modifier.padding(horizontal = 12.dp)
            ) {
                Spacer(Modifier.height(12.dp))
                // The label text comes from ViewUtil.getString with a literal string rather than a
                // resource id.
                Text(
                    text = ViewUtil(context).getString(
                        context,
                        "Bag လေဘယ်လ်ကုတ်"
                    ),
                    color = MaterialTheme.colors.onPrimary,
                    fontSize = 16.sp
                )
                Spacer(Modifier.height(12.dp))

                // Typing does nothing; a search runs only when the search action fires.
                SearchTextField(
                    onValueChanged = {
                    },
                    onSearchClicked = {
                        if(it.isNotEmpty()){
                            // Empty queries are skipped, and tracking records the code so the
                            // labels handler does not search it again.
                            model.searchForwardMailbag(it)
                            model.tracking.value = it
                        }
                    },
                )
                // The hint stays visible until a search succeeds.
                if (!model.isSearchSuccess.value) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Row(verticalAlignment = Alignment.Top) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_lightbulb_on_outline_grey600_48dp),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(70.dp)
                            )
                            Spacer(Modifier.width(5.dp))
                            Text(
                                text = ViewUtil(context).getString(
                                    context,
                                    R.string.label_forward_mail
                                ),
                                color = MaterialTheme.colors.onPrimary,
                                fontSize = 18.sp
                            )
                        }
                    }

                }
                if (model.isSearchSuccess.value) {
                    // The double-bang operators assume a successful search always carries a list
                    // with data; a null there throws during composition.
                    val data = model.searchState.value.forwardMailbagList!!.data!!
                    // Cards are listed only for more than one result; exactly one is handled below
                    // by navigating, and zero shows nothing.
                    if(data.size>1) {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize()
                        ) {
                            items(data.size) {
                                // Items may be null, so each card field falls back to "-".
                                val item = model.searchState.value.forwardMailbagList!!.data!![it]
                                ForwardMailbagCard(
                                    tracking_code = item?.tracking_code ?: "-",
                                    startDestination = item?.source ?: "-",
                                    endDestination = item?.destination ?: "-",
                                    time = item?.created_at ?: "-"
                                ) {
                                }
                            }
                        }
                    }
                }
            }
        }
        // The loading dialog is shown only while searchState reports isLoading.
        if (model.searchState.value.isLoading) {
            DialogUtils.LoadingDialogV2(showDialog = model.searchState.value.isLoading) {
            }
        }
        // Dismissing the error dialog calls removeError to clear appError, and auth expiry is
        // passed up to the caller.
        DialogUtils.ErrorDialogV2(
            appError = model.searchState.value.appError, authExpired = {
                authExpired.invoke()
            }) {
            model.removeError()
        }
    }

    // This is the string stored under "labels" in the current back stack entry's saved state,
    // observed as Compose state; it is null when there is no entry.
    val secondScreenResult = navController.currentBackStackEntry
        ?.savedStateHandle
        ?.getLiveData<String>("labels")
        ?.observeAsState()

    if (secondScreenResult != null) {
        // Keyed on Unit, the block runs once while this call stays in composition and reads the
        // value present then; later changes do not rerun it.
        LaunchedEffect(Unit) {
            secondScreenResult.value?.let { result ->
                val sList = result.split(",")
                Log.d("tcod",result + " "+sList.size)
                sList.forEach { track ->
                    // the result is from other screen
                    val tracking = track.replace(" ", "")
                    // Each code that differs from the last tracked one is searched in turn, and
                    // tracking is updated so repeated consecutive codes are skipped.
                    if (tracking != model.tracking.value) {
                        model.searchForwardMailbag(tracking)
                        model.tracking.value = tracking
                    }
                }
            }
        }
    }
    if (model.isSearchSuccess.value) {
        val data = model.searchState.value.forwardMailbagList!!.data!!
        if (data.size == 1) {
            // Clearing the flag before navigating stops the next recomposition from saving and
            // navigating again.
            model.isSearchSuccess.value = false
            SharePreferenceHelper(context).saveForwardMailbagData(Gson().toJson(data[0]))
            // The route suffix is "check_in" when transaction_status equals "checkin_transit",
            // otherwise "check_out".
            navController.navigate("forward_ Mailbag_detail_screen/" + if (data[0]?.transaction_status == "checkin_transit") "check_in" else "check_out")
        }
    }

}
