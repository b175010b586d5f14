/*
 * Composable label called as a RowScope extension, showing the ViewUtil lookup of a fixed
 * localized key.
 */
package com.za.epost.manager.presentation.label_accept.detail.sections

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.za.epost.manager.common.ViewUtil

internal class CheckLockerSecondButtonText(private val context: Context) {
    @Composable
    operator fun RowScope.invoke() {
        // No colour is given here, unlike the OK and CANCEL labels, so Text uses its default.
        Text(
            text = ViewUtil(context).getString(context, "ပစ္စည်းထုပ်ပြီးပါပြီ")
        )
    }
}
