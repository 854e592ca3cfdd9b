/*
 * Registers AvatarIconSquarePreview as the "Square" style of Avatar Icon in the Showkase Asset
 * group.
 */
package com.webank.design_system.component.assets

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

@JvmField
public val avatarIconSquareComponent: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
  "com.webank.design_system.component.assets_null_Asset_AvatarIcon_0_Square",
  "Asset",
  "Avatar Icon",
  "",
  @Composable {
    AvatarIconSquarePreview()
  },
  "Square",
  false
)
