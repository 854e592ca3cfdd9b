/*
 * Registers VerticalStepperKeyPreview with the Showkase browser under "Default Group", so that
 * preview can be picked and rendered from the component catalogue.
 */
package com.webank.design_system.component.stepper

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val verticalStepperKeyPreviewComponent = ShowkaseBrowserComponent(
    componentKey = "com.webank.design_system.component.stepper_null_DefaultGroup_VerticalStepperKeyPreview_0_null",
    group = "Default Group",
    componentName = "VerticalStepperKeyPreview",
    componentKDoc = "",
    component = { VerticalStepperKeyPreview() },
    isDefaultStyle = false,
)
