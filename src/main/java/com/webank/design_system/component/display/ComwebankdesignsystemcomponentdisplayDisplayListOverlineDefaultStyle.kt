/*
 * Registers SamplePreview as the default style of the "List Overline" component in the "Display"
 * group.
 */
package com.webank.design_system.component.display

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The componentName contains a space, while the key uses ListOverline with no space.
 */
val listOverlineDefaultStyleBrowser : ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.webank.design_system.component.display_null_Display_ListOverline_0_DefaultStyle",
    group = "Display",
    componentName = "List Overline",
    componentKDoc = "",
    component = { SamplePreview() },
    styleName = "Default Style",
    isDefaultStyle = true
)
