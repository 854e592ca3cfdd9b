package com.webank.design_system.component.display

import androidx.compose.runtime.Composable

/**
 * Holds the composable content of the DisplaySelectionCardMultiplechoice preview.
 */
internal object ComposableSingletonsDisplaySelectionCardMultiplechoiceKt {
  /**
   * The content lambda of the DisplaySelectionCardMultiplechoice preview.
   */
  val multipleChoiceContent: @Composable () -> Unit = @Composable fun() {
    // This lambda is built once with the object, so every use shares one same instance.
    SampleCheckboxPreviewSelected()
  }
}
