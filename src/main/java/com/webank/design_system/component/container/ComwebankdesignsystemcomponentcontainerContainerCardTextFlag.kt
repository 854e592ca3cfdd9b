package com.webank.design_system.component.container

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Showkase browser component for Container CardText
 * Flag
 */
public val cardTextFlagComponent: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
       styleName = "Flag",
       group = "Container",
       componentKey = "com.webank.design_system.component.container_null_Container_CardText_0_Flag",
       componentName = "CardText",
       componentKDoc = "",
       isDefaultStyle = false,
       component = { CardTextWithFlagPreview() }
    )
