package com.webank.design_system.component.snackbar

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

// Showkase browser entry for the error snackbar preview.
val errorComponent: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
  componentKey = "com.webank.design_system.component.snackbar_null_Input_SnackBar_0_Error",
  group = "Input",
  componentName = "SnackBar",
  componentKDoc = "",
  component = ComposableSingletonsComwebankdesignsystemcomponentsnackbarInputSnackBarErrorKt.preview,
  styleName = "Error",
  isDefaultStyle = false,
)
