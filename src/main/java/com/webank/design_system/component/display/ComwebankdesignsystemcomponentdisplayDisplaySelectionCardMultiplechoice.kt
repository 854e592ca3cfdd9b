/*
 * Registers SampleCheckboxPreviewSelected as the "Multiple choice" style of the "Selection Card"
 * component in the Showkase browser.
 */
package com.webank.design_system.component.display

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key ends in Multiplechoice, which is the style name with its space removed. The entry is not
 * the default style.
 */
val selectionCardMultipleChoiceBrowser : ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.webank.design_system.component.display_null_Display_SelectionCard_0_Multiplechoice",
    group = "Display",
    componentName = "Selection Card",
    componentKDoc = "",
    component = { SampleCheckboxPreviewSelected() },
    styleName = "Multiple choice",
    isDefaultStyle = false
)
