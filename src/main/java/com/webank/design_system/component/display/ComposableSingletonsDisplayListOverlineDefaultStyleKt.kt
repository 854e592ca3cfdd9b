package com.webank.design_system.component.display

import androidx.compose.runtime.Composable

/**
 * Holds the composable content of the DisplayListOverlineDefaultStyle preview.
 */
internal object ComposableSingletonsDisplayListOverlineDefaultStyleKt {
  /**
   * The content lambda of the DisplayListOverlineDefaultStyle preview.
   */
  val defaultStyleContent: @Composable () -> Unit = @Composable fun() {
    // This lambda is built once with the object, so every use shares one instance.
    SamplePreview()
  }
}
