/*
 * Registers SingleSelectionStaticPhoneListPreview as the "Single Selection Static Phone List"
 * style of the "Selection Card" component.
 */
package com.webank.design_system.component.display

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key suffix SingleSelectionStaticPhoneList is the styleName with its spaces removed. The
 * entry is not the default style.
 */
val selectionCardSingleSelectionStaticPhoneListBrowser : ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.webank.design_system.component.display_null_Display_SelectionCard_0_SingleSelectionStaticPhoneList",
    group = "Display",
    componentName = "Selection Card",
    componentKDoc = "",
    component = { SingleSelectionStaticPhoneListPreview() },
    styleName = "Single Selection Static Phone List",
    isDefaultStyle = false
)
