/*
 * Shows a modal dialog with a fixed example photo and a centered caption. Tapping the photo opens
 * ZoomableActivity with an intent extra naming the example image. The caller owns the `show`
 * state; both dismissal paths set it to false. The private margin and text-style values at the end
 * supply the dialog's spacing and caption style.
 */
package com.za.epost.manager.presentation.label_accept.smart_envelope

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.za.epost.manager.R

// Dialog showing an example photo; dismissing it or pressing the button closes it.
@Composable
fun ExamplePhotoDialog(show: MutableState<Boolean>) {
    // Captured here so the OK button's label can be read as a plain string resource.
    val context = LocalContext.current
    // The dialog never hides itself; it only writes false into the caller's `show` state.
    AlertDialog(
        onDismissRequest = { show.value = false },
        confirmButton = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Resets the same flag as `onDismissRequest`, so OK and an outside tap or back
                // press behave alike.
                TextButton(onClick = { show.value = false }) {
                    Text(text = context.getString(android.R.string.ok))
                }
            }
        },
        modifier = Modifier.height(380.dp),
        title = {
            val imageContext = LocalContext.current
            Column(modifier = Modifier.fillMaxWidth()) {
                // Padding comes after `height(340.dp)`, so the 8dp top and bottom margins fall
                // inside that height and leave 324dp for the image. `wrapContentWidth` centres it
                // across the full width.
                Image(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(340.dp)
                        .padding(0.dp, marginSmall)
                        .wrapContentWidth()
                        .clickable {
                            imageContext.startActivity(
                                Intent(imageContext, ZoomableActivity::class.java).apply {
                                    // The receiving activity must read the same "select_image" key
                                    // to know which image to show.
                                    putExtra("select_image", "image_example")
                                }
                            )
                        },
                    painter = painterResource(id = R.drawable.example_photo),
                    contentDescription = stringResource(R.string.example_image)
                )

                Divider()

                // Copying the shared style adds centre alignment only for this caption and leaves
                // `textStyleItemSubTitle` unchanged.
                Text(
                    modifier = Modifier
                        .padding(0.dp, marginMedium)
                        .fillMaxWidth(),
                    text = stringResource(R.string.click_to_zoom_image_details),
                    style = textStyleItemSubTitle.copy(
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    )
}

/**
 * File-private values shared by the dialog's padding and caption.
 */
private val marginSmall = 8.dp
private val marginMedium = 16.dp
private val textStyleItemSubTitle = TextStyle(fontSize = 14.sp, color = Color.Gray)
