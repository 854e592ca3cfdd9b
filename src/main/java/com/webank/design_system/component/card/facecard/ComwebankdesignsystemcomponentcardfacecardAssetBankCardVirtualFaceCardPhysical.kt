/*
 * Registers FaceCardVirtualBasicPreview in the Showkase browser under Asset / Bank Card as a
 * non-default style; its componentKey differs from the sibling entries only in the style suffix.
 */
package com.webank.design_system.component.card.facecard

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val virtualFaceCardPhysicalBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.webank.design_system.component.card.facecard_null_Asset_BankCard_0_Virtual:FaceCardPhysical",
    group = "Asset",
    componentName = "Bank Card",
    componentKDoc = "",
    component = { FaceCardVirtualBasicPreview() },
    styleName = "Virtual : Face Card Physical",
    isDefaultStyle = false
)
