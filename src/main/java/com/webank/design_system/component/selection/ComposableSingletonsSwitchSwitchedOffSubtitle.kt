/*
 * Holds one shared ComposableLambda that renders PreviewUncheckedTextWithSubtitle, exposed through
 * @JvmField as a static field without a getter.
 */
package com.webank.design_system.component.selection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsSwitchSwitchedOffSubtitle {
  @JvmField
  val `lambda-1`: ComposableLambda = composableLambdaInstance(
    1013465764,
    false,
    @Composable {
      PreviewUncheckedTextWithSubtitle()
    }
  )
}
