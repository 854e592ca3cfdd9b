/*
 * Registers TextDataListPreviewSingleItem as the Single style of the same Display / Text Data list
 * entry; its key differs only in the style suffix.
 */
package com.webank.design_system.component.display

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

public val textDatalistSingleBrowserComponent: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
  "com.webank.design_system.component.display_null_Display_TextDatalist_0_Single",
  "Display",
  "Text Data list",
  "",
  @Composable { TextDataListPreviewSingleItem() },
  "Single",
  false,
)
