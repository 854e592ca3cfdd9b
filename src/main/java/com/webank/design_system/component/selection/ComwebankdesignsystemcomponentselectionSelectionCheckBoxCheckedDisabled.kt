/*
 * Registers the checked-but-disabled CheckBox preview with the Showkase browser under Selection
 * and CheckBox, as a non-default style named Checked Disabled.
 */
package com.webank.design_system.component.selection

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val CheckBoxCheckedDisabledComponent: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "com.webank.design_system.component.selection_null_Selection_CheckBox_0_CheckedDisabled", "Selection", "CheckBox", "", { CheckBoxCheckedDisabledTextPreview() }, "Checked Disabled", false
    )
