package com.webank.design_system.component.container

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Showkase browser component for Container CardAccount
 * Default Style
 */
public val cardAccountDefaultStyleComponent: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
       styleName = "Default Style",
       group = "Container",
       componentKey = "com.webank.design_system.component.container_null_Container_CardAccount_0_DefaultStyle",
       componentName = "CardAccount",
       componentKDoc = "",
       isDefaultStyle = true,
       component = { CardAccountPreview() }
    )
