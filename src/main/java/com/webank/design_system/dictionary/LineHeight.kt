/*
 * Fixed sp line-height tokens, named by their value; Typography reads all eight when building its
 * styles.
 */
package com.webank.design_system.dictionary

import androidx.compose.ui.unit.sp

object LineHeight {
    val lineHeight44 = 44.sp
    val lineHeight30 = 30.sp
    val lineHeight28 = 28.sp
    val lineHeight21 = 21.sp
    val lineHeight19 = 19.sp
    val lineHeight18 = 18.sp
    val lineHeight16 = 16.sp
    val lineHeight12 = 12.sp
}
