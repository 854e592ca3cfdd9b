/*
 * Registers one Showkase browser entry for the SemiCircleProgressBar Info style in the Progress
 * group; the componentKey suffix keeps it apart from the Error, Success and Warning siblings.
 */
package com.webank.design_system.component.progressBar

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val semiCircleProgressBarInfoComponent: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
      componentKey =
          "com.webank.design_system.component.progressBar_null_Progress_SemiCircleProgressBar_0_Info",
      group = "Progress",
      componentName = "SemiCircleProgressBar",
      componentKDoc = "",
      component = @Composable { InfoSemiCircleProgressBarPreview() },
      styleName = "Info",
      isDefaultStyle = false,
    )
