/*
 * Registers one Showkase browser entry for the SemiCircleProgressBar Warning style in the Progress
 * group; the componentKey suffix keeps it apart from the Error, Info and Success siblings.
 */
package com.webank.design_system.component.progressBar

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val semiCircleProgressBarWarningComponent: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
      componentKey =
          "com.webank.design_system.component.progressBar_null_Progress_SemiCircleProgressBar_0_Warning",
      group = "Progress",
      componentName = "SemiCircleProgressBar",
      componentKDoc = "",
      component = @Composable { WarningSemiCircleProgressBarPreview() },
      styleName = "Warning",
      isDefaultStyle = false,
    )
