package com.webank.design_system.component.container

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Showkase browser component for Container CardSwitch
 * Default Style
 */
public val cardSwitchDefaultStyleComponent: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
       styleName = "Default Style",
       group = "Container",
       componentKey = "com.webank.design_system.component.container_null_Container_CardSwitch_0_DefaultStyle",
       componentName = "CardSwitch",
       componentKDoc = "",
       isDefaultStyle = true,
       component = { SwitchCardWithSubtitlePreview() }
    )
