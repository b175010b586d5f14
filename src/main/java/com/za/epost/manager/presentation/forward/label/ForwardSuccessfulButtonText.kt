/*
 * Draws the confirm button's label in green, getting its text from ViewUtil.getString with the
 * Context held in a shared reference.
 */
package com.za.epost.manager.presentation.forward.label

import android.content.Context

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.za.epost.manager.common.ViewUtil
import com.za.epost.manager.presentation.ui.theme.green_btn

import kotlin.jvm.internal.Ref

/**
 * The Context sits in a Ref.ObjectRef, so Content uses whatever Context the reference holds when
 * it composes, not the one present at construction.
 */
internal class ForwardSuccessfulButtonText(context: Ref.ObjectRef<Context>) {
  private final val context: Ref.ObjectRef<Context>

  init {
    this.context = context
  }

  @Composable
  public fun RowScope.Content() {
    Text(text = ViewUtil(context.element).getString(context.element, "အိုကေ"), color = green_btn)
  }
}
