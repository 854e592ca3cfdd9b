/*
 * Builds the card error screen: a column of title, description and help text, then a tappable
 * retry label, plus a top-bar setup that writes a close action into shared state. Both the retry
 * tap and the close tap go through one callback as a string id, so the caller tells them apart by
 * that id. The top bar is not drawn here. TopBar only replaces topBarConfig.value, and whatever
 * holds that state must render it.
 */
package com.webank.ui.card.cardstatusentry.carderror

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.bforbank.android.R
import com.webank.common_ui_compose.extension.ObserveLifecycleEvents
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.theme.paletteColor14
import com.webank.design_system.foundation.BFBTheme

/**
 * Ui of card error screen
 *
 * @param onButtonClicked method to handle button clicks
 */
@ExperimentalMaterial3Api
@Composable
fun CardErrorScreen(
    topBarConfig: MutableState<TopBarConfig>,
    onButtonClicked: (String) -> Unit = {},
) {
    // TopBar sets up only the top-bar state, and CardErrorContent supplies the visible body.
    TopBar(topBarConfig, onButtonClicked)
    CardErrorContent(onButtonClicked)
}

/**
 * This is public and kept apart from the top bar, so it can be shown without any topBarConfig, as
 * the preview does.
 */
@Composable
fun CardErrorContent(
    onButtonClicked: (String) -> Unit
) {
    // Text that should be centered depends on fillMaxWidth plus TextAlign.Center, not on the
    // column's start alignment.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BFBTheme.colors.background, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.card_error_screen_subtitle),
            modifier = Modifier
                .padding(top = BFBTheme.spacing.large)
                .padding(horizontal = BFBTheme.spacing.large)
                .fillMaxWidth(),
            color = BFBTheme.colors.textPrimary,
            style = BFBTheme.typography.title,
        )
        Text(
            text = stringResource(R.string.card_error_screen_description),
            modifier = Modifier
                .padding(vertical = BFBTheme.spacing.large)
                .padding(horizontal = BFBTheme.spacing.large)
                .fillMaxWidth(),
            color = BFBTheme.colors.textSecondary,
            style = BFBTheme.typography.body,
        )
        // fillMaxWidth comes before the padding, so the padding insets the text within the full
        // width and the centered text stays centered.
        Text(
            text = stringResource(R.string.card_error_screen_button_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = BFBTheme.spacing.large)
                .padding(top = BFBTheme.spacing.small),
            color = BFBTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = BFBTheme.typography.body,
        )
        RetryText(onButtonClicked)
    }
}

/**
 * This is a plain clickable Text rather than a button, so it shows no ripple and reports the retry
 * id.
 */
@Composable
private fun RetryText(onButtonClicked: (String) -> Unit) {
    // The interaction source is remembered, so the same instance is kept across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    Text(
        text = stringResource(R.string.retry_now),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = BFBTheme.spacing.large)
            .padding(top = BFBTheme.spacing.extraLarge)
            .clickable(
                indication = null,
                interactionSource = interactionSource,
                onClick = { onButtonClicked("card_screen_error_retry_button") }
            ),
        color = BFBTheme.colors.primary,
        style = BFBTheme.typography.button,
        textAlign = TextAlign.Center,
    )
}

/**
 * The top bar is set through shared state instead of being drawn. In the onResume callback, it
 * replaces the whole TopBarConfig with one close action.
 */
@Composable
fun TopBar(
    topBarConfig: MutableState<TopBarConfig>,
    onButtonClicked: (String) -> Unit
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The config is rebuilt in onResume instead of once, which puts it back if something else
    // changed topBarConfig in the meantime. The close icon reports card_screen_error_close_button.
    lifecycle.ObserveLifecycleEvents(
        onResume = {
            topBarConfig.value = TopBarConfig(
                actions = listOf(
                    TopBarAction(
                        iconRes = R.drawable.ic_close_30,
                        onNavIconClicked = {
                            onButtonClicked("card_screen_error_close_button")
                        }
                    )
                ),
                style = TopBarStyle.DEFAULT,
                backgroundColor = paletteColor14
            )
        }
    )
}
