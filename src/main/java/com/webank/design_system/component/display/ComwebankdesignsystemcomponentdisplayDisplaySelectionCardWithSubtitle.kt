/*
 * Registers SampleWithSubtitlePreviewSelected as the "With Subtitle" style of the "Selection Card"
 * component.
 */
package com.webank.design_system.component.display

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key ends in WithSubtitle and the styleName is "With Subtitle". The entry is not the default
 * style.
 */
val selectionCardWithSubtitleBrowser : ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.webank.design_system.component.display_null_Display_SelectionCard_0_WithSubtitle",
    group = "Display",
    componentName = "Selection Card",
    componentKDoc = "",
    component = { SampleWithSubtitlePreviewSelected() },
    styleName = "With Subtitle",
    isDefaultStyle = false
)
