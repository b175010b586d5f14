/*
 * Draws the login form's email and password fields, a show-password checkbox and a submit button.
 * The view model owns the input: each keystroke goes to onEmailEntry or onPasswordEntry, and the
 * fields show emailState and passwordState as the view model writes them back. The button first
 * calls viewModel.validate(). Only when validated is true does it build a LoginModel from the
 * entered text, the stored coordinates and, in locker mode, the Android ID, and hand it to
 * onLogin.
 */
package com.za.epost.manager.presentation.login.sections

import android.provider.Settings
import android.util.Log
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.za.epost.manager.R
import com.za.epost.manager.SharePreferenceHelper
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.domain.models.request.login.LoginModel
import com.za.epost.manager.presentation.login.LoginViewModel
import com.za.epost.manager.presentation.ui.theme.black
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.text_yellow
import kotlin.math.pow

/**
 * The opt-in is needed because LocalSoftwareKeyboardController, used below, is marked with
 * ExperimentalComposeUiApi.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun FormSection(
    viewModel: LoginViewModel,
    onLogin: (LoginModel) -> Unit
) {

    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }

    // Reading through by delegation subscribes this composable to both states, so any text or
    // error update from the view model triggers recomposition.
    val emailState by viewModel.emailState
    val passwordState by viewModel.passwordState

    // This is local UI state held with remember, so it survives recomposition but resets when the
    // composable leaves the composition.
    var passwordVisible by remember { mutableStateOf(false) }

    val context = LocalContext.current
    // This value is not remembered, so the preferences are read again on every recomposition; it
    // decides whether device_id carries the Android ID.
    val islocker = SharePreferenceHelper(context = context).getLocker()
    val android_id =  Settings.Secure.getString(
        context.contentResolver,
        Settings.Secure.ANDROID_ID
    )

    // The controller can be null, for example when no text input service is available, hence the
    // safe call when hiding the keyboard.
    val keyboardController = LocalSoftwareKeyboardController.current

    var xValue by remember { mutableStateOf("") }
    var powerValue by remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current
    // The remember is keyed on keyboardController, so the lambda is rebuilt only when the
    // controller instance changes. It hides the soft keyboard at the end whether or not the parse
    // succeeds.
    val calculatePower = remember(keyboardController) {
        {
            try {
                val x = xValue.toFloat()
                val power = 15
                val result = x.toDouble().pow(power.toDouble()).toFloat()
                powerValue = result.toString()
            } catch(e: NumberFormatException) {
                powerValue = ""
            }
            keyboardController?.hide()
        }
    }

    // This is a controlled field: typing does not change the shown value directly; it only changes
    // once the view model updates emailState.text.
    TextField(
        value =  ViewUtil(context).getString(context,emailState.text),
        onValueChange = {
            viewModel.onEmailEntry(it)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        placeholder = { Text(text = ViewUtil(context).getString(context,R.string.login_email)) },
        leadingIcon = {
            Icon(
                imageVector = Icons.Filled.Email,
                contentDescription = null
            )
        },
        trailingIcon = {
            if (emailState.error.isNotEmpty()) {
                // The warning icon appears only while the view model reports a non-empty error,
                // and it takes the theme's error colour.
                Icon(
                    imageVector = Icons.Filled.Warning,
                    contentDescription = "error",
                    tint = MaterialTheme.colors.error
                )
            }
        },
        isError = false,
        visualTransformation = VisualTransformation.None,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.None,
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(
            onNext = {
                if(emailState.text.isNotEmpty()) {
                    // Next moves focus on to the password field only when some email text exists;
                    // with an empty email the focus stays put.
                    focusManager.moveFocus(FocusDirection.Next)
                }
            }
        ),
        singleLine = false,
        shape = RoundedCornerShape(10.dp),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            focusedIndicatorColor = text_yellow,
            unfocusedIndicatorColor = Color.Black,
        )
    )
    // The error string is resolved through ViewUtil in the same way as the labels and shown in
    // primary_color beneath the field.
    if (emailState.error.isNotEmpty()) {
        val emailErrorMessage = ViewUtil(context).getString(context,emailState.error)
        Text(
            text = emailErrorMessage,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            color = primary_color,
            fontSize = 12.sp
        )
    }
    Spacer(
        modifier = Modifier.height(8.dp)
    )

    // This mirrors the email field, except that masking follows passwordVisible and the Done key
    // runs calculatePower, which closes the keyboard.
    TextField(
        value =  ViewUtil(context).getString(context,passwordState.text),
        onValueChange = {
            viewModel.onPasswordEntry(it)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        placeholder = { Text(text = ViewUtil(context).getString(context,R.string.login_password)) },
        leadingIcon = {
            Icon(
                imageVector = Icons.Filled.Lock,
                contentDescription = null
            )
        },
        trailingIcon = {
            if (passwordState.error.isNotEmpty()) {
                Icon(
                    imageVector = Icons.Filled.Warning,
                    contentDescription = "error",
                    tint = MaterialTheme.colors.error
                )
            }
        },
        isError = false,
        visualTransformation = if (passwordVisible)
            VisualTransformation.None
        else
            PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.None,
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = { calculatePower() }
        ),
        singleLine = false,
        shape = RoundedCornerShape(10.dp),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            focusedIndicatorColor = text_yellow,
            unfocusedIndicatorColor = Color.Black,
        )
    )
    // The password error line shows under the same rule as the email one: it appears only while
    // passwordState.error is non-empty.
    if (passwordState.error.isNotEmpty()) {
        val passwordErrorMessage = ViewUtil(context).getString(context,passwordState.error)
        Text(
            text = passwordErrorMessage,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            color = primary_color,
            fontSize = 12.sp
        )
    }

    Spacer(modifier = Modifier.height(12.dp))

    Row(
        verticalAlignment = Alignment.CenterVertically
    ){
        // Toggling this recomposes the password field, switching it between
        // PasswordVisualTransformation and plain text.
        Checkbox(
            checked = passwordVisible,
            onCheckedChange = { passwordVisible = it },
            colors = CheckboxDefaults.colors(
                checkedColor = text_yellow
            )
        )

        Spacer(
            modifier = Modifier
                .width(4.dp)
        )

        Text(
            text = ViewUtil(context).getString(context,R.string.login_show_password),
            color = black.copy(alpha = 0.5F)
        )
    }

    Spacer(modifier = Modifier.height(24.dp))

    // validate() runs before validated is read, so the check depends on the value that validate
    // leaves in validated.
    Button(
        onClick = {
            calculatePower()
            viewModel.validate()
            if (viewModel.validated.value) {
                // When islocker is false, device_id is sent as an empty string rather than being
                // left out.
                val loginModel = LoginModel(
                    email = emailState.text,
                    password = passwordState.text,
                    latitude = SharePreferenceHelper(context).getLat().toDouble(),
                    longitude = SharePreferenceHelper(context).getLng().toDouble(),
                    device_id = if(islocker) android_id else ""
                )
                // The log line only records that a login was requested and holds no credentials.
                Log.d("LoginScreen", "FormSection: login requested")
                // Submitting is left to the caller; this composable only builds and passes on the
                // model.
                onLogin(loginModel)
            }
        },
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = text_yellow,
            contentColor = black
        ),
        contentPadding = PaddingValues(16.dp)
    ) {
        Text(
            text = ViewUtil(context).getString(context,R.string.login_enter)
        )
    }
    // The trailing spacer keeps 12dp below the button inside whatever layout hosts this section.
    Spacer(modifier = Modifier.height(12.dp))
}
