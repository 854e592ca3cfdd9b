/*
 * Registers SingleSelectionPhonePreviewList as the "Single Selection Scrollable Phone List" style
 * of the "Selection Card" component.
 */
package com.webank.design_system.component.display

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key suffix SingleSelectionScrollablePhoneList is the styleName with its spaces removed. The
 * entry is not the default style.
 */
val selectionCardSingleSelectionScrollablePhoneListBrowser : ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.webank.design_system.component.display_null_Display_SelectionCard_0_SingleSelectionScrollablePhoneList",
    group = "Display",
    componentName = "Selection Card",
    componentKDoc = "",
    component = { SingleSelectionPhonePreviewList() },
    styleName = "Single Selection  Scrollable Phone List",
    isDefaultStyle = false
)
