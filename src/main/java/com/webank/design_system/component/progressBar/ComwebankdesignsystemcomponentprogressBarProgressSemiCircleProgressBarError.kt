/*
 * Registers one Showkase browser entry for the SemiCircleProgressBar Error style in the Progress
 * group; the componentKey suffix keeps it apart from the Info, Success and Warning siblings.
 */
package com.webank.design_system.component.progressBar

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val semiCircleProgressBarErrorComponent: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
      componentKey =
          "com.webank.design_system.component.progressBar_null_Progress_SemiCircleProgressBar_0_Error",
      group = "Progress",
      componentName = "SemiCircleProgressBar",
      componentKDoc = "",
      component = @Composable { ErrorSemiCircleProgressBarPreview() },
      styleName = "Error",
      isDefaultStyle = false,
    )
