/*
 * Registers AvatarIconPreview as the Avatar Icon entry in the Showkase browser's Asset group.
 */
package com.webank.design_system.component.assets

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The closing true marks this as the default style; the sibling Avatar Icon styles pass false.
 */
@JvmField
public val avatarIconDefaultStyleComponent: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
  "com.webank.design_system.component.assets_null_Asset_AvatarIcon_0_DefaultStyle",
  "Asset",
  "Avatar Icon",
  "",
  @Composable {
    AvatarIconPreview()
  },
  "Default Style",
  true
)
