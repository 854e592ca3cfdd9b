/*
 * Registers TextDataListPreview a third time under "Default Group", keyed with index 3.
 */
package com.webank.design_system.component.display

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The name and lambda match the entries keyed 1 and 2; only the key differs.
 */
public val textDataListPreview3Component: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "com.webank.design_system.component.display_null_DefaultGroup_TextDataListPreview_3_null",
    "Default Group",
    "TextDataListPreview",
    "",
    { TextDataListPreview() },
    null,
    false
)
