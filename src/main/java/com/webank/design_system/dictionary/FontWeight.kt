/*
 * Aliases for Compose font weights, written fully qualified because this object's own name hides
 * androidx FontWeight; Normal, Medium, SemiBold and Bold are 400, 500, 600 and 700.
 */
package com.webank.design_system.dictionary

object FontWeight {
    val fontWeightBold = androidx.compose.ui.text.font.FontWeight.Bold
    val fontWeightMedium = androidx.compose.ui.text.font.FontWeight.Medium
    val fontWeightRegular = androidx.compose.ui.text.font.FontWeight.Normal
    val fontWeightSemiBold = androidx.compose.ui.text.font.FontWeight.SemiBold
}
