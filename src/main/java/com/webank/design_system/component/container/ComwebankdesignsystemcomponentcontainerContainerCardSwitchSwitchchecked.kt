package com.webank.design_system.component.container

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Showkase browser component for Container CardSwitch
 * Switch checked
 */
public val cardSwitchCheckedComponent: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
       styleName = "Switch checked",
       group = "Container",
       componentKey = "com.webank.design_system.component.container_null_Container_CardSwitch_0_Switchchecked",
       componentName = "CardSwitch",
       componentKDoc = "",
       isDefaultStyle = false,
       component = { SwitchCardCheckedTextPreview() }
    )
