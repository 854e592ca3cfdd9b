/*
 * Registers TextDataListVerticalContentPreview as the Vertical Content style of the Display / Text
 * Data list entry; false leaves the default flag to the Default Style registration.
 */
package com.webank.design_system.component.display

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

public val textDatalistVerticalContentBrowserComponent: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
  "com.webank.design_system.component.display_null_Display_TextDatalist_0_VerticalContent",
  "Display",
  "Text Data list",
  "",
  @Composable { TextDataListVerticalContentPreview() },
  "Vertical Content",
  false,
)
