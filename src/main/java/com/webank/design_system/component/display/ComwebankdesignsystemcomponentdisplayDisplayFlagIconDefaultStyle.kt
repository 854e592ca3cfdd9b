/*
 * Registers SamplePreviewWithIconAndFlag as the default style of the FlagIcon component in the
 * "Display" group of the Showkase browser.
 */
package com.webank.design_system.component.display

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * This is the only FlagIcon entry here, and it is marked as the default style.
 */
val flagIconDefaultStyleBrowser : ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.webank.design_system.component.display_null_Display_FlagIcon_0_DefaultStyle",
    group = "Display",
    componentName = "FlagIcon",
    componentKDoc = "",
    component = { SamplePreviewWithIconAndFlag() },
    styleName = "Default Style",
    isDefaultStyle = true
)
