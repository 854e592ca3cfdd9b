/*
 * Registers TextDataListPreviewSingleItem as a Showkase browser entry under "Default Group", keyed
 * with index 1.
 */
package com.webank.design_system.component.display

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The lambda defers calling TextDataListPreviewSingleItem until the browser invokes it, and the
 * description stays empty.
 */
public val textDataListPreviewSingleItem1Component: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
    "com.webank.design_system.component.display_null_DefaultGroup_TextDataListPreviewSingleItem_1_null",
    "Default Group",
    "TextDataListPreviewSingleItem",
    "",
    { TextDataListPreviewSingleItem() },
    null,
    false
)
