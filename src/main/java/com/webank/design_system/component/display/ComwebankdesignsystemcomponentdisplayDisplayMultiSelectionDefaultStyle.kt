/*
 * Registers MultiSelectionPreviewList as the default style of MultiSelection in the "Display"
 * group of the Showkase browser.
 */
package com.webank.design_system.component.display

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * This is the only MultiSelection entry here, and isDefaultStyle is true.
 */
val multiSelectionDefaultStyleBrowser : ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.webank.design_system.component.display_null_Display_MultiSelection_0_DefaultStyle",
    group = "Display",
    componentName = "MultiSelection",
    componentKDoc = "",
    component = { MultiSelectionPreviewList() },
    styleName = "Default Style",
    isDefaultStyle = true
)
