/*
 * Caches one ComposableLambda whose body calls PreviewUncheckedText; the integer passed first is
 * its key and false is the tracked flag.
 */
package com.webank.design_system.component.selection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsSwitchSwitchedOff {
  @JvmField
  val `lambda-1`: ComposableLambda = composableLambdaInstance(
    34909716,
    false,
    @Composable {
      PreviewUncheckedText()
    }
  )
}
