/*
 * Registers SampleWithSubtitlePreviewUnselected as the "Unselectged with Subtitle" style of the
 * "Selection Card" component.
 */
package com.webank.design_system.component.display

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key suffix UnselectgedwithSubtitle is the styleName with its spaces removed. The entry is
 * not the default style.
 */
val selectionCardUnselectedWithSubtitleBrowser : ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.webank.design_system.component.display_null_Display_SelectionCard_0_UnselectgedwithSubtitle",
    group = "Display",
    componentName = "Selection Card",
    componentKDoc = "",
    component = { SampleWithSubtitlePreviewUnselected() },
    styleName = "Unselectged with Subtitle",
    isDefaultStyle = false
)
