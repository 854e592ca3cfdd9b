package com.webank.design_system.component.snackbar

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

// Showkase browser entry for the warning snackbar preview.
val warningComponent: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
  componentKey = "com.webank.design_system.component.snackbar_null_Input_SnackBar_0_Warning",
  group = "Input",
  componentName = "SnackBar",
  componentKDoc = "",
  component = ComposableSingletonsComwebankdesignsystemcomponentsnackbarInputSnackBarWarningKt.preview,
  styleName = "Warning",
  isDefaultStyle = false,
)
