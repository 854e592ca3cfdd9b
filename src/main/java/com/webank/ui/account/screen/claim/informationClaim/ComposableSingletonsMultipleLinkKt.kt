/*
 * Holds one reusable composable lambda that draws the multiple-link privacy policy text inside a
 * padded box on a themed rectangular background.
 */
package com.webank.ui.account.screen.claim.informationClaim

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.webank.design_system.foundation.BFBTheme

object ComposableSingletonsMultipleLinkKt {
  /**
   * Padding comes before background, so the spacing sits outside the colored rectangle.
   */
  @JvmField
  val privacyPolicyTextBox: @Composable () -> Unit = {
    Box(modifier = Modifier.padding(BFBTheme.dimens.horizontalSpacing).background(BFBTheme.colors.backgroundColor(),
        RectangleShape)) {
      // Both callbacks are empty lambdas, so invoking either does nothing.
      MultipleLinkPrivacyPolicyText({ }, { })
    }
  }
}
