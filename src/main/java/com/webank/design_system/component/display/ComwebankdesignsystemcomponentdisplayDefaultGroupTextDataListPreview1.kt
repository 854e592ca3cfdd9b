/*
 * Registers TextDataListPreview as a Showkase browser entry under "Default Group", keyed with
 * index 1.
 */
package com.webank.design_system.component.display

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Index 1 in the key keeps this entry apart from indexes 2 and 3.
 */
public val textDataListPreview1Component: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "com.webank.design_system.component.display_null_DefaultGroup_TextDataListPreview_1_null",
    "Default Group",
    "TextDataListPreview",
    "",
    { TextDataListPreview() },
    null,
    false
)
