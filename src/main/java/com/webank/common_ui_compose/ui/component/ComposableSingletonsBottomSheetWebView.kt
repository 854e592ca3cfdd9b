/*
 * Holds one composable lambda that draws the close icon with a localized content description, so
 * accessibility services can announce it instead of skipping it.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R

internal object `ComposableSingletons$BottomSheetWebViewKt` {
  @JvmField
  val `lambda-1`: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_close),
        stringResource(R.string.id_verification_terms_privacy_screen_sheet_info_close_contentDescription))
  }
}
