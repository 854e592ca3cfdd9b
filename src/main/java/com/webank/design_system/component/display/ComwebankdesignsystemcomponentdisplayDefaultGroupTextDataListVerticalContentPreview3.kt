/*
 * Declares one Showkase browser entry that shows the TextDataListVerticalContentPreview composable
 * under "Default Group", with no style set.
 */
package com.webank.design_system.component.display

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Entries 1, 2 and 3 share the group, the name and the composable, so only the index in each key,
 * 3 here, makes them different.
 */
val textDataListVerticalContentPreview3Browser : ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.webank.design_system.component.display_null_DefaultGroup_TextDataListVerticalContentPreview_3_null",
    group = "Default Group",
    componentName = "TextDataListVerticalContentPreview",
    componentKDoc = "",
    component = { TextDataListVerticalContentPreview() },
    isDefaultStyle = false
)
