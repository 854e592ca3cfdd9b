/*
 * Holds one composable lambda drawing a chevron-down icon tinted with paletteColor8, with no
 * content description, so accessibility services skip it.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.bforbank.android.R
import com.webank.common_ui_compose.theme.paletteColor8

internal object `ComposableSingletons$ExpandableBoxKt` {
  @JvmField
  val `lambda-1`: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_chevron_down),
        null, tint = paletteColor8)
  }
}
