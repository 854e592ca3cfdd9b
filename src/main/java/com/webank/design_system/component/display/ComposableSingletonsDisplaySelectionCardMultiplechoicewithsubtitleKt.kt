package com.webank.design_system.component.display

import androidx.compose.runtime.Composable

/**
 * Holds the composable content of the DisplaySelectionCardMultiplechoicewithsubtitle preview.
 */
internal object ComposableSingletonsDisplaySelectionCardMultiplechoicewithsubtitleKt {
  /**
   * The content lambda of the DisplaySelectionCardMultiplechoicewithsubtitle preview.
   */
  val multipleChoiceWithSubtitleContent: @Composable () -> Unit = @Composable fun() {
    // This lambda is built once with the object, so every use shares one same instance.
    SampleCheckboxWithSubtitlePreviewSelected()
  }
}
