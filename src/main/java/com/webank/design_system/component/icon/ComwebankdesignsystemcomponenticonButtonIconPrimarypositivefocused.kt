/*
 * Registers one Showkase browser entry that renders IconPrimaryPositiveFocused with no arguments,
 * listed under the Button group and Icon component as the "Primary positive focused" style.
 */
package com.webank.design_system.component.icon

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key ends with the style text, which keeps it apart from the other Icon entries; the KDoc is
 * empty and isDefaultStyle is false.
 */
public val primaryPositiveFocusedComponent: ShowkaseBrowserComponent =
  ShowkaseBrowserComponent(
    componentKey =
        "com.webank.design_system.component.icon_null_Button_Icon_0_Primarypositivefocused",
    group = "Button",
    componentName = "Icon",
    componentKDoc = "",
    component = @Composable { IconPrimaryPositiveFocused() },
    styleName = "Primary positive focused",
    isDefaultStyle = false,
  )
