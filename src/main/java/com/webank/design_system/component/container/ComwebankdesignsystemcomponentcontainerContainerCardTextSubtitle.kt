package com.webank.design_system.component.container

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Showkase browser component for Container CardText
 * Subtitle
 */
public val cardTextSubtitleComponent: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
       styleName = "Subtitle",
       group = "Container",
       componentKey = "com.webank.design_system.component.container_null_Container_CardText_0_Subtitle",
       componentName = "CardText",
       componentKDoc = "",
       isDefaultStyle = false,
       component = { CardTextWithSubtitlePreview() }
    )
