package com.webank.design_system.component.container

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Showkase browser component for Container ExpandableCard
 * without a style name
 */
public val expandableCardComponent: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
       styleName = null,
       group = "Container",
       componentKey =
         "com.webank.design_system.component.container_null_Container_ExpandableCard_0_null",
       componentName = "ExpandableCard",
       componentKDoc = "",
       isDefaultStyle = false,
       component = { ExpendableCardTest() }
    )
