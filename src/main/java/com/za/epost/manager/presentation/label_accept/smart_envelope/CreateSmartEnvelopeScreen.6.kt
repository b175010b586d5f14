package com.za.epost.manager.presentation.label_accept.smart_envelope

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.za.epost.manager.R
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.primary_color
import java.io.File

// Confirmation dialog shown before accepting the smart envelope.
@Composable
fun AcceptSmartDialog(
  show: MutableState<Boolean>,
  viewModel: CreateSmartEnvelopeViewModel
) {
  // Each label below is resolved through ViewUtil with this context on every recomposition, so all
  // three texts follow the same string lookup path.
  val context = LocalContext.current
  // The results of these two calls are not used.
  ViewUtil(context).getString(
    context,
    R.string.select_office
  )
  File(viewModel.imageUri.value.path)

  // Every way out of the dialog sets show to false, so the caller hides it after any choice.
  AlertDialog(
    onDismissRequest = {
      show.value = false
    },
    buttons = {
      Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
      ) {
        // Cancel only hides the dialog and leaves the view model untouched.
        TextButton(
          onClick = {
            show.value = false
          },
        ) {
          Text(text = ViewUtil(context).getString(context, R.string.cancel))
        }
        // The dialog is hidden before acceptSmartEnvelope runs, so a second tap cannot trigger a
        // second accept.
        TextButton(
          onClick = {
            show.value = false
            viewModel.acceptSmartEnvelope()
          },
        ) {
          Text(text = ViewUtil(context).getString(context, R.string.confirm))
        }
      }
    },
    title = {
      Text(
        text = ViewUtil(context).getString(context, "အတည်ပြုမှာသေချာပါသလား?"),
        color = primary_color
      )
    },
  )
}
