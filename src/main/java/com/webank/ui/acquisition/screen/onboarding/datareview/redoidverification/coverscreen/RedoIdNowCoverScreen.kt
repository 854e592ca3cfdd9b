/*
 * A Compose screen with an empty-config top bar, a bottom spacer sized to the navigation bar, and
 * a scrollable column of title, subtitle, Lottie illustration and a primary button.
 * RedoIdNowCoverScreen is the entry point and delegates to RedoIdNowCoverContent, which has no
 * state beyond its scroll position. The only interaction is the button, which calls the caller's
 * onContinue, so any navigation after it belongs to the caller.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.redoidverification.coverscreen

import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.bforbank.android.R
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.component.LottieImage
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme

@Composable
fun RedoIdNowCoverContent(
    onContinue: () -> Unit
) {
    // The bottom bar takes the height of the system navigation bar, and the Scaffold turns that
    // into innerPadding. Applying innerPadding to the Box below keeps the content between the top
    // bar and the navigation bar.
    Scaffold(
        topBar = {
            TopBarWithConfig(TopBarConfig())
        },
        bottomBar = {
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)

        ) {
            // Vertical scrolling keeps the texts and the button reachable when they are taller
            // than the screen. Arrangement.Center places the children in the middle of the
            // available height.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(Layout.getHorizontalPadding()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start

            ) {
                // TextAlign.Center centres the lines inside the Text's own width, while the
                // column's Alignment.Start places the Text itself at the start edge.
                Text(
                    modifier = Modifier.padding(horizontal = BFBTheme.dimens.horizontal),
                    text = stringResource(R.string.data_review_redo_idnow_cover_screen_title),
                    style = BFBTheme.typography.title,
                    textAlign = TextAlign.Center,
                    color = BFBTheme.colors.primary,
                )

                // The two chained padding calls add up: horizontal padding on both sides, plus a
                // top gap that separates the subtitle from the title.
                Text(
                    modifier = Modifier
                        .padding(horizontal = BFBTheme.dimens.horizontal)
                        .padding(top = BFBTheme.dimens.vertical),
                    text = stringResource(R.string.data_review_redo_idnow_cover_screen_sub_title),
                    style = BFBTheme.typography.subTitle,
                    textAlign = TextAlign.Center,
                    color = BFBTheme.colors.secondary,
                )

                LottieImage(
                    modifier = Modifier.padding(top = BFBTheme.dimens.spacing),
                    rawRes = BFBTheme.animations.illustration,
                    contentDesc = stringResource(R.string.data_review_redo_idnow_cover_screen_illustration_description),
                )
                Spacer(modifier = Modifier.weight(1F))
                // onContinue is passed through unchanged, so each tap calls the caller's callback
                // once.
                PrimaryButton(
                    modifier = Modifier.padding(top = BFBTheme.dimens.spacing),
                    text = stringResource(R.string.data_review_redo_idnow_cover_screen_button_text),
                    onClick = onContinue,
                )
            }
        }
    }
}

/**
 * Callers use this wrapper instead of RedoIdNowCoverContent, and it passes onContinue through
 * untouched.
 */
@Composable
fun RedoIdNowCoverScreen(
    onContinue: () -> Unit,
) {
    BackHandler(enabled = false) {}
    RedoIdNowCoverContent(onContinue)
}

/**
 * The preview passes a no-op callback, so the button does nothing when tapped in the preview.
 */
@Preview
@Composable
fun RedoIdNowCoverContentPreview() {
    RedoIdNowCoverContent(
        onContinue = {},
    )
}
