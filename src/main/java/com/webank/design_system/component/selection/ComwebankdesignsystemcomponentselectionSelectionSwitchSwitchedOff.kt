/*
 * Exposes the unchecked text Switch preview to the Showkase browser as one styled entry of the
 * Selection group's Switch component.
 */
package com.webank.design_system.component.selection

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Empty KDoc string; the final false keeps this style from being the default one.
 */
val ShowkaseBrowserComponentcom_webank_design_system_component_selection_null_Selection_Switch_0_SwitchedOff: ShowkaseBrowserComponent =
	ShowkaseBrowserComponent("com.webank.design_system.component.selection_null_Selection_Switch_0_SwitchedOff",
      "Selection",
      "Switch",
      "",
      { PreviewUncheckedText() },
      "Switched Off",
      false)
