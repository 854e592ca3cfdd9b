/*
 * Two Compose font families built from bundled font resources, each file tagged with a weight from
 * this package's own FontWeight object. Poppins covers 400 to 700; the second family has only 500
 * and 700, so a Regular or SemiBold request on it is resolved by Compose's font matching to one of
 * those two files.
 */
package com.webank.design_system.dictionary

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.bforbank.android.R

object FontFamilies {
    val poppinsFontFamily = FontFamily(
        Font(R.font.poppins_400, weight = FontWeight.fontWeightRegular),
        Font(R.font.poppins_500, weight = FontWeight.fontWeightMedium),
        Font(R.font.poppins_600, weight = FontWeight.fontWeightSemiBold),
        Font(R.font.poppins_700, weight = FontWeight.fontWeightBold)
    )

    val standForFontFamily = FontFamily(
        Font(R.font.standfor_500, weight = FontWeight.fontWeightMedium),
        Font(R.font.standfor_700, weight = FontWeight.fontWeightBold)
    )
}
