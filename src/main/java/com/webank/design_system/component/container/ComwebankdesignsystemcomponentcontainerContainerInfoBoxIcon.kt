/*
 * Registers the Icon style of InfoBox with the Showkase browser, wrapping infoBoxIconLambda under
 * the Container group.
 */
package com.webank.design_system.component.container

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import com.webank.design_system.R

/**
 * Same group and componentName as infoBoxComponent; the styleName Icon, which is also the key's
 * last segment, is what sets this entry apart, and isDefaultStyle stays false, so none of the
 * InfoBox entries is marked default.
 */
internal val infoBoxIconComponent =
    ShowkaseBrowserComponent(
        componentKey = "com.webank.design_system.component.container_null_Container_InfoBox_0_Icon",
        group = "Container",
        componentName = "InfoBox",
        componentKDoc = "",
        component = infoBoxIconLambda,
        styleName = "Icon",
        isDefaultStyle = false,
    )
