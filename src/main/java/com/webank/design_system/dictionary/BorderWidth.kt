/*
 * Two stroke widths in dp, 1 and 2, kept as named constants.
 */
package com.webank.design_system.dictionary

import androidx.compose.ui.unit.dp

object BorderWidth {
    val width1 = 1.dp
    val width2 = 2.dp
}
