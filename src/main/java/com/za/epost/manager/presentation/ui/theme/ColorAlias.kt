/*
 * Capitalised top-level names holding the same colour values as the lowercase theme colours, so
 * code can use either spelling.
 */
package com.za.epost.manager.presentation.ui.theme

val White = white
val Black = black
val White_pale = white_pale
val Gray_light = gray_light
val Gray_text = gray_text
val Green = green
val Green_btn = green_btn
val GreyTextField = greyTextField
val Neutral_black_dark = neutral_black_dark
val Primary_color = primary_color
val Primary_color_dark = primary_color_dark
val Yellow = yellow
