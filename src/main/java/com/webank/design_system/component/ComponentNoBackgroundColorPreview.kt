/*
 * Meta-annotation that renders annotated composables in night mode without a background, grouped
 * under "ComponentTraits".
 */
package com.webank.design_system.component

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

@Preview(
    name = "2 - Dark theme and no background color",
    group = "ComponentTraits",
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    showBackground = false
)
annotation class ComponentNoBackgroundColorPreview
