/*
 * Compose dialogs for a loading state and an error state, both driven only by the parameters the
 * caller passes in. LoadingDialogV2 shows a looping Lottie animation from LoadingLottie while
 * showDialog is true. ErrorDialogV2 shows while appError is non-null, and its OK button reports an
 * unauthorized code through authExpired before dismissing. The caller owns this state and must
 * clear it in onDialogDismiss, or the dialog stays on screen.
 */
package com.za.epost.manager.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.za.epost.manager.R

object DialogUtils {
    @Composable
    fun LoadingDialogV2(showDialog: Boolean, onDialogDismiss: () -> Unit) {
        val context = LocalContext.current
        // Hiding the dialog requires the caller to set showDialog to false.
        if (showDialog) {
            // Back presses and outside taps do not close this dialog, so loading cannot be
            // cancelled by the user.
            Dialog(
                onDismissRequest = { onDialogDismiss() },
                properties =
                    DialogProperties(
                        dismissOnBackPress = false,
                        dismissOnClickOutside = false,
                    ),
            ) { LoadingLottie() }
        }
    }

    @Composable
    fun ErrorDialogV2(appError: AppError?, authExpired: () -> Unit, onDialogDismiss: () -> Unit) {
        val context = LocalContext.current

        if (appError != null) {
            // Dismissing by back press or outside tap calls only onDialogDismiss, so authExpired
            // never runs on that path, even for a 401 code.
            Dialog(
                onDismissRequest = { onDialogDismiss() },
                properties =
                    DialogProperties(
                        dismissOnBackPress = true,
                        dismissOnClickOutside = true,
                    ),
            ) {
                Card {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(text = appError.message)
                        Button(
                            onClick = {
                                // An unauthorized error also ends the session
                                if (appError.code.startsWith("401")) {
                                    // A code of "401" or "401xx" takes this branch and "403" does
                                    // not; authExpired runs before onDialogDismiss.
                                    authExpired()
                                }
                                onDialogDismiss()
                            },
                        ) {
                            Text(text = context.getString(android.R.string.ok))
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun LoadingLottie() {
        // composition.value stays null until the raw resource has loaded, and nothing is drawn
        // until then.
        val composition =
            rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading))
        // Progress restarts forever while the dialog remains in composition.
        val progress by animateLottieCompositionAsState(
            composition.value,
            iterations = LottieConstants.IterateForever,
        )
        Box(
            modifier = Modifier.width(140.dp).height(140.dp),
        ) {
            LottieAnimation(composition = composition.value, progress = progress)
        }
    }
}
