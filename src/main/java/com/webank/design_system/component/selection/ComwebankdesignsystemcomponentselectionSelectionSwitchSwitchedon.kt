/*
 * Exposes the checked text Switch preview to the Showkase browser as the Switched on style of
 * Selection's Switch.
 */
package com.webank.design_system.component.selection

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The last argument, false, means this is not the default style.
 */
val ShowkaseBrowserComponentcom_webank_design_system_component_selection_null_Selection_Switch_0_Switchedon: ShowkaseBrowserComponent =
	ShowkaseBrowserComponent("com.webank.design_system.component.selection_null_Selection_Switch_0_Switchedon",
      "Selection",
      "Switch",
      "",
      { PreviewCheckedText() },
      "Switched on",
      false)
