/*
 * Exposes a checked, disabled text Switch preview to the Showkase browser under the Selection
 * group and the Switch component.
 */
package com.webank.design_system.component.selection

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Renders through the same preview function as the Switch on but disabled entry, so only the key
 * and the style name differ.
 */
val ShowkaseBrowserComponentcom_webank_design_system_component_selection_null_Selection_Switch_0_Switchonwith_Textbutdisabled:
    ShowkaseBrowserComponent =
	ShowkaseBrowserComponent("com.webank.design_system.component.selection_null_Selection_Switch_0_SwitchonwithTextbutdisabled",
      "Selection",
      "Switch",
      "",
      { PreviewCheckedDisabledText() },
      "Switch on with Text but disabled",
      false)
