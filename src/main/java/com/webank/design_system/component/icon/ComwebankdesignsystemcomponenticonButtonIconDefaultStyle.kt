/*
 * Registers the Icon's "Default Style" entry for the Showkase browser under group Button,
 * rendering defaultStyleLambda.
 */
package com.webank.design_system.component.icon

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * isDefaultStyle is true here but false in the other Icon entries in this package.
 */
val defaultStyleComponent: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.webank.design_system.component.icon_null_Button_Icon_0_DefaultStyle",
    component = defaultStyleLambda, group = "Button", componentName = "Icon", componentKDoc = "", styleName =
    "Default Style", isDefaultStyle = true
)
