/*
 * Holds two composable lambdas: one draws nothing, the other a small AvatarText.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.runtime.Composable
import com.webank.core.extensions.initialsOfWords
import com.webank.design_system.component.assets.AvatarText
import com.webank.design_system.component.assets.AvatarTextSize

internal object `ComposableSingletons$GenericCellKt` {
  @JvmField
  val `lambda-1`: @Composable () -> Unit = {
  }

  /**
   * The avatar text is the result of initialsOfWords on a fixed sample name, computed on each
   * composition.
   */
  @JvmField
  val `lambda-2`: @Composable () -> Unit = {
    AvatarText(
        text = "jane doe".initialsOfWords(),
        size = AvatarTextSize.SMALL)
  }
}
