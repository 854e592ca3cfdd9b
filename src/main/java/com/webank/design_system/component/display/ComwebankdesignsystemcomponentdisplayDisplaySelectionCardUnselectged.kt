/*
 * Registers SamplePreviewUnselected as the "Unselectged" style of the "Selection Card" component
 * in the "Display" group.
 */
package com.webank.design_system.component.display

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key ends in Unselectged, the same as the styleName. The entry is not the default style.
 */
val selectionCardUnselectedBrowser : ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.webank.design_system.component.display_null_Display_SelectionCard_0_Unselectged",
    group = "Display",
    componentName = "Selection Card",
    componentKDoc = "",
    component = { SamplePreviewUnselected() },
    styleName = "Unselectged",
    isDefaultStyle = false
)
