/*
 * Exposes the checked Switch preview with a leading icon and subtitle to the Showkase browser as a
 * Selection Switch style.
 */
package com.webank.design_system.component.selection

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key keeps the style's plus signs, while the property name uses double underscores in their
 * place.
 */
val ShowkaseBrowserComponentcom_webank_design_system_component_selection_null_Selection_Switch_0_Switchon__Icon__Text__subtitle__disabled:
    ShowkaseBrowserComponent =
	ShowkaseBrowserComponent("com.webank.design_system.component.selection_null_Selection_Switch_0_Switchon+Icon+Text+subtitle+disabled",
      "Selection",
      "Switch",
      "",
      { PreviewCheckedWithLeadingIconWithSubtitle() },
      "Switch on + Icon + Text + subtitle + disabled",
      false)
