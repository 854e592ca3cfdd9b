package com.webank.design_system.component.snackbar

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

// Showkase browser entry for the success snackbar preview.
val successComponent: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
  componentKey = "com.webank.design_system.component.snackbar_null_Input_SnackBar_0_Success",
  group = "Input",
  componentName = "SnackBar",
  componentKDoc = "",
  component = ComposableSingletonsComwebankdesignsystemcomponentsnackbarInputSnackBarSuccessKt.preview,
  styleName = "Success",
  isDefaultStyle = false,
)
