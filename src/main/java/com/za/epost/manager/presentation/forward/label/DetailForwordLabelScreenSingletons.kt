/*
 * Provides one shared composable that draws a BranchVO as its name in 14sp text, for use as a
 * branch list item.
 */
package com.za.epost.manager.presentation.forward.label

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import com.za.epost.manager.presentation.label_accept.smart_envelope.BranchVO

internal object DetailForwordLabelScreenSingletons {
  internal val `lambda-1`: @Composable (BranchVO) -> Unit = @Composable { it: BranchVO -> 
    Text(text = it.name, fontSize = 14.sp)
  }
}
