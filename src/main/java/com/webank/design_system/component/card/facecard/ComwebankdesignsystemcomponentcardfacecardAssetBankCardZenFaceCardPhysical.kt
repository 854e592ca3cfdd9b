/*
 * Registers FaceCardPhysicalBoostPreview in the Showkase browser as the non-default "Zen : Face
 * Card Physical" style of Asset / Bank Card, so the Zen label shows the boost physical card.
 */
package com.webank.design_system.component.card.facecard

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val zenFaceCardPhysicalBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.webank.design_system.component.card.facecard_null_Asset_BankCard_0_Zen:FaceCardPhysical",
    group = "Asset",
    componentName = "Bank Card",
    componentKDoc = "",
    component = { FaceCardPhysicalBoostPreview() },
    styleName = "Zen : Face Card Physical",
    isDefaultStyle = false
)
