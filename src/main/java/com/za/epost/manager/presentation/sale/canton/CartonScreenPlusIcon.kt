/*
 * Stores a composable lambda, rather than a function, that draws the Font Awesome plus glyph
 * tinted with the theme's white.
 */
package com.za.epost.manager.presentation.sale.canton

import androidx.compose.runtime.Composable

import com.ralvitix.fontawesomecomposelib.FaIcon
import com.ralvitix.fontawesomecomposelib.FaIcons
import com.za.epost.manager.presentation.ui.theme.white

private val CartonScreenPlusIcon = @Composable {
        FaIcon(
            faIcon = FaIcons.Plus,
            tint = white,
        )
    }
