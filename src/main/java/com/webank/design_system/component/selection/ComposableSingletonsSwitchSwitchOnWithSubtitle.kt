/*
 * Holds one ComposableLambda that calls PreviewCheckedTextWithSubtitle and takes no parameters; it
 * is built once when the object initializes.
 */
package com.webank.design_system.component.selection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsSwitchSwitchOnWithSubtitle {
  @JvmField
  val `lambda-1`: ComposableLambda = composableLambdaInstance(
    93334890,
    false,
    @Composable {
      PreviewCheckedTextWithSubtitle()
    }
  )
}
