/*
 * Combines two preview configurations, a small portrait phone and a 1024 by 768 landscape tablet,
 * so one annotation renders a composable at both sizes.
 */
package com.webank.common_ui_compose.ui

import androidx.compose.ui.tooling.preview.Preview

@Preview(
    group = "device",
    device = "spec:id=reference_phone,shape=Normal,width=340,height=540,unit=dp,dpi=480,hasnavco=true",
    name = "google pixel 4 - 4x128"
)
@Preview(
    group = "device",
    device = "spec:width=1024dp,height=768dp,dpi=480,orientation=landscape,isRound=false",
    name = "google nexus 7 - 10.1 - 4x128"
)
annotation class DevicePreview
