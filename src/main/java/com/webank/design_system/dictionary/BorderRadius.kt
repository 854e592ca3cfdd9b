/*
 * Fixed corner-radius steps in dp, from square corners at 0 up to 48, kept as named constants.
 */
package com.webank.design_system.dictionary

import androidx.compose.ui.unit.dp

object BorderRadius {
    val radius0 = 0.dp
    val radius4 = 4.dp
    val radius8 = 8.dp
    val radius10 = 10.dp
    val radius12 = 12.dp
    val radius14 = 14.dp
    val radius18 = 18.dp
    val radius24 = 24.dp
    val radius48 = 48.dp
}
