/*
 * Registers one Showkase browser entry that renders IconSecondaryPositiveFocused with no
 * arguments, listed under the Button group and Icon component as the "Secondary positive focused"
 * style.
 */
package com.webank.design_system.component.icon

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The group and component name match the other entries, so the browser lists them together; only
 * the key suffix, style name and composable differ.
 */
public val secondaryPositiveFocusedComponent: ShowkaseBrowserComponent =
  ShowkaseBrowserComponent(
    componentKey =
        "com.webank.design_system.component.icon_null_Button_Icon_0_Secondarypositivefocused",
    group = "Button",
    componentName = "Icon",
    componentKDoc = "",
    component = @Composable { IconSecondaryPositiveFocused() },
    styleName = "Secondary positive focused",
    isDefaultStyle = false,
  )
