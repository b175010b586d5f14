/*
 * Builds the bottom of the EMO creation form: a total-fee line, a calculate button and a submit
 * button, all read from one CreateEmoViewModel. The calculate button shows only once both branch
 * and town are initialized. The submit button shows only after validation has passed. Each button
 * clears focus and re-runs validate() before it calls calculateEmoFee() or createEmo().
 */
package com.za.epost.manager.presentation.emo.create.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.za.epost.manager.common.TextUtils
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.emo.create.CreateEmoViewModel
import com.za.epost.manager.presentation.global.ColorButton
import com.za.epost.manager.presentation.ui.theme.black
import com.za.epost.manager.presentation.ui.theme.green
import com.za.epost.manager.presentation.ui.theme.white

/**
 * hiltViewModel() returns the instance scoped to the current ViewModelStoreOwner, so sections
 * under the same owner share this state.
 */
@Composable
fun EmoButtonSection(
    model: CreateEmoViewModel = hiltViewModel()
) {
    val view = LocalView.current
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The total is truncated by toInt() before the zero check, so a value of 0.7 also shows
        // "-". Any other value goes through TextUtils.toMMNumber, is appended to the label, and is
        // passed to ViewUtil.getString.
        Text(
            text = if(model.totalAmount.value.toInt() == 0)
                "-"
            else ViewUtil(context).getString(context, "စုစုပေါင်းကျသင့်ငွေ - " + TextUtils.toMMNumber(model.totalAmount.value.toInt())),
            color = green,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(12.dp))
        // Both flags must be true, or no fee can be calculated.
        if(model.branchInitialized.value && model.townInitialized.value) {
            ColorButton(
                title = "တွက်ချက်မည်",
                contentColor = black,
                color = Color.Transparent,
                border = black
            ) {
                view.clearFocus()
                model.validate()
                // The fee is computed only when validate() has set validated to true.
                if(model.validated.value) {
                    model.calculateEmoFee()
                }
            }
        }
        Spacer(Modifier.height(12.dp))
        // This button appears only after a validation has succeeded, for example after a passing
        // calculate click.
        if(model.validated.value) {
            ColorButton(
                title = "ထည့်သွင်းမည်",
                contentColor = white,
                color = green
            ) {
                view.clearFocus()
                // The form is validated again because the inputs may have changed since the last
                // check.
                model.validate()
                if(model.validated.value) {
                    model.createEmo()
                }
            }
        }
    }
}
