/*
 * Registers ProgressSegmentPreview as one Showkase browser entry under "Default Group", with an
 * empty description.
 */
package com.webank.design_system.component.display

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The lambda defers calling ProgressSegmentPreview until the browser invokes it.
 */
public val progressSegmentPreviewComponent: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "com.webank.design_system.component.display_null_DefaultGroup_ProgressSegmentPreview_0_null",
    "Default Group",
    "ProgressSegmentPreview",
    "",
    { ProgressSegmentPreview() },
    null,
    false
)
