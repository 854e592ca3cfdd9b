/*
 * Registers SingleSelectionScrollableListPreview as the "Single Selection Scrollable List" style
 * of the "Selection Card" component in the browser.
 */
package com.webank.design_system.component.display

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key suffix is the style name with its spaces removed. The entry is not the default style.
 */
val selectionCardSingleSelectionScrollableListBrowser : ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.webank.design_system.component.display_null_Display_SelectionCard_0_SingleSelectionScrollableList",
    group = "Display",
    componentName = "Selection Card",
    componentKDoc = "",
    component = { SingleSelectionScrollableListPreview() },
    styleName = "Single Selection Scrollable List",
    isDefaultStyle = false
)
