/*
 * Keeps one shared composable lambda wrapping the card preview so it is reused across
 * compositions.
 */
package com.webank.ui.card.sensitiveactions.screen.main

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsBankCardFlippableViewKt {
  @JvmField
  val bankCardFlippableViewLambda: ComposableLambda = composableLambdaInstance(1512147054, false,
      bankCardFlippableViewPreview)
}
