package com.webank.design_system.component.container

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Showkase browser component for Container ExpandableTextsCard
 * without a style name
 */
public val expandableTextsCardComponent: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
       styleName = null,
       group = "Container",
       componentKey =
         "com.webank.design_system.component.container_null_Container_ExpandableTextsCard_0_null",
       componentName = "ExpandableTextsCard",
       componentKDoc = "",
       isDefaultStyle = false,
       component = { ExpandableTextsCardTest() }
    )
