package com.za.epost.manager.presentation.label_accept.detail.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.label_accept.detail.LabelDetailViewModel
import com.za.epost.manager.presentation.ui.theme.primary_color
import com.za.epost.manager.presentation.ui.theme.white
import com.za.epost.manager.presentation.ui.theme.gray_btn

// Alert dialog asking the user to confirm marking a label as dead mail.
@Composable
fun DeadMailComfirmationDialog(
    show: MutableState<Boolean>,
    viewModel: LabelDetailViewModel,
    id: String
) {
    val context = LocalContext.current
    // Remembered with show as the key, so the same dismiss lambda is reused across recompositions.
    // A new one is built only when a different MutableState is passed in.
    val onDismiss = remember(show) {
        return@remember { show.value = false }
    }

    // onDismissRequest fires on back press or a tap outside the dialog. It only hides the dialog,
    // so in those cases nothing is marked.
    AlertDialog(
        onDismissRequest = onDismiss, title = {
            Text(text = ViewUtil(context).getString(context, "Dead Mail \u1015\u103c\u102f\u101c\u102f\u1015\u103a\u101b\u1014\u103a"))
        }, text = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Every label goes through ViewUtil.getString with the raw text as its key. A new
                // ViewUtil is built on each recomposition.
                Text(
                    text = ViewUtil(context).getString(context, "\u1024\u1021\u1011\u102f\u1015\u103a\u1021\u102c\u1038 dead mail \u1015\u103c\u102f\u101c\u102f\u1015\u103a\u101b\u1014\u103a\u101e\u1031\u1001\u103b\u102c\u1015\u102b\u101e\u101c\u102c\u1038   "),
                    color = gray_btn
                )
                // This keeps the question and the note from touching inside the centered column.
                Spacer(modifier = Modifier.height(8.dp))
                // This note uses primary_color at 13sp to set it apart from the gray question
                // above.
                Text(
                    text = ViewUtil(context).getString(context, "( \u1015\u103c\u1014\u103a\u101c\u100a\u103a\u1015\u103c\u1004\u103a\u1006\u1004\u103a\u104d\u1019\u101b\u101e\u1031\u102c\u101c\u102f\u1015\u103a\u1006\u1031\u102c\u1004\u103a\u1001\u103b\u1000\u103a  )"),
                    color = primary_color,
                    fontSize = 13.sp
                )
            }
        }, confirmButton = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // This is the only path that calls markDead. It runs before show is cleared, so
                // the request goes out even though the dialog leaves composition right after.
                Button(
                    onClick = {
                        viewModel.markDead(id)
                        show.value = false
                    },
                    modifier = Modifier
                        .weight(0.5f)
                        .height(40.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = primary_color, contentColor = white)
                ) {
                    Text(
                        text = ViewUtil(context).getString(context, "ပြန်လာသောမိတ္တူ"),
                        color = white,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
                // The two buttons each take weight 0.5f. They split whatever width is left after
                // this 8dp gap equally.
                Spacer(modifier = Modifier.width(8.dp))
                // Keyed on the same state holder as onDismiss, so this lambda is rebuilt only if a
                // different show state is passed in. The button then closes the dialog without
                // calling the view model.
                val dismiss = remember(show) {
                    return@remember { show.value = false }
                }
                Button(
                    onClick = dismiss,
                    modifier = Modifier
                        .weight(0.5f)
                        .height(40.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = primary_color, contentColor = white)
                ) {
                    Text(
                        text = ViewUtil(context).getString(context, "ဖောက်ပြန်ထားသည့်စာ"),
                        color = white,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }

        }
    )
}
