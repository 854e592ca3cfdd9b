/*
 * Provides a reusable ComposableLambda for CheckBoxDisabledTextPreview.
 */
package com.webank.design_system.component.selection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsCheckBoxDisabled {
  /**
   * Read directly as a static field; constructed once when the object initializes, not on each
   * recomposition.
   */
  @JvmField
  val `lambda-1`: ComposableLambda = composableLambdaInstance(
    1219475626,
    false,
    @Composable {
      CheckBoxDisabledTextPreview()
    }
  )
}
