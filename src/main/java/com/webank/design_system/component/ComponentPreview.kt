/*
 * Meta-annotation that renders annotated composables in day mode without a background, grouped
 * under "ComponentTraits".
 */
package com.webank.design_system.component

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

@Preview(
    name = "1 - Light theme and no background color",
    group = "ComponentTraits",
    uiMode = Configuration.UI_MODE_NIGHT_NO,
    showBackground = false
)
annotation class ComponentPreview
