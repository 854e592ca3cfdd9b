package com.webank.design_system.component.snackbar

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

// Showkase browser entry for the info snackbar preview.
val infoComponent: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
  componentKey = "com.webank.design_system.component.snackbar_null_Input_SnackBar_0_Info",
  group = "Input",
  componentName = "SnackBar",
  componentKDoc = "",
  component = ComposableSingletonsComwebankdesignsystemcomponentsnackbarInputSnackBarInfoKt.preview,
  styleName = "Info",
  isDefaultStyle = false,
)
