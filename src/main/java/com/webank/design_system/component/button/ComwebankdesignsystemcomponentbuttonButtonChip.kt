/*
 * Registers the Chip preview in the Showkase component browser, listed under the Button group as
 * "Chip".
 */
package com.webank.design_system.component.button

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Not flagged as a default style; opening the entry runs AccountDetailButtonPreview, which draws
 * one unselected Chip whose selection callback does nothing.
 */
public val com_webank_design_system_component_button_null_Button_Chip_0_null:
    ShowkaseBrowserComponent = ShowkaseBrowserComponent(
      componentKey = "com.webank.design_system.component.button_null_Button_Chip_0_null",
      group = "Button",
      componentName = "Chip",
      componentKDoc = "",
      isDefaultStyle = false,
      component = { AccountDetailButtonPreview() }
    )
