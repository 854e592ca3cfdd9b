/*
 * Type-scale steps in sp, which, unlike dp, also follow the user's system font-size setting;
 * values run from 8 to 38.
 */
package com.webank.design_system.dictionary

import androidx.compose.ui.unit.sp

object FontSize {
    val fontSize8 = 8.sp
    val fontSize11 = 11.sp
    val fontSize12 = 12.sp
    val fontSize13 = 13.sp
    val fontSize15 = 15.sp
    val fontSize16 = 16.sp
    val fontSize18 = 18.sp
    val fontSize22 = 22.sp
    val fontSize24 = 24.sp
    val fontSize32 = 32.sp
    val fontSize38 = 38.sp
}
