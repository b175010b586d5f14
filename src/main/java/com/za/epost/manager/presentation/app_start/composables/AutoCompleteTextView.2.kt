package com.za.epost.manager.presentation.app_start.composables

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

/**
 * Close icon for a clear action, labelled "Clear" for accessibility services.
 */
private val lambda1: @Composable () -> Unit = { Icon(imageVector = Icons.Filled.Close, contentDescription = "Clear") }

/**
 * Placeholder that accepts a string and does nothing with it.
 */
private val lambda2: @Composable (String) -> Unit = { _: String -> }
