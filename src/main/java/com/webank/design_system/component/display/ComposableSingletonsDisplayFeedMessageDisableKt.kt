package com.webank.design_system.component.display

import androidx.compose.runtime.Composable

/**
 * Holds the composable content of the DisplayFeedMessageDisable preview.
 */
internal object ComposableSingletonsDisplayFeedMessageDisableKt {
  /**
   * The content lambda of the DisplayFeedMessageDisable preview.
   */
  val disableContent: @Composable () -> Unit = @Composable fun() {
    // This lambda is built once with the object, so every use shares one instance.
    FeedMessageDisabledPreview()
  }
}
