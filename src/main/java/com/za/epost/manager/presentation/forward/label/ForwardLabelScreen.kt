/*
 * Shows a screen where a user finds a label to forward by tracking code, either typed into a
 * search field or read from saved state under the key "labels", which may hold several
 * comma-separated codes. Each code goes to the view model's searchResultByCode, and the screen
 * reads the outcome from searchState and isSuccess. On success it opens a detail route that
 * carries the result's fields as URI-encoded path segments, then clears isSuccess. A loading
 * overlay and an error dialog are driven by the same searchState. A helper composable below draws
 * a hint icon and text under the search field.
 */
package com.za.epost.manager.presentation.forward.label

import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.global.DefaultTopBar
import com.za.epost.manager.presentation.global.SearchTextField
import com.za.epost.manager.presentation.ui.theme.yellow

@Composable
fun ForwardLabelScreen(
    navController: NavController,
    scaffoldState: ScaffoldState,
    authExpired:()->Unit,
    model:ForwardLabelViewModel = hiltViewModel()
) {
    // The transition state is remembered, so it starts at false once and is then set to true,
    // which makes the button scale in on first display; setting true again on later recompositions
    // changes nothing.
    val state = remember {
        MutableTransitionState(false)
    }.apply {
        targetState = true
    }
    val context = LocalContext.current
    Scaffold(topBar = { DefaultTopBar(navController = navController, scaffoldState, stringResource(
        R.string.forward_label)
    )
    }, floatingActionButton ={
        AnimatedVisibility(
            visibleState = state,
            enter = scaleIn()
        ) {
            FloatingActionButton(
                onClick = {
                    navController.navigate("handover_qr_screen")
                },
                backgroundColor = yellow,
                content = {
                    Icon(imageVector = Icons.Filled.QrCodeScanner ,contentDescription =  null, tint = Color.White, modifier = Modifier.size(28.dp))
                }
            )
        }

    }) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(horizontal = 12.dp)
        ) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                ViewUtil(context).getString(context,"Tracking ကုဒ် ရှာရန်")
                , color = MaterialTheme.colors.onPrimary, fontSize = 16.sp)
            Spacer(modifier = Modifier.height(12.dp))
            // Typing is ignored; only the submit callback searches, and it skips an empty string,
            // though text of only spaces still passes.
            SearchTextField(onValueChanged = {

            }) {
                if (it.isNotEmpty())
                model.searchResultByCode(it)
            }
            // Weight 0.8f takes the Column's remaining height, and the section centres its hint
            // inside that space.
            ForwardNoteSection(modifier = Modifier.weight(0.8f))
             if (model.searchState.value.searchResult != null) {
                 // Keyed on Unit, so the effect runs only when this branch enters composition, not
                 // on every recomposition while a result is held.
                 LaunchedEffect(key1 =Unit){
                     // The route is opened only when isSuccess is true, and the flag is cleared
                     // afterwards in either case.
                     if (model.isSuccess.value){
                         val searchResult = model.searchState.value.searchResult!!
                         // Each address joins six parts with commas, and any null part becomes
                         // "-"; for example no "12", a null street and the rest null gives
                         // "12,-,-,-,-,-".
                         val second_sender = "${searchResult.source_no ?: "-"},${searchResult.source_street ?: "-"},${searchResult.source_quarter ?: "-"},${searchResult.source_township?.name_mm ?: "-"},${searchResult.source_town?.name_mm ?: "-"},${searchResult.source_region?.name_mm ?: "-"}"
                         val second_reciever = "${searchResult.destination_no ?: "-"},${searchResult.destination_street ?: "-"},${searchResult.destination_quarter ?: "-"},${searchResult.destination_township?.name_mm ?: "-"},${searchResult.destination_town?.name_mm ?: "-"},${searchResult.destination_region?.name_mm ?: "-"}"

                         // Every path segment is URI-encoded, so a value containing "/" (the
                         // address strings, names or phone lists) stays within its own segment.
                         // A missing source_township, destination_township or phone list is
                         // sent as "-".
                         navController.navigate(route = "detail_forword_label_screen/${searchResult.id}/${routeSegment(searchResult.tracking_code)}/${routeSegment(searchResult.source_postcode)}/${routeSegment(searchResult.source_township?.name_mm ?: "-")}/${routeSegment(searchResult.destination_postcode)}/${routeSegment(searchResult.destination_township?.name_mm ?: "-")}/${routeSegment(searchResult.source_name)}/${routeSegment(second_sender)}/${routeSegment(searchResult.destination_name)}/${routeSegment(second_reciever)}/${routeSegment(searchResult.source_phone?.joinToString(",") ?: "-")}/${routeSegment(searchResult.destination_phone?.joinToString(",") ?: "-")}")
                     }
                     model.isSuccess.value =false
                 }
             }
        }
        // Drawn after the Column inside the Scaffold content, so the loading animation sits
        // centred over the search content.
        if (model.searchState.value.isLoading){
            Box(modifier = Modifier.fillMaxSize(), Alignment.Center){
                DialogUtils.LoadingLottie()
            }
        }

        val errorModel = model.searchState.value.appError
        // The dialog receives appError as it is, and dismissing it calls removeError so the view
        // model drops the error.
        DialogUtils.ErrorDialogV2(appError = errorModel, authExpired = {authExpired.invoke()}, onDialogDismiss = { model.removeError()})

        // Tracking codes handed back from the scanner screen
        val secondScreenResult = navController.currentBackStackEntry?.savedStateHandle
            ?.getLiveData<String>("labels")
            ?.observeAsState()
        // This is null when there is no current back stack entry, and then nothing is read.
        if (secondScreenResult != null) {
            LaunchedEffect(key1 = Unit){
                secondScreenResult.value?.let {
                    // "A1, B2" splits into "A1" and " B2", and removing spaces below turns the
                    // second into "B2".
                    val labels= it.split(",")
                    Log.d("tcod",it + " " + labels.size)
                    labels.forEach { code ->
                        val label = code.replace(" ", "")
                        // Each code is compared only with the last one searched, so "A1,A1"
                        // searches once and shows the toast once, while "A1,B2,A1" searches three
                        // times.
                        if (label != model.tracking.value) {
                            model.searchResultByCode(label)
                            model.tracking.value = label
                        }else{
                            Toast.makeText(
                                context,
                                "Already Scanned!",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
        }
    }
}

/**
 * toString turns a null value into the text "null" before encoding, and Uri.encode percent-encodes
 * reserved characters, such as "," as "%2C".
 */
private fun routeSegment(value: Any?): String = Uri.encode(value.toString())

@Composable
fun ForwardNoteSection(modifier: Modifier) {
    val context = LocalContext.current
    // The modifier passed in, which carries the caller's weight, sets this Box's size, and the
    // hint row is centred within it.
    Box(modifier = modifier.fillMaxSize(), Alignment.Center){
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Image(painter = painterResource(id = R.drawable.ic_lightbulb_on_outline_grey600_48dp), contentDescription = "",
                modifier = Modifier.size(70.dp))
            Spacer(modifier = modifier.width(5.dp))
            // The hint text comes from the label_redirect_mail resource via ViewUtil, in the same
            // colour as the search prompt above it.
            Text(ViewUtil(context).getString(context,R.string.label_redirect_mail)
                , color = MaterialTheme.colors.onPrimary, fontSize = 18.sp)
        }
    }
}
