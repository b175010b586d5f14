/*
 * Declares the app's color constants as Compose Color values written as 0xAARRGGBB. Every one has
 * alpha FF, so each is fully opaque. Theme.kt builds its dark and light Material palettes from a
 * few of these.
 */
package com.za.epost.manager.presentation.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Purple200 is the dark palette's primary color, and Purple500 is the light palette's.
 */
val Purple200 = Color(0xFFBB86FC)
val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
val Teal200 = Color(0xFF03DAC5)
/**
 * Teal200 and teal are separate constants, not tints derived from each other.
 */
val teal = Color(0xFF018786)
val white = Color(0xFFFFFFFF)
val black = Color(0xFF000000)
/**
 * light_grey and white_pale hold the same value, 0xFFE6E6E6, but they are separate vals, so
 * editing one leaves the other unchanged.
 */
val light_grey = Color(0xFFE6E6E6)
val light_blue = Color(0xFF2196F3)
val light_orange = Color(0xFFFD7D54)
val light_green = Color(0xFF4CAF50)
val light_yellow = Color(0xFFEEE491)
val white_pale = Color(0xFFE6E6E6)
val neutral_light = Color(0xFFF8F8F8)
val dark_grey = Color(0xFF36454F)
val neutral_black_light = Color(0xFF303030)
val neutral_black_dark = Color(0xFF212121)
val greyTextField = Color(0xFFF2F2F2)
val green = Color(0xFF2C7604)
val yellow = Color(0xFFFFF200)
val text_yellow = Color(0xFFF6DD0B)
val text_red = Color(0xFFF20808)
val primary_color = Color(0xFFB41127)
val primary_color_dark = Color(0xFFA3051B)
val error_background = Color(0xFFFFF5F6)
val green_btn = Color(0xFF47B703)
val gray_btn = Color(0xFF757575)
val gray_text = Color(0xFFE0E0E0)
val gray_light = Color(0xFFDCDCDC)
val neutral_background = Color(0xFFE5E5E5)
val blue_topbar = Color(0xFF1424BA)
val onepayColor = Color(0xFF0053AC)
val softBlue = Color(0xFF6495ED)
