/*
 * Exposes BadgePreviewInfo to the Showkase browser as the Info style of the Indicator group's
 * Badge.
 */
package com.webank.design_system.component.indicators

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The component lambda only calls the preview, so this entry renders whatever BadgePreviewInfo
 * draws.
 */
val comwebankdesignsystemcomponentindicatorsIndicatorBadgeInfo = ShowkaseBrowserComponent(
    componentKey="com.webank.design_system.component.indicators_null_Indicator_Badge_0_Info",
    group="Indicator",
    componentName="Badge",
    componentKDoc = "",
    styleName="Info",
    isDefaultStyle=false,
    component=@Composable { BadgePreviewInfo()}
)
