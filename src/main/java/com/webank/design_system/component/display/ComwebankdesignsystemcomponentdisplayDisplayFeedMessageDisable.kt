/*
 * Registers FeedMessageDisabledPreview as the "Disable" style of the FeedMessage component in the
 * "Display" group.
 */
package com.webank.design_system.component.display

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * This shares the component name with the default FeedMessage entry. Its key and styleName both
 * end in Disable.
 */
val feedMessageDisableBrowser : ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.webank.design_system.component.display_null_Display_FeedMessage_0_Disable",
    group = "Display",
    componentName = "FeedMessage",
    componentKDoc = "",
    component = { FeedMessageDisabledPreview() },
    styleName = "Disable",
    isDefaultStyle = false
)
