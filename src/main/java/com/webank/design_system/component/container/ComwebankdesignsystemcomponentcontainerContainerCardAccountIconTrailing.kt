package com.webank.design_system.component.container

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Showkase browser component for Container CardAccount
 * Icon+Trailing
 */
public val cardAccountIconTrailingComponent: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
       styleName = "Icon+Trailing",
       group = "Container",
       componentKey = "com.webank.design_system.component.container_null_Container_CardAccount_0_Icon+Trailing",
       componentName = "CardAccount",
       componentKDoc = "",
       isDefaultStyle = false,
       component = { CardAccountWithTrailingViewPreview() }
    )
