/*
 * Defines the colour palette as top-level Compose Color values in ARGB hex, plus one alias and an
 * index constant. Most entries are fully opaque, with alpha FF.
 */
package com.webank.common_ui_compose.theme

import androidx.compose.ui.graphics.Color

val paletteColor1 = Color(0xFF262626)
val paletteColor2 = Color(0xFF0033FF)
val paletteColor3 = Color(0xFF5779FF)
val paletteColor4 = Color(0xFFD44141)
val paletteColor5 = Color(0xFF40BD79)
val paletteColor6 = Color(0xFFEFFBEE)
val paletteColor7 = Color(0xFF151630)
val paletteColor8 = Color(0xFF374266)
val paletteColor9 = Color(0xFF657299)
val paletteColor10 = Color(0xFF9FA9CC)
val paletteColor11 = Color(0xFFCAD1E5)
val paletteColor12 = Color(0xFFE1E3F5)
val paletteColor13 = Color(0xFFF5F7FF)
val paletteColor14 = Color(0xFFFFFFFF)
/**
 * This entry and the next have alpha 0x40, about 25% opacity, so whatever lies beneath shows
 * through.
 */
val paletteColor15 = Color(0x40F26161)
val paletteColor16 = Color(0x4066D4EB)
val paletteColor17 = Color(0xFFAEAEB1)
val paletteColor18 = Color(0xFFF2F2F7)
val paletteColor19 = Color(0xFF95E8A7)
val paletteColor20 = Color(0xFFFF2D55)
/**
 * This is an alias, so changing paletteColor11 changes this border colour too.
 */
val borderUnfocusedGrayNew = paletteColor11


val defaultIndex = 0
