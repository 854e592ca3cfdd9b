/*
 * Registers the "Icon right" GhostButton variant in the Showkase component browser, under the
 * Button group.
 */
package com.webank.design_system.component.button

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Shares componentName GhostButton with two other entries and differs by style name and key
 * suffix; opening it runs GhostButtonWithRightIconPreview.
 */
public val com_webank_design_system_component_button_null_Button_GhostButton_0_Iconright:
    ShowkaseBrowserComponent = ShowkaseBrowserComponent(
      componentKey = "com.webank.design_system.component.button_null_Button_GhostButton_0_Iconright",
      styleName = "Icon right",
      group = "Button",
      componentName = "GhostButton",
      componentKDoc = "",
      isDefaultStyle = false,
      component = { GhostButtonWithRightIconPreview() }
    )
