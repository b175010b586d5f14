/*
 * Renders the login screen and reacts to the view model's login state. The form callback clears
 * focus and checks connectivity before asking the view model to log in, and it shows a toast
 * instead when offline. Loading and error dialogs follow the state, and the error dialog's dismiss
 * clears the error. A successful response is then routed by the user's role slug: other roles
 * navigate to "app_start_screen", while "postman" and "mail-collector" raise a local flag that
 * shows the notAllowed dialog.
 */
package com.za.epost.manager.presentation.login

import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.za.epost.manager.R
import com.za.epost.manager.common.DialogUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.common.hasConnection
import com.za.epost.manager.presentation.login.composable.CleanBox
import com.za.epost.manager.presentation.login.sections.FooterSection
import com.za.epost.manager.presentation.login.sections.FormSection
import com.za.epost.manager.presentation.login.sections.ImageSection
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white
import com.za.epost.manager.presentation.ui.theme.white_pale

@Composable
fun LoginScreen(
    mainNavController: NavController,
    viewModel: LoginViewModel = hiltViewModel(),
) {
    // Read once per composition, so each branch below works on the same snapshot of the login
    // state.
    val loginState = viewModel.state.value
    val view = LocalView.current
    val context = LocalContext.current
    // Kept with remember so the flag survives recomposition; it is the only link between the
    // response check below and the notAllowed dialog.
    var showDialog = remember {
        mutableStateOf(false)
    }
    CleanBox(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ImageSection()
            Spacer(Modifier.height(20.dp))
            // The lambda gets the form's login value; clearing focus first hides the keyboard
            // before a dialog or toast appears.
            FormSection(viewModel) { login ->
                view.clearFocus()
                // When offline, no login request is made and loginState stays unchanged.
                if (context.hasConnection()) {
                    viewModel.loginAccount(login, context)
                } else {
                    Toast.makeText(
                        context,
                        context.resources.getString(R.string.no_internet),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        // Aligned to BottomCenter inside CleanBox, so the footer overlays the bottom of the column
        // instead of following it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(white_pale)
                .align(Alignment.BottomCenter)
        ) {
            FooterSection()
        }
        // The dismiss callback is empty, so only loginState.isLoading decides whether this dialog
        // shows.
        DialogUtils.LoadingDialogV2(showDialog = loginState.isLoading, onDialogDismiss = {})
        // OK and dismissing outside both clear the error.
        DialogUtils.ErrorDialogV2(appError = loginState.appError, authExpired = { }, onDialogDismiss = {
            viewModel.removeError()
        })

        // Nothing happens until a response exists; a response with a null user or role fails both
        // comparisons and navigates.
        loginState.response?.let {
            // Postmen and mail collectors may not use this app
            if (it.user?.role?.slug != "postman" && it.user?.role?.slug != "mail-collector"){
                // The Unit key runs the navigation once while this branch stays composed, not on
                // every recomposition.
                LaunchedEffect(Unit) {
                    // The top back-stack entry is popped first so that back from the start screen
                    // does not return here.
                    mainNavController.popBackStack()
                    mainNavController.navigate("app_start_screen")
                }
            }else{
                // Set during composition each time this branch runs with a blocked role.
                showDialog.value = true
            }
        }
    }
    if (showDialog.value){
        // Composed outside CleanBox, as a sibling of the whole login layout.
        notAllowed(showDialog, viewModel)
    }
}

/**
 * Shows a not-allowed message with an icon and an OK button. OK calls viewModel.clear() and hides
 * the dialog; a dismiss request only hides it.
 */
@Composable
fun notAllowed(show: MutableState<Boolean>, viewModel: LoginViewModel) {
    val context = LocalContext.current
    AlertDialog(onDismissRequest = { show.value = false },
        dismissButton = {
            Row(
                verticalAlignment = Alignment.Top
            ) {
                Icon(painterResource(R.drawable.app_error), "", tint = primary_color)

                Spacer(Modifier.width(30.dp))
                // The message is looked up through ViewUtil with the literal text as its key, in
                // the same way as the "OK" label below.
                Text(
                    text = ViewUtil(context).getString(context, "\u1024 \u1021\u1015\u103a\u1015\u101c\u102e\u1000\u1031\u1038\u101b\u103e\u1004\u103a\u1038\u1021\u102c\u1038 \u1021\u101e\u102f\u1036\u1038\u1015\u103c\u102f\u1001\u103d\u1004\u1037\u103a \u1019\u101b\u103e\u102d\u1015\u102b"),
                    color = primary_color,
                    fontSize = 16.sp
                )
            }
        },
        title = { },
        confirmButton = {

            Row(
                modifier = Modifier
                    .padding(start = 12.dp, end = 12.dp, bottom = 20.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                Spacer(Modifier.width(20.dp))

                TextButton(
                    onClick = {
                        viewModel.clear()
                        show.value = false
                        Log.d("LoginScreen", "notAllowed: ${show.value}")
                    },
                    modifier = Modifier.background(
                        color = primary_color,
                        shape = RoundedCornerShape(10.dp)
                    )
                ) {
                    Text(text = ViewUtil(context).getString(context, "OK"), color = white,
                        fontSize = 16.sp)
                }
            }
        })
}
