/*
 * Registers SingleSelectionStaticListPreview as the "Single Selection Static List" style of the
 * "Selection Card" component.
 */
package com.webank.design_system.component.display

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key suffix is the styleName with its spaces removed. The entry is not the default style.
 */
val selectionCardSingleSelectionStaticListBrowser : ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.webank.design_system.component.display_null_Display_SelectionCard_0_SingleSelectionStaticList",
    group = "Display",
    componentName = "Selection Card",
    componentKDoc = "",
    component = { SingleSelectionStaticListPreview() },
    styleName = "Single Selection Static List",
    isDefaultStyle = false
)
