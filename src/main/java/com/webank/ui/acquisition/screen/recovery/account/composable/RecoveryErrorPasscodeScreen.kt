/*
 * Shows a full-screen account-recovery error page saying a passcode already exists, with a back
 * arrow, an animation, a title, a subtitle and one continue button. RecoveryErrorPasscodeScreen
 * builds the Scaffold and top bar, and DefaultContent draws the page body. Neither keeps any
 * state: both callbacks are passed straight out, so the caller decides where back and continue
 * lead. Text comes from string resources, while colors, sizes, fonts and the animation come from
 * BFBTheme.
 */
package com.webank.ui.acquisition.screen.recovery.account.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.bforbank.android.R
import com.webank.common_ui_compose.model.TopBarBackNavAction
import com.webank.common_ui_compose.ui.component.LottieImage
import com.webank.common_ui_compose.ui.component.topbar.TopNav
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme

@Composable
fun RecoveryErrorPasscodeScreen(
    onNavigateBack: () -> Unit,
    onContinue: () -> Unit
) {
    // Only the bottom inset from innerPadding is applied to the content Box below; the top bar's
    // height is not added as padding.
    Scaffold(
        modifier = Modifier.background(color = BFBTheme.colors.background, shape = RectangleShape),
        topBar = {
            TopNav(title = "", backNavAction = TopBarBackNavAction {
                // Tapping back only forwards to onNavigateBack; this screen does no other work on
                // that tap.
                onNavigateBack()
            })
        },
        bottomBar = {}
    ) { innerPadding ->

        Box(
            modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding())
        ) {
            DefaultContent(onContinue)
        }
    }
}

@Composable
private fun DefaultContent(onContinue: () -> Unit) {

    // Both Columns below are children of this one Surface, so they share the same padded area and
    // are not stacked one after the other.
    Surface(
        modifier = Modifier
            .fillMaxSize(1f)
            .padding(BFBTheme.dimens.screenPadding)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(BFBTheme.dimens.screenPadding))

            LottieImage(rawRes = BFBTheme.animations.error, contentDesc = "")

            Text(
                modifier = Modifier.padding(
                    top = BFBTheme.dimens.textSpacing
                ),
                text = stringResource(R.string.recovery_passcode_already_existing_title),
                style = BFBTheme.typography.title,
                color = BFBTheme.colors.textPrimary,
                textAlign = TextAlign.Center
            )

            Text(
                text = stringResource(R.string.recovery_passcode_already_existing_subtitle),
                modifier = Modifier.padding(top = BFBTheme.dimens.textSpacing),
                color = BFBTheme.colors.textSecondary,
                style = BFBTheme.typography.body,
                textAlign = TextAlign.Center
            )
        }

        // wrapContentSize(BottomCenter) aligns this Column to the bottom of the Surface's area, so
        // the button sits at the foot of the page while the text stays at the top.
        Column(
            modifier = Modifier.wrapContentSize(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each tap calls onContinue once, and the bottom padding keeps the button off the
            // screen's lower edge.
            PrimaryButton(
                modifier = Modifier
                    .wrapContentSize(Alignment.BottomStart)
                    .padding(bottom = BFBTheme.dimens.buttonBottomPadding),
                text = stringResource(R.string.recovery_passcode_already_existing_button),
                onClick = { onContinue() }
            )
        }
    }
}

@Preview
@Composable
private fun RecoveryErrorPasscodeScreenPreview() {
    // Empty lambdas let the layout render in the preview with no navigation attached.
    RecoveryErrorPasscodeScreen(onNavigateBack = {}, onContinue = {})
}
