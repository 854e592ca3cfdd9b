/*
 * Registers TextDataListPreview with the Showkase browser under the Display group's Text Data list
 * entry, as the style that the trailing true flags as default.
 */
package com.webank.design_system.component.display

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

public val textDatalistDefaultStyleBrowserComponent: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
  "com.webank.design_system.component.display_null_Display_TextDatalist_0_DefaultStyle",
  "Display",
  "Text Data list",
  "",
  @Composable { TextDataListPreview() },
  "Default Style",
  true,
)
