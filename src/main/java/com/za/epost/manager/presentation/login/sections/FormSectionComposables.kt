/*
 * Keeps two Font Awesome icons, an envelope and a key, as stored composable lambdas tinted with
 * primary_color, ready for any () -> Unit slot.
 */
package com.za.epost.manager.presentation.login.sections

import androidx.compose.runtime.Composable
import com.ralvitix.fontawesomecomposelib.FaIcon
import com.ralvitix.fontawesomecomposelib.FaIcons
import com.za.epost.manager.presentation.ui.theme.primary_color

// Reusable form composables
internal val envelopeIcon: @Composable () -> Unit = {
    FaIcon(faIcon = FaIcons.EnvelopeRegular, tint = primary_color)
}

internal val keyIcon: @Composable () -> Unit = {
    FaIcon(faIcon = FaIcons.Key, tint = primary_color)
}
