/*
 * Registers one of three GhostButton entries in the Showkase component browser, listed under the
 * Button group.
 */
package com.webank.design_system.component.button

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Of the three GhostButton entries, only this one is flagged as the default style; opening it runs
 * GhostButtonWithLeftIconPreview.
 */
public val com_webank_design_system_component_button_null_Button_GhostButton_0_DefaultStyle:
    ShowkaseBrowserComponent = ShowkaseBrowserComponent(
      componentKey = "com.webank.design_system.component.button_null_Button_GhostButton_0_DefaultStyle",
      styleName = "Default Style",
      group = "Button",
      componentName = "GhostButton",
      componentKDoc = "",
      isDefaultStyle = true,
      component = { GhostButtonWithLeftIconPreview() }
    )
