/*
 * Registers SelectionContentPreview as the default style of the "Selection Content" component in
 * the "Display" group.
 */
package com.webank.design_system.component.display

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The componentName has a space, while the key uses SelectionContent. This is the only entry for
 * this component.
 */
val selectionContentDefaultStyleBrowser : ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.webank.design_system.component.display_null_Display_SelectionContent_0_DefaultStyle",
    group = "Display",
    componentName = "Selection Content",
    componentKDoc = "",
    component = { SelectionContentPreview() },
    styleName = "Default Style",
    isDefaultStyle = true
)
