/*
 * Runs a search screen where a tracking code is typed or scanned, and the view model's result
 * decides what appears. Typed codes come from SearchTextField, and scanned codes come back from
 * the "qr_screen" route as a comma-separated "labels" entry in the back stack entry's saved state.
 * Both paths call searchReceiveParcelList and record the code in model.tracking. The view model's
 * state, read as Accept_CompleteLabelState, drives the loading dialog, the error dialog and the
 * results: more than one match fills a list of LabelCard items, while exactly one match opens the
 * detail screen straight away. isSearchSuccess is state shared with the view model, and the screen
 * clears it after that navigation so the navigation happens once.
 */
package com.za.epost.manager.presentation.label_accept.search_label

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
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
import com.za.epost.manager.presentation.label_accept.complete_label.Accept_CompleteLabelState
import com.za.epost.manager.presentation.global.TopBarWithBackArrow
import com.za.epost.manager.presentation.ui.theme.yellow

@SuppressLint("UnrememberedMutableState")
@Composable
fun SearchLabelScreen(
    navController:NavController,
    scaffoldState: ScaffoldState,
    authExpired:()->Unit,
    model:SearchLabelViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // The transition state is remembered and starts false, so setting its target to true on the
    // next line makes the button scale in on first composition; later recompositions set the same
    // target and start no new animation.
    val visibility = remember { MutableTransitionState(false) }
    visibility.targetState = true

    Scaffold(
        topBar = { TopBarWithBackArrow(title = stringResource(id = R.string.mailbag_search_tracking_code), navController = navController) },
        floatingActionButton = {
            AnimatedVisibility(
                visibleState = visibility,
                enter = scaleIn()
            ) {
                // Scanning goes to "qr_screen", and its result returns through the "labels" saved
                // state entry that is read after the Scaffold.
                FloatingActionButton(
                    onClick = { navController.navigate("qr_screen") },
                    modifier = Modifier.padding(bottom = 16.dp),
                    backgroundColor = yellow,
                    ) {
                    Icon(painter = painterResource(id = R.drawable.qr_new), contentDescription = "QR icon", modifier = Modifier.size(26.dp))
                }
            }
        },
        content = {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Column(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(Modifier.height(12.dp))
                    Text(text = ViewUtil(context).getString(context,"Tracking \u1000\u102f\u1012\u103a"), fontSize = 16.sp, color = MaterialTheme.colors.onPrimary)
                    Spacer(Modifier.height(12.dp))
                    // onValueChanged does nothing, so typing alone starts no query; only the
                    // search action does, and it ignores an empty string.
                    SearchTextField(onValueChanged = {
                    }, onSearchClicked = {
                        if (it.isNotEmpty()){
                            model.searchReceiveParcelList(trackingCode = it)
                            // Storing the last searched code lets the scanned-codes handler below
                            // skip a code equal to it.
                            model.tracking.value = it
                        }
                    })

                    // This centred message fills the area below the field before any successful
                    // search, and again after a single match clears the flag.
                    if (!model.isSearchSuccess.value){
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Text(text = ViewUtil(context).getString(context, "\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1019\u103b\u102c\u1038\u1019\u101b\u103e\u102d\u1015\u102b"))
                        }
                    }
                    if (model.isSearchSuccess.value){
                        // While isSearchSuccess is true, the state is taken to be
                        // Accept_CompleteLabelState with labelList and its data present.
                        val labelList = (model.state.value as Accept_CompleteLabelState).labelList
                        val data = labelList!!.data
                        // Only two or more matches are listed here; exactly one is handled after
                        // the Scaffold by navigating to the detail screen, and zero shows nothing.
                        if (data!!.size > 1) {
                            LazyColumn(modifier = Modifier.fillMaxSize()) {
                                // Each card's texts are built with string templates, so a null
                                // field or branch appears as the text "null". Tapping a card opens
                                // "label_detail_screen/{id}/search" with that item's id.
                                items(count = data.size, itemContent = {
                                    val item = data[it]
                                    LabelCard(
                                        tracking_code = "${item.tracking_code}",
                                        serviceType = "${item.service_type}",
                                        itemType = "${item.item_type}",
                                        name = "${item.destination_name}",
                                        startDestination = "${item.source_branch?.name_mm}",
                                        endDestination = "${item.destination_branch?.name_mm}",
                                        startPostCode = "${item.source_branch?.postcode}",
                                        endPostCode = "${item.destination_branch?.postcode}",
                                        time = "${item.created_date}",
                                        onPressed = {
                                            navController.navigate("label_detail_screen/${item.id}/search")
                                        }
                                    )
                                })
                            }
                        }
                    }
                }
            }

            //Loading Dialog
            if ((model.state.value as Accept_CompleteLabelState).isLoading) {
                // The dialog is composed only while isLoading is true, and its trailing lambda
                // does nothing, so it stays up until loading ends.
                DialogUtils.LoadingDialogV2(
                    showDialog = ((model.state.value as Accept_CompleteLabelState).isLoading )
                ) {}
            }

            //Show Error Dialog if there is any
            DialogUtils.ErrorDialogV2(
                appError = (model.state.value as Accept_CompleteLabelState).appError,
                authExpired = {
                    authExpired()
                },
                onDialogDismiss = {
                    model.removeError()
                }
            )

        }
    )
    // Comma-separated tracking codes handed back through the saved state handle
    val currentRoute = navController.currentBackStackEntry
    // The saved state LiveData is observed as Compose state, and this block runs only when there
    // is a current back stack entry.
    currentRoute?.savedStateHandle?.getLiveData<String>("labels")?.observeAsState()?.let{ labels ->
        LaunchedEffect(key1 = Unit){
            // The effect is keyed on Unit, so this runs once when it enters composition, using the
            // value present at that moment; a null value means no codes were handed back.
            labels.value?.let {
                // For example, "A1, B2" splits into "A1" and " B2", and removing spaces on each
                // piece turns the second into "B2".
                val labelsArray = it.split(",")
                Log.d("tcod",it+" "+labelsArray.size)
                labelsArray.forEach { tcode ->
                    val code = tcode.replace(" ","")
                    // A code equal to the last searched one is skipped, so "A1,A1,B2" searches A1
                    // and then B2. Each new code starts a search and replaces tracking.
                    if (code != model.tracking.value){
                        model.searchReceiveParcelList(trackingCode = code)
                        model.tracking.value = code
                    }
                }
            }
        }
    }

    // A single match opens its detail screen directly
    val searchList = (model.state.value as Accept_CompleteLabelState).labelList
    // On a single match, the flag is cleared before navigating so the next recomposition does not
    // navigate again. The route uses model.id, not the list item's id.
    if (model.isSearchSuccess.value && searchList?.data != null && searchList.data!!.size == 1){
        model.isSearchSuccess.value = false
        navController.navigate("label_detail_screen/${model.id.value}/search")
    }

}
