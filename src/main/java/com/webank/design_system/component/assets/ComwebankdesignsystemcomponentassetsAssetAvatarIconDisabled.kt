/*
 * Registers AvatarIconSquareDisabledPreview as the "Disabled" style of Avatar Icon in the Showkase
 * browser.
 */
package com.webank.design_system.component.assets

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key differs from the sibling Avatar Icon keys only in its style suffix, so each entry stays
 * distinct.
 */
@JvmField
public val avatarIconDisabledComponent: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
  "com.webank.design_system.component.assets_null_Asset_AvatarIcon_0_Disabled",
  "Asset",
  "Avatar Icon",
  "",
  @Composable {
    AvatarIconSquareDisabledPreview()
  },
  "Disabled",
  false
)
