/*
 * Registers the "No icon" GhostButton variant in the Showkase component browser, under the Button
 * group.
 */
package com.webank.design_system.component.button

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Shares componentName GhostButton with two other entries and differs by style name and key
 * suffix; not a default style; opening it runs GhostButtonWithoutIconPreview.
 */
public val com_webank_design_system_component_button_null_Button_GhostButton_0_Noicon:
    ShowkaseBrowserComponent = ShowkaseBrowserComponent(
      componentKey = "com.webank.design_system.component.button_null_Button_GhostButton_0_Noicon",
      styleName = "No icon",
      group = "Button",
      componentName = "GhostButton",
      componentKDoc = "",
      isDefaultStyle = false,
      component = { GhostButtonWithoutIconPreview() }
    )
