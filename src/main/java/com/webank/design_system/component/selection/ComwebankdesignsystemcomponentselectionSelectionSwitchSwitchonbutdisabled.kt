/*
 * Exposes the checked, disabled text Switch preview to the Showkase browser as the Switch on but
 * disabled style.
 */
package com.webank.design_system.component.selection

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The empty string leaves this entry without KDoc text.
 */
val ShowkaseBrowserComponentcom_webank_design_system_component_selection_null_Selection_Switch_0_Switchonbutdisabled:
    ShowkaseBrowserComponent =
	ShowkaseBrowserComponent("com.webank.design_system.component.selection_null_Selection_Switch_0_Switchonbutdisabled",
      "Selection",
      "Switch",
      "",
      { PreviewCheckedDisabledText() },
      "Switch on but disabled",
      false)
