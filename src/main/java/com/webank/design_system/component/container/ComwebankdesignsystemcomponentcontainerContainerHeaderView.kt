/*
 * Registers the header view with the Showkase component browser, wrapping headerViewLambda as the
 * HeaderView entry of the Container group.
 */
package com.webank.design_system.component.container

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import com.webank.design_system.R

/**
 * No styleName is passed, so the key's last segment is null, unlike the InfoBox style entries
 * whose keys end in Icon or Multi; isDefaultStyle is false, as on every entry here.
 */
internal val headerViewComponent =
    ShowkaseBrowserComponent(
        componentKey = "com.webank.design_system.component.container_null_Container_HeaderView_0_null",
        group = "Container",
        componentName = "HeaderView",
        componentKDoc = "",
        component = headerViewLambda,
        isDefaultStyle = false,
    )
