/*
 * Exposes the checked text-with-subtitle Switch preview to the Showkase browser as a Selection
 * Switch style.
 */
package com.webank.design_system.component.selection

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The final false marks this style as non-default among the Switch entries.
 */
val ShowkaseBrowserComponentcom_webank_design_system_component_selection_null_Selection_Switch_0_Switchonwithsubtitle:
    ShowkaseBrowserComponent =
	ShowkaseBrowserComponent("com.webank.design_system.component.selection_null_Selection_Switch_0_Switchonwithsubtitle",
      "Selection",
      "Switch",
      "",
      { PreviewCheckedTextWithSubtitle() },
      "Switch on with subtitle",
      false)
