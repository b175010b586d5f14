package com.za.epost.manager.presentation.label_accept.return_label

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import com.za.epost.manager.presentation.ui.theme.White

// Warning dialog for the return-label customer screen.
@Composable
fun ShowWarnDialog(
    text: String,
    show: Boolean,
    navController: NavController,
    onDialogDismiss: () -> Unit
) {
    // The context and navController are not used by this dialog; only text and the dismiss
    // callback reach the content.
    val context = LocalContext.current
    // Visibility is driven entirely by the caller's flag, so the caller must reset show to false
    // in onDialogDismiss or the dialog stays up.
    if (show) {
        // Back press and outside taps route through the same callback as the content's own dismiss
        // action.
        Dialog(onDismissRequest = { onDialogDismiss() }) {
            // The top padding is double the bottom, leaving extra room above the content.
            BoxWithConstraints(
                modifier = Modifier
                    .background(
                        White,
                        shape = RoundedCornerShape(10.dp),
                    )
                    .fillMaxWidth()
                    .padding(
                        top = 40.dp,
                        start = 20.dp,
                        end = 20.dp,
                        bottom = 20.dp
                    )
            ) {
                Column {
                    WarnDialogContent(
                        text = text,
                        onDialogDismiss = {
                            onDialogDismiss()
                        }
                    )
                }
            }
        }
    }

}
