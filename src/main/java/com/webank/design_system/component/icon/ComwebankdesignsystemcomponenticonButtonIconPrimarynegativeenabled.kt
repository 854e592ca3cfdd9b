/*
 * Describes the "Primary negative enabled" Icon style for the Showkase browser, rendering
 * primaryNegativeEnabledLambda in group Button.
 */
package com.webank.design_system.component.icon

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The componentKey differs from the other Icon keys only by its style suffix, keeping each style
 * entry distinct.
 */
val primaryNegativeEnabledComponent: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.webank.design_system.component.icon_null_Button_Icon_0_Primarynegativeenabled",
    component = primaryNegativeEnabledLambda, group = "Button", componentName = "Icon", componentKDoc = "",
    styleName = "Primary negative " +
        "enabled", isDefaultStyle = false
)
