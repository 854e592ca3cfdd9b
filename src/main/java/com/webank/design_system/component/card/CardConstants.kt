/*
 * Holds the width-to-height ratio that card composables pass to aspectRatio.
 */
package com.webank.design_system.component.card

object CardConstants {
    const val CARD_RATIO = 1.58154f
}
