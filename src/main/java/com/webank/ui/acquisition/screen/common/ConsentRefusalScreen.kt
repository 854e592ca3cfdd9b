/*
 * Renders a full-screen refusal page with a top bar carrying a back action, an error animation, a
 * centred title, caller-supplied body content and a button at the bottom. ConsentRefusalScreen
 * supplies the Scaffold frame and DefaultContent lays out the page inside it. Back navigation and
 * the main button report to two separate callbacks. The caller never touches the layout except
 * through the modifier handed to the body lambda.
 */
package com.webank.ui.acquisition.screen.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.component.LottieImage
import com.webank.design_system.component.button.SecondaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.ConsentRefusalTopBar

/**
 * The body is passed as a composable lambda rather than a string, so callers can supply styled or
 * multi-part text.
 */
@Composable
fun ConsentRefusalScreen(
    titleText: String,
    bodyText: @Composable (modifier: Modifier) -> Unit,
    mainButtonText: String,
    navigateBack: () -> Unit,
    onContinue: () -> Unit
) {
    Scaffold(
        topBar = { ConsentRefusalTopBar(onNavigateBack = navigateBack) },
        bottomBar = {},
        content = { innerPadding ->
            Box(modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding())) {
                DefaultContent(titleText, bodyText, mainButtonText, onContinue)
            }
        }
    )
}

@Composable
private fun DefaultContent(
    titleText: String,
    bodyText: @Composable (modifier: Modifier) -> Unit,
    mainButtonText: String,
    onContinue: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize().padding(horizontal = Layout.getHorizontalPadding()),
        color = BFBTheme.colors.scrimColor
    ) {
        Column(
            modifier = Modifier.wrapContentSize(Alignment.TopStart),
            verticalArrangement = Arrangement.Top
        ) {
            // weight(1f) gives this column all height left over once the button is measured, which
            // keeps the button pinned below it at the bottom of the page.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // iterations = 1 plays the error animation once and leaves it on its final frame.
                LottieImage(
                    rawRes = BFBTheme.animations.error,
                    contentDesc = "",
                    iterations = 1
                )

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = titleText,
                        modifier = Modifier,
                        color = BFBTheme.colors.primaryVariant,
                        textAlign = TextAlign.Center,
                        style = BFBTheme.typography.bfbTitle
                    )

                    // The body gets a modifier carrying the title-to-body spacing; if the caller
                    // ignores it, the body sits flush against the title.
                    bodyText(Modifier.padding(top = BFBTheme.spacing.textSpacing))
                }
            }

            SecondaryButton(
                modifier = Modifier.wrapContentSize(Alignment.BottomStart),
                text = mainButtonText,
                startIcon = R.drawable.ic_arrow_left,
                onClick = onContinue
            )
        }
    }
}
