package com.webank.design_system.component.container

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Showkase browser component for Container CardText
 * Flag + Subtitle
 */
public val cardTextFlagSubtitleComponent: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
       styleName = "Flag + Subtitle",
       group = "Container",
       componentKey = "com.webank.design_system.component.container_null_Container_CardText_0_Flag+Subtitle",
       componentName = "CardText",
       componentKDoc = "",
       isDefaultStyle = false,
       component = { CardTextWithFlagWithSubtitlePreview() }
    )
