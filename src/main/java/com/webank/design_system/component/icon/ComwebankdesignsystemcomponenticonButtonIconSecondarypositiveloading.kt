/*
 * Registers one Showkase browser entry that renders IconSecondaryPositiveLoading with no
 * arguments, listed under the Button group and Icon component as the "Secondary positive loading"
 * style.
 */
package com.webank.design_system.component.icon

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * As with each of its siblings, isDefaultStyle is false and the KDoc is empty; the key ends with
 * the style text.
 */
public val secondaryPositiveLoadingComponent: ShowkaseBrowserComponent =
  ShowkaseBrowserComponent(
    componentKey =
        "com.webank.design_system.component.icon_null_Button_Icon_0_Secondarypositiveloading",
    group = "Button",
    componentName = "Icon",
    componentKDoc = "",
    component = @Composable { IconSecondaryPositiveLoading() },
    styleName = "Secondary positive loading",
    isDefaultStyle = false,
  )
