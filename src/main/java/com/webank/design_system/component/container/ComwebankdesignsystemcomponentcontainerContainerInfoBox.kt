/*
 * Registers the plain InfoBox with the Showkase browser, wrapping infoBoxLambda under the
 * Container group.
 */
package com.webank.design_system.component.container

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Shares componentName InfoBox with the Icon and Multi entries; its key ends in null because no
 * styleName is set.
 */
internal val infoBoxComponent =
    ShowkaseBrowserComponent(
        componentKey = "com.webank.design_system.component.container_null_Container_InfoBox_0_null",
        group = "Container",
        componentName = "InfoBox",
        componentKDoc = "",
        component = infoBoxLambda,
        isDefaultStyle = false,
    )
