/*
 * Registers one Showkase browser entry that renders IconPrimaryPositiveEnabled with no arguments,
 * listed under the Button group and Icon component as the "Primary positive enabled" style.
 */
package com.webank.design_system.component.icon

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key differs from its sibling entries only in its style suffix; this entry is not the default
 * style and has no KDoc.
 */
public val primaryPositiveEnabledComponent: ShowkaseBrowserComponent =
  ShowkaseBrowserComponent(
    componentKey =
        "com.webank.design_system.component.icon_null_Button_Icon_0_Primarypositiveenabled",
    group = "Button",
    componentName = "Icon",
    componentKDoc = "",
    component = @Composable { IconPrimaryPositiveEnabled() },
    styleName = "Primary positive enabled",
    isDefaultStyle = false,
  )
