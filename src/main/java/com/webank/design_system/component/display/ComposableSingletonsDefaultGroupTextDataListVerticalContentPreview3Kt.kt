package com.webank.design_system.component.display

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds the composable content of the DefaultGroupTextDataListVerticalContentPreview3 preview.
 */
internal object ComposableSingletonsDefaultGroupTextDataListVerticalContentPreview3Kt {
  /**
   * The preview content, wrapped as an untracked composable lambda under its group key.
   */
  val previewContent: ComposableLambda =
      composableLambdaInstance(
          -2146307020, false, ComposableSingletonsDefaultGroupTextDataListVerticalContentPreview3Kt1.instance)
}
