/*
 * Holds composable lambdas as single shared instances: the welcome bottom sheet body and two
 * previews. The sheet body is a centered column: a title and a subtitle, then a Lottie
 * illustration, then a description. Its texts come from string resources, and theme spacing values
 * set the gaps between them. The bottom bar preview builds a nav controller and remembered state
 * holders for bar visibility and background color. It passes them to BottomBar along with a click
 * handler that does nothing.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.compose.rememberNavController
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.LottieImage
import com.webank.design_system.foundation.BFBTheme

internal object ComposableSingletonsMainAppScreenKt {
  @JvmField
  val welcomeBottomSheetContent: @Composable () -> Unit = {
      Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        // Leading spacer of extraLarge theme height pushes the title down from the sheet's top
        // edge.
        Spacer(modifier = Modifier.fillMaxWidth().height(BFBTheme.spacing.extraLarge))
        Text(
          text = stringResource(id = R.string.welcome_bottom_sheet_title),
          modifier = Modifier.fillMaxWidth(),
          color = BFBTheme.colors.textPrimary,
          textAlign = TextAlign.Center,
          style = BFBTheme.typography.title,
        )
        // Subtitle uses the secondary text color and body style, so it reads weaker than the title
        // above it.
        Text(
          text = stringResource(id = R.string.welcome_bottom_sheet_subtitle),
          modifier = Modifier.fillMaxWidth(),
          color = BFBTheme.colors.textSecondary,
          textAlign = TextAlign.Center,
          style = BFBTheme.typography.body,
        )
        // The medium gap before the illustration and the large gap after it use different sizes.
        Spacer(modifier = Modifier.fillMaxWidth().height(BFBTheme.spacing.medium))
        LottieImage(rawRes = R.raw.illustration_error_account_creation, contentDesc = "")
        Spacer(modifier = Modifier.fillMaxWidth().height(BFBTheme.spacing.large))
        Text(
          text = stringResource(id = R.string.welcome_bottom_sheet_description),
          modifier = Modifier.fillMaxWidth(),
          color = BFBTheme.colors.textPrimary,
          textAlign = TextAlign.Center,
          style = BFBTheme.typography.body,
        )
      }
    }

  /**
   * Renders WelcomeBottomSheet with an empty dismiss callback.
   */
  @JvmField
  val welcomeBottomSheetPreview: @Composable () -> Unit = {
      WelcomeBottomSheet(onDismiss = {})
    }

  @JvmField
  val mainAppBottomBarPreview: @Composable () -> Unit = {
      val navControler = rememberNavController()
      val showBottomBar = rememberSaveable {
        // rememberSaveable keeps this flag across configuration changes, and the bar starts out
        // visible.
        mutableStateOf(true)
      }
      val backgroundColor: Color = BFBTheme.colors.surface
      val statusBarColor = remember {
        // remember has no key, so it keeps the surface color read on first composition even if the
        // theme changes later.
        mutableStateOf(backgroundColor)
      }

      BottomBar(
        navController = navControler,
        visibilityState = showBottomBar,
        backgroundColor = statusBarColor,
        onNavigationClick = { },
      )
    }
}
