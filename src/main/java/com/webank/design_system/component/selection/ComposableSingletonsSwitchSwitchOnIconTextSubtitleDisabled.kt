/*
 * Keeps a single shared ComposableLambda that renders PreviewCheckedWithLeadingIconWithSubtitle,
 * created once with a fixed key and tracked set to false.
 */
package com.webank.design_system.component.selection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsSwitchSwitchOnIconTextSubtitleDisabled {
  @JvmField
  val `lambda-1`: ComposableLambda = composableLambdaInstance(
    -1486248982,
    false,
    @Composable {
      PreviewCheckedWithLeadingIconWithSubtitle()
    }
  )
}
