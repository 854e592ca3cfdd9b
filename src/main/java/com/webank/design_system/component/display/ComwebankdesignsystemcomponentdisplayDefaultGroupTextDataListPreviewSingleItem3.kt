/*
 * Declares one Showkase browser entry that shows the TextDataListPreviewSingleItem composable
 * under "Default Group", with no style name.
 */
package com.webank.design_system.component.display

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The index 3 in the key is the only thing that tells this entry apart from the index-2 entry,
 * which has the same name and composable.
 */
val textDataListPreviewSingleItem3Browser : ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.webank.design_system.component.display_null_DefaultGroup_TextDataListPreviewSingleItem_3_null",
    group = "Default Group",
    componentName = "TextDataListPreviewSingleItem",
    componentKDoc = "",
    component = { TextDataListPreviewSingleItem() },
    isDefaultStyle = false
)
