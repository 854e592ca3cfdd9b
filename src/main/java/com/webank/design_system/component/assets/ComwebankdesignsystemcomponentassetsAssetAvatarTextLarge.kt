/*
 * Registers InitialsAvatarLargePreview as the "Large" style of the Avatar Text component in
 * Showkase's Asset group.
 */
package com.webank.design_system.component.assets

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Passes false for the default flag, as the Small style does, so neither of these two Avatar Text
 * styles is the default.
 */
@JvmField
public val avatarTextLargeComponent: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
  "com.webank.design_system.component.assets_null_Asset_AvatarText_0_Large",
  "Asset",
  "Avatar Text",
  "",
  @Composable {
    InitialsAvatarLargePreview()
  },
  "Large",
  false
)
