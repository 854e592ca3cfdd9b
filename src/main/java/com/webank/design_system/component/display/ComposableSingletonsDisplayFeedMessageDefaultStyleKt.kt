package com.webank.design_system.component.display

import androidx.compose.runtime.Composable

/**
 * Holds the composable content of the DisplayFeedMessageDefaultStyle preview.
 */
internal object ComposableSingletonsDisplayFeedMessageDefaultStyleKt {
  /**
   * The content lambda of the DisplayFeedMessageDefaultStyle preview.
   */
  val defaultStyleContent: @Composable () -> Unit = @Composable fun() {
    // This lambda is built once with the object, so every use shares one instance.
    FeedMessagePreview()
  }
}
