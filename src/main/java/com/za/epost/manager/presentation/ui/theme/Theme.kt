/*
 * Defines the font families and two Material color palettes. MPOfficerTheme picks one palette by
 * dark mode and wraps content in MaterialTheme, using Typography from Type.kt and Shapes from
 * Shape.kt.
 */
package com.za.epost.manager.presentation.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.za.epost.manager.R

/**
 * Each family has only one regular Font resource, so other weights or styles have no file of their
 * own.
 */
val MyanUni =  FontFamily(
    Font(R.font.myan_uni_regular),
)
val Poppins =  FontFamily(
    Font(R.font.poppins_regular),
)

val Digital = FontFamily(
    Font(R.font.digital),
)

private val DarkColorPalette = darkColors(
  primary = Purple200,
  primaryVariant = Purple700,
  secondary = Teal200,
  background = neutral_black_light,
  surface = neutral_black_dark,
  onPrimary = white,
  onSecondary = black
)

private val LightColorPalette = lightColors(
  primary = Purple500,
  primaryVariant = Purple700,
  secondary = Teal200,
  background = neutral_light,
  surface = white,
  onPrimary = black,
  onSecondary = white
)

/**
 * darkTheme defaults to the system setting, read during composition, so callers can pass true or
 * false to force either palette.
 */
@Composable
fun MPOfficerTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable() () -> Unit
) {
    val colors = if (darkTheme) {
        DarkColorPalette
    } else {
        LightColorPalette
    }

    MaterialTheme(
        colors = colors,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}
