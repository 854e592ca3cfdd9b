/*
 * Holds one composable lambda drawing the search icon tinted paletteColor11, without a content
 * description, so accessibility services treat it as decorative.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.bforbank.android.R
import com.webank.common_ui_compose.theme.paletteColor11

internal object `ComposableSingletons$SearchViewKt` {
  @JvmField
  val `lambda-1`: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_search), null,
        tint = paletteColor11)
  }
}
