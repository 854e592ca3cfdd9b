/*
 * Holds one ComposableLambda whose body calls PreviewCheckedWithLeadingEnableIconWithSubtitle; the
 * object builds it once, on first access, and every later read returns that same instance.
 */
package com.webank.design_system.component.selection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsSwitchSwitchOnButDisabled {
  @JvmField
  val `lambda-1`: ComposableLambda = composableLambdaInstance(
    324553400,
    false,
    @Composable {
      PreviewCheckedWithLeadingEnableIconWithSubtitle()
    }
  )
}
