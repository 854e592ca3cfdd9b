/*
 * Registers TextDataListPreview again as a Showkase browser entry under "Default Group", keyed
 * with index 2.
 */
package com.webank.design_system.component.display

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Only the key's index differs from the entries keyed 1 and 3.
 */
public val textDataListPreview2Component: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "com.webank.design_system.component.display_null_DefaultGroup_TextDataListPreview_2_null",
    "Default Group",
    "TextDataListPreview",
    "",
    { TextDataListPreview() },
    null,
    false
)
