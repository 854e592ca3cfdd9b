/*
 * Holds a single shared ComposableLambda, created when the object initializes, whose body renders
 * CheckBoxCheckedDisabledTextPreview.
 */
package com.webank.design_system.component.selection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsCheckBoxCheckedDisabled {
  /**
   * Exposed as a static field with no getter.
   */
  @JvmField
  val `lambda-1`: ComposableLambda = composableLambdaInstance(
    -1111416924,
    false,
    @Composable {
      CheckBoxCheckedDisabledTextPreview()
    }
  )
}
