/*
 * Shares one composable lambda that renders SingleSelectionScrollableListPreview, built once when
 * the object is first accessed.
 */
package com.webank.design_system.component.display

import androidx.compose.runtime.Composable

internal object ComposableSingletonsDisplaySelectionCardSingleSelectionScrollableListKt1 {
  val instance: @Composable () -> Unit = @Composable fun() {
    SingleSelectionScrollableListPreview()
  }
}
