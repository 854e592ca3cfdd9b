/*
 * Groups dark and light shadow lists by direction and depth, and maps UI roles onto them through
 * getters. Every role getter reads a light list, so the dark lists are reached only by name.
 */
package com.webank.design_system.foundation

import androidx.compose.ui.graphics.Color
import com.webank.design_system.utils.Shadow

data class BFBShadow(
    val darkShadowDown1: List<Shadow>,
    val darkShadowDown2: List<Shadow>,
    val darkShadowDown3: List<Shadow>,
    val darkShadowDown4: List<Shadow>,
    val darkShadowUp1: List<Shadow>,
    val darkShadowUp2: List<Shadow>,
    val darkShadowUp3: List<Shadow>,
    val darkShadowUp4: List<Shadow>,

    val lightShadowDown1: List<Shadow>,
    val lightShadowDown2: List<Shadow>,
    val lightShadowDown3: List<Shadow>,
    val lightShadowDown4: List<Shadow>,
    val lightShadowUp1: List<Shadow>,
    val lightShadowUp2: List<Shadow>,
    val lightShadowUp3: List<Shadow>,
    val lightShadowUp4: List<Shadow>
) {
    val bottomBar: List<Shadow> get() = lightShadowUp2
    val floating: List<Shadow> get() = lightShadowUp2
    val medium: List<Shadow> get() = lightShadowDown3
    /**
     * Takes the color of the first shadow in lightShadowDown1, so an empty list throws
     * NoSuchElementException; header and shadow1 share this color.
     */
    val shadowColor: Color get() = lightShadowDown1.first().color
    val header: Color get() = shadowColor
    val shadow1: Color get() = shadowColor
}
