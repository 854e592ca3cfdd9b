package com.webank.design_system.component.container

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Showkase browser component for Container BlockAddress
 * Default Style
 */
public val blockAddressDefaultStyleComponent: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
       styleName = "Default Style",
       group = "Container",
       componentKey = "com.webank.design_system.component.container_null_Container_BlockAddress_0_DefaultStyle",
       componentName = "BlockAddress",
       componentKDoc = "",
       isDefaultStyle = true,
       component = { BlockAddressPreview() }
    )
