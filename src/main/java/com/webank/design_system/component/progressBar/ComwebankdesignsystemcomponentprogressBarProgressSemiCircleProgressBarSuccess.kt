/*
 * Registers one Showkase browser entry for the SemiCircleProgressBar Success style in the Progress
 * group; the componentKey suffix keeps it apart from the Error, Info and Warning siblings.
 */
package com.webank.design_system.component.progressBar

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val semiCircleProgressBarSuccessComponent: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
      componentKey =
          "com.webank.design_system.component.progressBar_null_Progress_SemiCircleProgressBar_0_Success",
      group = "Progress",
      componentName = "SemiCircleProgressBar",
      componentKDoc = "",
      component = @Composable { SuccessSemiCircleProgressBarPreview() },
      styleName = "Success",
      isDefaultStyle = false,
    )
