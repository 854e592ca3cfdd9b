package com.webank.design_system.component.display

import androidx.compose.runtime.Composable

/**
 * Holds the composable content of the DisplaySelectionCardPhoneCard preview.
 */
internal object ComposableSingletonsDisplaySelectionCardPhoneCardKt {
  /**
   * The content lambda of the DisplaySelectionCardPhoneCard preview.
   */
  val phoneCardContent: @Composable () -> Unit = @Composable fun() {
    // This lambda is built once with the object, so every use shares one instance.
    PrefixPreviewSelected()
  }
}
