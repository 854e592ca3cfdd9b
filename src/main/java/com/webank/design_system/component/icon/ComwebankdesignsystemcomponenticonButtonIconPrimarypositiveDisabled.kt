/*
 * Registers one Showkase browser entry that renders IconPrimaryPositiveDisabled with no arguments,
 * listed under the Button group and Icon component as the "Primary positive Disabled" style.
 */
package com.webank.design_system.component.icon

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key joins package, group, name and style text; isDefaultStyle is false and the KDoc is
 * empty.
 */
public val primaryPositiveDisabledComponent: ShowkaseBrowserComponent =
  ShowkaseBrowserComponent(
    componentKey =
        "com.webank.design_system.component.icon_null_Button_Icon_0_PrimarypositiveDisabled",
    group = "Button",
    componentName = "Icon",
    componentKDoc = "",
    component = @Composable { IconPrimaryPositiveDisabled() },
    styleName = "Primary positive Disabled",
    isDefaultStyle = false,
  )
