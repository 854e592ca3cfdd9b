/*
 * Caches a ComposableLambda whose only work is calling PreviewDisabledText, so it is created once
 * and shared across uses.
 */
package com.webank.design_system.component.selection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsSwitchDisabled {
  @JvmField
  val `lambda-1`: ComposableLambda = composableLambdaInstance(
    -1346030454,
    false,
    @Composable {
      PreviewDisabledText()
    }
  )
}
