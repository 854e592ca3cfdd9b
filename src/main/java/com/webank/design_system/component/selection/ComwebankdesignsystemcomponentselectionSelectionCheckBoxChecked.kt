/*
 * Registers the checked CheckBox preview with the Showkase browser under group Selection and
 * component CheckBox, as a non-default style named Checked.
 */
package com.webank.design_system.component.selection

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val CheckBoxCheckedComponent: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "com.webank.design_system.component.selection_null_Selection_CheckBox_0_Checked", "Selection", "CheckBox", "", { CheckBoxCheckedTextPreview() }, "Checked", false
   )
