/*
 * Registers VerticalProgressBarSegmentPreview with the Showkase browser under "Default Group", so
 * the preview can be picked and rendered from the component catalogue.
 */
package com.webank.design_system.component.stepper

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val verticalProgressBarSegmentPreviewComponent = ShowkaseBrowserComponent(
    componentKey = "com.webank.design_system.component.stepper_null_DefaultGroup_VerticalProgressBarSegmentPreview_0_null",
    group = "Default Group",
    componentName = "VerticalProgressBarSegmentPreview",
    componentKDoc = "",
    component = { VerticalProgressBarSegmentPreview() },
    isDefaultStyle = false,
)
