/*
 * Exposes BadgePreviewCardDeactivated to the Showkase browser as the Card Deactivated style of the
 * Indicator group's Badge.
 */
package com.webank.design_system.component.indicators

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Only the last segment of the key and the styleName set this entry apart from the other Badge
 * entries.
 */
val comwebankdesignsystemcomponentindicatorsIndicatorBadgeCardDeactivated = ShowkaseBrowserComponent(
    componentKey="com.webank.design_system.component.indicators_null_Indicator_Badge_0_CardDeactivated",
    group="Indicator",
    componentName="Badge",
    componentKDoc = "",
    styleName="Card Deactivated",
    isDefaultStyle=false,
    component=@Composable { BadgePreviewCardDeactivated()}
)
