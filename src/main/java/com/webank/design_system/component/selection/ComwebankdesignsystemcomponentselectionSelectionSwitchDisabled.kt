/*
 * Registers PreviewDisabledText with the Showkase browser under group Selection and component
 * Switch, as a non-default style named Disabled.
 */
package com.webank.design_system.component.selection

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val SwitchDisabledComponent: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "com.webank.design_system.component.selection_null_Selection_Switch_0_Disabled", "Selection", "Switch", "", { PreviewDisabledText() }, "Disabled", false
   )
