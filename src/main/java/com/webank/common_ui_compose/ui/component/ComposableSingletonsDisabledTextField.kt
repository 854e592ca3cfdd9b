/*
 * Holds one composable lambda drawing the edit icon in the theme's icon tint; its null description
 * makes accessibility services treat it as decorative.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

internal object `ComposableSingletons$DisabledTextFieldKt` {
  @JvmField
  val `lambda-1`: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_edit), null,
        tint = BFBTheme.colors.iconTint)
  }
}
