/*
 * Composable white button label for use inside a Row, whose text is the shown literal passed
 * through ViewUtil(context).getString, with a new ViewUtil built on every recomposition.
 */
package com.za.epost.manager.presentation.label_accept.return_label

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.white

@Composable
fun RowScope.SecondButtonText(context: Context){
    Text(
        text = ViewUtil(context = context).getString(context, "သိမ်းမည်"),
        style = TextStyle(color = white)
    )
}
