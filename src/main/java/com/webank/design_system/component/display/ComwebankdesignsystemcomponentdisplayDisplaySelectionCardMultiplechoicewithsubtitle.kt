/*
 * Registers SampleCheckboxWithSubtitlePreviewSelected as the "Multiple choice with subtitle" style
 * of the "Selection Card" component.
 */
package com.webank.design_system.component.display

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key suffix Multiplechoicewithsubtitle is the style name with its spaces removed. The entry
 * is not the default style.
 */
val selectionCardMultipleChoiceWithSubtitleBrowser : ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.webank.design_system.component.display_null_Display_SelectionCard_0_Multiplechoicewithsubtitle",
    group = "Display",
    componentName = "Selection Card",
    componentKDoc = "",
    component = { SampleCheckboxWithSubtitlePreviewSelected() },
    styleName = "Multiple choice with subtitle",
    isDefaultStyle = false
)
