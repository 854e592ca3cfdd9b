/*
 * Exposes BadgePreviewError to the Showkase browser as the Error style of the Indicator group's
 * Badge.
 */
package com.webank.design_system.component.indicators

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Because isDefaultStyle is false, Error is listed as a variant of Badge rather than as its base
 * style.
 */
val comwebankdesignsystemcomponentindicatorsIndicatorBadgeError = ShowkaseBrowserComponent(
    componentKey="com.webank.design_system.component.indicators_null_Indicator_Badge_0_Error",
    group="Indicator",
    componentName="Badge",
    componentKDoc = "",
    styleName="Error",
    isDefaultStyle=false,
    component=@Composable { BadgePreviewError()}
)
