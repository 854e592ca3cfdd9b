/*
 * Registers SamplePreviewSelected as the "Default Style" of "Selection Card" in the "Display"
 * group.
 */
package com.webank.design_system.component.display

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Of the eleven "Selection Card" entries here, only this one sets isDefaultStyle to true. The
 * others are style variants.
 */
val selectionCardDefaultStyleBrowser : ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.webank.design_system.component.display_null_Display_SelectionCard_0_DefaultStyle",
    group = "Display",
    componentName = "Selection Card",
    componentKDoc = "",
    component = { SamplePreviewSelected() },
    styleName = "Default Style",
    isDefaultStyle = true
)
