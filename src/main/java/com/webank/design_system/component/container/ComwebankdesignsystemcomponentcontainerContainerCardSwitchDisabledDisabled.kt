package com.webank.design_system.component.container

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Showkase browser component for Container CardSwitch Disabled
 * Disabled
 */
public val cardSwitchDisabledComponent: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
       styleName = "Disabled",
       group = "Container",
       componentKey = "com.webank.design_system.component.container_null_Container_CardSwitchDisabled_0_Disabled",
       componentName = "CardSwitch Disabled",
       componentKDoc = "",
       isDefaultStyle = false,
       component = { SwitchCardDisabledPreview() }
    )
