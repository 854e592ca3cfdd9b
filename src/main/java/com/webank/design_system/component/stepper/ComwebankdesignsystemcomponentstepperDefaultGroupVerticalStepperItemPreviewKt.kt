/*
 * Registers VerticalStepperItemPreview with the Showkase browser under "Default Group", so that
 * preview can be picked and rendered from the component catalogue.
 */
package com.webank.design_system.component.stepper

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val verticalStepperItemPreviewComponent = ShowkaseBrowserComponent(
    componentKey = "com.webank.design_system.component.stepper_null_DefaultGroup_VerticalStepperItemPreview_0_null",
    group = "Default Group",
    componentName = "VerticalStepperItemPreview",
    componentKDoc = "",
    component = { VerticalStepperItemPreview() },
    isDefaultStyle = false,
)
