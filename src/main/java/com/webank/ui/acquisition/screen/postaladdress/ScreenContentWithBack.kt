package com.webank.ui.acquisition.screen.postaladdress

import androidx.compose.runtime.Composable

/** Shows the screen content with the back action handed to it. */
internal class ScreenContentWithBack(
  private val content: @Composable (() -> Unit) -> Unit,
  private val onBack: () -> Unit,
) {
  @Composable
  operator fun invoke() = content(onBack)
}
