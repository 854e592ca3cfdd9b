/*
 * Shares one composable lambda that renders TextDataListVerticalContentPreview, which the sibling
 * singleton wraps as its previewContent.
 */
package com.webank.design_system.component.display

import androidx.compose.runtime.Composable

internal object ComposableSingletonsDefaultGroupTextDataListVerticalContentPreview3Kt1 {
  val instance: @Composable () -> Unit = @Composable fun() {
    TextDataListVerticalContentPreview()
  }
}
