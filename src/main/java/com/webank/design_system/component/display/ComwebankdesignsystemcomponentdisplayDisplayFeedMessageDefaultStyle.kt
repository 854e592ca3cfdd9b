/*
 * Registers FeedMessagePreview as the "Default Style" of FeedMessage in the "Display" group of the
 * Showkase browser.
 */
package com.webank.design_system.component.display

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Of the two FeedMessage entries, only this one sets isDefaultStyle to true. The "Disable" entry
 * is the other style.
 */
val feedMessageDefaultStyleBrowser : ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.webank.design_system.component.display_null_Display_FeedMessage_0_DefaultStyle",
    group = "Display",
    componentName = "FeedMessage",
    componentKDoc = "",
    component = { FeedMessagePreview() },
    styleName = "Default Style",
    isDefaultStyle = true
)
