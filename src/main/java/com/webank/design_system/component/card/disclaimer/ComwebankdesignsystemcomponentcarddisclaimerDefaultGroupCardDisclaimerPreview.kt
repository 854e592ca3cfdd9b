/*
 * Describes CardDisclaimerPreview as a Showkase browser entry under "Default Group". The lambda
 * defers calling the preview until the browser renders it.
 */
package com.webank.design_system.component.card.disclaimer

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val browserComponent: ShowkaseBrowserComponent =
  ShowkaseBrowserComponent(
    componentKey = "com.webank.design_system.component.card.disclaimer_null_DefaultGroup_CardDisclaimerPreview_0_null",
    group = "Default Group",
    componentName = "CardDisclaimerPreview",
    componentKDoc = "",
    component = { CardDisclaimerPreview() }
  )
