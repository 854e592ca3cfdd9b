/*
 * Registers PrefixPreviewSelected as the "Phone Card" style of the "Selection Card" component in
 * the "Display" group.
 */
package com.webank.design_system.component.display

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key ends in PhoneCard and the styleName is "Phone Card". The entry is not the default style.
 */
val selectionCardPhoneCardBrowser : ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.webank.design_system.component.display_null_Display_SelectionCard_0_PhoneCard",
    group = "Display",
    componentName = "Selection Card",
    componentKDoc = "",
    component = { PrefixPreviewSelected() },
    styleName = "Phone Card",
    isDefaultStyle = false
)
