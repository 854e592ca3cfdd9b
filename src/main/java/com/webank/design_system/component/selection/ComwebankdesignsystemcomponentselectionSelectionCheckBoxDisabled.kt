/*
 * Registers the disabled, unchecked CheckBox preview with the Showkase browser under group
 * Selection and component CheckBox, as a non-default style named Disabled.
 */
package com.webank.design_system.component.selection

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val CheckBoxDisabledComponent: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "com.webank.design_system.component.selection_null_Selection_CheckBox_0_Disabled", "Selection", "CheckBox", "", { CheckBoxDisabledTextPreview() }, "Disabled", false
   )
