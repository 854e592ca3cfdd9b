/*
 * Holds a single paragraph spacing token of zero sp.
 */
package com.webank.design_system.dictionary

import androidx.compose.ui.unit.sp

object ParagraphSpacing {
    val paragraphSpacing0 = 0.sp
}
