/*
 * Holds one composable lambda drawing a close icon tinted paletteColor11; its clickable modifier
 * has an empty handler, so taps show click feedback but run no action.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.bforbank.android.R
import com.webank.common_ui_compose.theme.paletteColor11

internal object `ComposableSingletons$IconCardButtonKt` {
  @JvmField
  val `lambda-1`: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_close),
        null, Modifier.clickable {
        }, paletteColor11)
  }
}
