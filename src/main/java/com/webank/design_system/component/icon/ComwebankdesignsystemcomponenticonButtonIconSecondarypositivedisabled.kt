/*
 * Registers one Showkase browser entry that renders IconSecondaryPositiveDisabled with no
 * arguments, listed under the Button group and Icon component as the "Secondary positive disabled"
 * style.
 */
package com.webank.design_system.component.icon

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key shares its prefix with the primary entries and differs only in its style suffix; this
 * entry is not the default style and has no KDoc.
 */
public val secondaryPositiveDisabledComponent: ShowkaseBrowserComponent =
  ShowkaseBrowserComponent(
    componentKey =
        "com.webank.design_system.component.icon_null_Button_Icon_0_Secondarypositivedisabled",
    group = "Button",
    componentName = "Icon",
    componentKDoc = "",
    component = @Composable { IconSecondaryPositiveDisabled() },
    styleName = "Secondary positive disabled",
    isDefaultStyle = false,
  )
