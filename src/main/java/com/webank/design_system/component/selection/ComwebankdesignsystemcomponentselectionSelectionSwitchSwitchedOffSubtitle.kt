/*
 * Exposes the unchecked text-with-subtitle Switch preview to the Showkase browser under the
 * Selection group and the Switch component.
 */
package com.webank.design_system.component.selection

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The first string is the entry's key, built from the package, group, component and style name.
 */
val ShowkaseBrowserComponentcom_webank_design_system_component_selection_null_Selection_Switch_0_SwitchedOffSubtitle:
    ShowkaseBrowserComponent =
	ShowkaseBrowserComponent("com.webank.design_system.component.selection_null_Selection_Switch_0_SwitchedOffSubtitle",
      "Selection",
      "Switch",
      "",
      { PreviewUncheckedTextWithSubtitle() },
      "Switched Off Subtitle",
      false)
