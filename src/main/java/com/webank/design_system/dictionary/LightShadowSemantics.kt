/*
 * Defines eight fixed two-layer shadow stacks for light surfaces, each a list of two Shadow values
 * in the same ARGB color with alpha 0x0F, all with ShadowType.OUTER. In the outer family, the
 * second integer of the first layer doubles from XS to L (4, 8, 16, 32), and the second layer
 * always uses smaller numbers than the first.
 */
package com.webank.design_system.dictionary

import androidx.compose.ui.graphics.Color
import com.webank.design_system.utils.Shadow
import com.webank.design_system.utils.ShadowType

object LightShadowSemantics {
    val outerShadowsXS = listOf(
        Shadow(Color(0x0F000000), 2, 4, ShadowType.OUTER),
        Shadow(Color(0x0F000000), 0, 2, ShadowType.OUTER)
    )
    val outerShadowsS = listOf(
        Shadow(Color(0x0F000000), 4, 8, ShadowType.OUTER),
        Shadow(Color(0x0F000000), 2, 4, ShadowType.OUTER)
    )
    val outerShadowsM = listOf(
        Shadow(Color(0x0F000000), 6, 16, ShadowType.OUTER),
        Shadow(Color(0x0F000000), 2, 8, ShadowType.OUTER)
    )
    val outerShadowsL = listOf(
        Shadow(Color(0x0F000000), 12, 32, ShadowType.OUTER),
        Shadow(Color(0x0F000000), 6, 16, ShadowType.OUTER)
    )
    /**
     * The upward sets repeat the outer sets with the first integer negated (for S, 4 and 2 become
     * -4 and -2) and the second integer unchanged. They still pass ShadowType.OUTER.
     */
    val upwardShadowsXS = listOf(
        Shadow(Color(0x0F000000), -2, 4, ShadowType.OUTER),
        Shadow(Color(0x0F000000), 0, 2, ShadowType.OUTER)
    )
    val upwardShadowsS = listOf(
        Shadow(Color(0x0F000000), -4, 8, ShadowType.OUTER),
        Shadow(Color(0x0F000000), -2, 4, ShadowType.OUTER)
    )
    val upwardShadowsM = listOf(
        Shadow(Color(0x0F000000), -6, 16, ShadowType.OUTER),
        Shadow(Color(0x0F000000), -2, 8, ShadowType.OUTER)
    )
    val upwardShadowsL = listOf(
        Shadow(Color(0x0F000000), -12, 32, ShadowType.OUTER),
        Shadow(Color(0x0F000000), -6, 16, ShadowType.OUTER)
    )
}
