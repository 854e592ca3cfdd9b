/*
 * Eight two-layer Shadow lists for the dark theme, every layer using the 6% navy of
 * ColorPalette.darkShadow. Lists 1 to 4 grow in both integers, and lists 5 to 8 repeat them with
 * the first integer of each layer negated, so list 5 is list 1 with 2 turned into -2.
 */
package com.webank.design_system.dictionary

import androidx.compose.ui.graphics.Color
import com.webank.design_system.utils.Shadow

object DarkShadowSemantics {

    val darkShadowList1 = listOf(
        Shadow(Color(0x0F151631), 2, 4),
        Shadow(Color(0x0F151631), 0, 2)
    )

    val darkShadowList2 = listOf(
        Shadow(Color(0x0F151631), 4, 8),
        Shadow(Color(0x0F151631), 2, 4)
    )

    val darkShadowList3 = listOf(
        Shadow(Color(0x0F151631), 6, 16),
        Shadow(Color(0x0F151631), 2, 8)
    )

    val darkShadowList4 = listOf(
        Shadow(Color(0x0F151631), 12, 32),
        Shadow(Color(0x0F151631), 6, 16)
    )

    val darkShadowList5 = listOf(
        Shadow(Color(0x0F151631), -2, 4),
        Shadow(Color(0x0F151631), 0, 2)
    )

    val darkShadowList6 = listOf(
        Shadow(Color(0x0F151631), -4, 8),
        Shadow(Color(0x0F151631), -2, 4)
    )

    val darkShadowList7 = listOf(
        Shadow(Color(0x0F151631), -6, 16),
        Shadow(Color(0x0F151631), -2, 8)
    )

    val darkShadowList8 = listOf(
        Shadow(Color(0x0F151631), -12, 32),
        Shadow(Color(0x0F151631), -6, 16)
    )
}
