/*
 * Registers the Multi style of InfoBox with the Showkase browser, wrapping infoBoxMultiLambda
 * under the Container group.
 */
package com.webank.design_system.component.container

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import com.webank.design_system.R

/**
 * Third InfoBox entry beside the plain and Icon ones; the browser tells them apart by styleName
 * Multi, which also ends componentKey, while the name, group and the key's 0 segment stay the
 * same.
 */
internal val infoBoxMultiComponent =
    ShowkaseBrowserComponent(
        componentKey = "com.webank.design_system.component.container_null_Container_InfoBox_0_Multi",
        group = "Container",
        componentName = "InfoBox",
        componentKDoc = "",
        component = infoBoxMultiLambda,
        styleName = "Multi",
        isDefaultStyle = false,
    )
