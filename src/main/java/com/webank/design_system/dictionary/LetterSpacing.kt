/*
 * Tracking values in em, so spacing scales with the font size: 0.1.em on 16.sp text is 1.6 sp.
 */
package com.webank.design_system.dictionary

import androidx.compose.ui.unit.em

object LetterSpacing {

    val letterSpacing0Point1 = 0.1.em
    val letterSpacing0Point15 = 0.15.em
    val letterSpacing0Point2 = 0.2.em
    val letterSpacing0Point25 = 0.25.em
    val letterSpacing0Point3 = 0.3.em
    val letterSpacing0Point4 = 0.4.em
}
