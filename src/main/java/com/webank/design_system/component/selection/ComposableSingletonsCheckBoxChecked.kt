/*
 * Keeps one ComposableLambda in an object, built once at initialization, so every caller shares
 * it; invoking it simply renders CheckBoxCheckedTextPreview.
 */
package com.webank.design_system.component.selection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsCheckBoxChecked {
  @JvmField
  val `lambda-1`: ComposableLambda = composableLambdaInstance(
    -1460707364,
    false,
    @Composable {
      CheckBoxCheckedTextPreview()
    }
  )
}
