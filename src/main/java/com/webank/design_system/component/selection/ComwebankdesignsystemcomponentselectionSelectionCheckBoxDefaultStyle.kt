/*
 * Registers the unchecked CheckBox preview with the Showkase browser under Selection and CheckBox,
 * as the style named Default Style. It is the only CheckBox entry here marked as the default.
 */
package com.webank.design_system.component.selection

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val CheckBoxDefaultStyleComponent: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "com.webank.design_system.component.selection_null_Selection_CheckBox_0_DefaultStyle", "Selection", "CheckBox", "", { CheckBoxTextPreview() }, "Default Style", true
   )
