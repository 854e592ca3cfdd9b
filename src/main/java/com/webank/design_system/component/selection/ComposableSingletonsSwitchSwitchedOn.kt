/*
 * Keeps a single ComposableLambda that calls PreviewCheckedText, constructed once and reused
 * rather than rebuilt on each composition.
 */
package com.webank.design_system.component.selection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsSwitchSwitchedOn {
  @JvmField
  val `lambda-1`: ComposableLambda = composableLambdaInstance(
    -1967609718,
    false,
    @Composable {
      PreviewCheckedText()
    }
  )
}
