/*
 * Registers FaceCardVirtualBoostPreview in the Showkase browser as the non-default "Zen : Face
 * Card Virtual" style of Asset / Bank Card, pairing the Zen label with the boost virtual card.
 */
package com.webank.design_system.component.card.facecard

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val zenFaceCardVirtualBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.webank.design_system.component.card.facecard_null_Asset_BankCard_0_Zen:FaceCardVirtual",
    group = "Asset",
    componentName = "Bank Card",
    componentKDoc = "",
    component = { FaceCardVirtualBoostPreview() },
    styleName = "Zen : Face Card Virtual",
    isDefaultStyle = false
)
