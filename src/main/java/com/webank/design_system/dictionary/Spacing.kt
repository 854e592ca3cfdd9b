/*
 * Fixed spacing steps in dp for layouts, read as Spacing.spacingN.
 */
package com.webank.design_system.dictionary

import androidx.compose.ui.unit.dp

/**
 * Spacing steps in dp, from spacing1 (2.dp) to spacing23 (96.dp).
 */
object Spacing {
    /**
     * The step is 2.dp up to spacing10 (20.dp), 4.dp up to spacing19 (56.dp), 8.dp up to spacing22
     * (80.dp), and 16.dp for the last one. A name gives the rank, not the size: spacing8 is 16.dp.
     */
    val spacing1 = 2.dp
    val spacing2 = 4.dp
    val spacing3 = 6.dp
    val spacing4 = 8.dp
    val spacing5 = 10.dp
    val spacing6 = 12.dp
    val spacing7 = 14.dp
    val spacing8 = 16.dp
    val spacing9 = 18.dp
    val spacing10 = 20.dp
    val spacing11 = 24.dp
    val spacing12 = 28.dp
    val spacing13 = 32.dp
    val spacing14 = 36.dp
    val spacing15 = 40.dp
    val spacing16 = 44.dp
    val spacing17 = 48.dp
    val spacing18 = 52.dp
    val spacing19 = 56.dp
    val spacing20 = 64.dp
    val spacing21 = 72.dp
    val spacing22 = 80.dp
    val spacing23 = 96.dp
}
