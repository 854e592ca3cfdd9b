/*
 * Registers InitialsAvatarSmallPreview as the "Small" style of Avatar Text in the Showkase
 * browser.
 */
package com.webank.design_system.component.assets

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

@JvmField
public val avatarTextSmallComponent: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
  "com.webank.design_system.component.assets_null_Asset_AvatarText_0_Small",
  "Asset",
  "Avatar Text",
  "",
  @Composable {
    // The preview runs only when the browser composes this entry, not when the field is created.
    InitialsAvatarSmallPreview()
  },
  "Small",
  false
)
