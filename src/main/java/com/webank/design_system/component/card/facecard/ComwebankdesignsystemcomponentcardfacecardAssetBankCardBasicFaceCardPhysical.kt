/*
 * Registers FaceCardPhysicalBasicPreview in the Showkase browser under group Asset and component
 * Bank Card, as a non-default style with an empty KDoc.
 */
package com.webank.design_system.component.card.facecard

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val basicFaceCardPhysicalBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.webank.design_system.component.card.facecard_null_Asset_BankCard_0_Basic:FaceCardPhysical",
    group = "Asset",
    componentName = "Bank Card",
    componentKDoc = "",
    component = { FaceCardPhysicalBasicPreview() },
    styleName = "Basic : Face Card Physical",
    isDefaultStyle = false
)
