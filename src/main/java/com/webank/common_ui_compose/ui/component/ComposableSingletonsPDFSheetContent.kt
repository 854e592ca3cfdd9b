/*
 * Holds one composable lambda showing ErrorContent with fixed placeholder texts and two callbacks
 * that do nothing.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$PDFSheetContentKt` {
  @JvmField
  val `lambda-1`: @Composable () -> Unit = {
    ErrorContent("error", "subError", {
    }, {
    })
  }
}
