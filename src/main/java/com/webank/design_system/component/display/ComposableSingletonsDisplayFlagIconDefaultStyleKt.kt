package com.webank.design_system.component.display

import androidx.compose.runtime.Composable

/**
 * Holds the composable content of the DisplayFlagIconDefaultStyle preview.
 */
internal object ComposableSingletonsDisplayFlagIconDefaultStyleKt {
  /**
   * The content lambda of the DisplayFlagIconDefaultStyle preview.
   */
  val defaultStyleContent: @Composable () -> Unit = @Composable fun() {
    // This lambda is built once with the object, so every use shares one instance.
    SamplePreviewWithIconAndFlag()
  }
}
