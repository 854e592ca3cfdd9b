/*
 * Describes the "Primary negative focused" Icon style for Showkase, rendering
 * primaryNegativeFocusedLambda in group Button, not as default.
 */
package com.webank.design_system.component.icon

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Group and componentName match the other Icon entries, so this appears as one more style of Icon.
 */
val primaryNegativeFocusedComponent: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.webank.design_system.component.icon_null_Button_Icon_0_Primarynegativefocused",
    component = primaryNegativeFocusedLambda,
    group = "Button",
    componentName = "Icon",
    componentKDoc = "",
    styleName = "Primary negative focused",
    isDefaultStyle = false
)
