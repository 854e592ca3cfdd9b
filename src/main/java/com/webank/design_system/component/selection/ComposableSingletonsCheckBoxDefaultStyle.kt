/*
 * Stores one ComposableLambda that renders CheckBoxTextPreview, built once with a fixed integer
 * key and tracked set to false.
 */
package com.webank.design_system.component.selection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsCheckBoxDefaultStyle {
  @JvmField
  val `lambda-1`: ComposableLambda = composableLambdaInstance(
    -461385686,
    false,
    @Composable {
      CheckBoxTextPreview()
    }
  )
}
