package com.webank.design_system.component.container

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Showkase browser component for Container CardAccount
 * With Icon
 */
public val cardAccountWithIconComponent: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
       styleName = "With Icon",
       group = "Container",
       componentKey = "com.webank.design_system.component.container_null_Container_CardAccount_0_WithIcon",
       componentName = "CardAccount",
       componentKDoc = "",
       isDefaultStyle = false,
       component = { CardAccountWithLeadingIconPreview() }
    )
