/*
 * Stores a single ComposableLambda rendering PreviewCheckedDisabledText, created once at object
 * initialization so callers reuse the same instance.
 */
package com.webank.design_system.component.selection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsSwitchSwitchOnWithTextButDisabled {
  @JvmField
  val `lambda-1`: ComposableLambda = composableLambdaInstance(
    -1104419234,
    false,
    @Composable {
      PreviewCheckedDisabledText()
    }
  )
}
