/*
 * Registers the FloatingActionBar preview in the Showkase component browser, listed under the
 * Button group.
 */
package com.webank.design_system.component.button

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Flagged as the default style and named "Default Style"; the key string joins the package, group,
 * component and style names, and opening the entry runs FloatingActionBarPreview.
 */
public val com_webank_design_system_component_button_null_Button_FloatingActionBar_0_DefaultStyle:
    ShowkaseBrowserComponent = ShowkaseBrowserComponent(
      componentKey = "com.webank.design_system.component.button_null_Button_FloatingActionBar_0_DefaultStyle",
      styleName = "Default Style",
      group = "Button",
      componentName = "FloatingActionBar",
      componentKDoc = "",
      isDefaultStyle = true,
      component = { FloatingActionBarPreview() }
    )
