package com.webank.design_system.component.container

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Showkase browser component for Container CardSwitch
 * No subtitle
 */
public val cardSwitchNoSubtitleComponent: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
       styleName = "No subtitle",
       group = "Container",
       componentKey = "com.webank.design_system.component.container_null_Container_CardSwitch_0_Nosubtitle",
       componentName = "CardSwitch",
       componentKDoc = "",
       isDefaultStyle = false,
       component = { SwitchCardPreview() }
    )
