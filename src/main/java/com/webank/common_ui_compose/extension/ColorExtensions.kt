package com.webank.common_ui_compose.extension

import androidx.compose.runtime.Composable
import com.webank.design_system.foundation.BFBTheme

@Composable
fun getPalette() =
    arrayListOf(
        BFBTheme.colors.paletteColor1.value,
        BFBTheme.colors.paletteColor2.value,
        BFBTheme.colors.paletteColor3.value,
        BFBTheme.colors.paletteColor4.value,
        BFBTheme.colors.paletteColor5.value,
    )

@Composable
fun String.colorFromHash(): ULong {
    val numbers = this.map { Character.getNumericValue(it) }
    // An empty string sums to 0. Example: "123" sums to 6; 6 mod 5 is 1, selecting
    // paletteColor2.
    val sum = numbers.fold(0) { acc, number -> acc + number }
    // floor modulo: non-digit characters count as -1, so the sum may be negative
    val hue = sum.mod(getPalette().size)
    return getPalette()[hue]
}
