/*
 * Renders a full-screen error state that offers a retry. GenericErrorScreen supplies the Scaffold,
 * the top-bar back action, the scaffold inner padding and the theme background. It then hands the
 * texts and the retry callback to GenericErrorContent. GenericErrorContent stacks a one-shot error
 * animation, a centred headline, a centred body text and a retry button. Null or empty texts are
 * replaced by string resources.
 */
package com.webank.common_ui_compose.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.bforbank.android.R
import com.webank.common_ui_compose.model.TopBarBackNavAction
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.component.LottieImage
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.design_system.component.button.SecondaryButton
import com.webank.design_system.foundation.BFBTheme

/**
 * Generic Error Screen in which the user is asked to try again. Navigation back is given
 * by the top bar and a secondary button to trigger retry.
 *
 * @param navigateBack A function to navigate back when top bar back button is clicked.
 * @param retry A function invoked when the retry button is tapped.
 * @param title The title displayed in center for the user.
 * @param message The description message displayed in center for the user.
 * @param buttonText The text displayed on the button used to trigger retry.
 */
@Composable
fun GenericErrorScreen(
    navigateBack: () -> Unit,
    retry: () -> Unit,
    title: String? = null,
    message: String? = null,
    buttonText: String? = stringResource(R.string.retry_button_label),
) {
    // The back action goes into the top bar config with style HIDDEN. remember keyed on
    // navigateBack keeps the same wrapper lambda across recompositions and rebuilds it only when a
    // different navigateBack is passed.
    Scaffold(
        topBar = {
            TopBarWithConfig(
                topBarConfig =
                    TopBarConfig(
                        navigationAction = TopBarBackNavAction(onNavIconClicked = remember(navigateBack) { { navigateBack() } }),
                        style = TopBarStyle.HIDDEN,
                    ),
            )
        },
    ) { innerPadding ->
        GenericErrorContent(
            modifier =
                Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .background(color = BFBTheme.colors.background, shape = RectangleShape),
            onRetry = retry,
            title = title,
            message = message,
            buttonText = buttonText,
        )
    }
}

/**
 * Lays out the error body inside the caller's modifier and adds the layout's horizontal padding on
 * top. It can be used without GenericErrorScreen, in which case the caller supplies all sizing and
 * background.
 */
@Composable
fun GenericErrorContent(
    modifier: Modifier,
    onRetry: () -> Unit,
    title: String?,
    message: String?,
    buttonText: String?,
) {
    // Both colours are read from the theme in composable scope and merged into the typography
    // styles with copy below.
    val titleTextColor = BFBTheme.colors.primaryTextColor()
    val descriptionTextColor = BFBTheme.colors.secondaryTextColor()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.padding(horizontal = Layout.getHorizontalPadding()),
    ) {
        // iterations = 1 plays the error animation once rather than looping.
        LottieImage(
            modifier = Modifier.padding(top = BFBTheme.spacing.illustrationTop),
            rawRes = BFBTheme.animations.error,
            contentDesc = "",
            iterations = 1,
        )
        // takeIf treats null and "" the same way: both show generic_error_message, while "Oops" is
        // shown as given.
        val headlineText = title?.takeIf { it.isNotEmpty() } ?: stringResource(R.string.generic_error_message)
        Text(
            text = headlineText,
            style = BFBTheme.typography.headline.copy(color = titleTextColor),
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = BFBTheme.spacing.titleTop),
        )
        // The same fallback applies here: a null or empty message shows
        // generic_error_retry_connection_message.
        val bodyText = message?.takeIf { it.isNotEmpty() } ?: stringResource(R.string.generic_error_retry_connection_message)
        Text(
            text = bodyText,
            style = BFBTheme.typography.body.copy(color = descriptionTextColor),
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = BFBTheme.spacing.messageTop),
        )
        // The retry label default applies only when buttonText is omitted. An explicit null
        // becomes "" through orEmpty. fillMaxWidth followed by wrapContentWidth keeps the button
        // at its own width, centred in the full row.
        SecondaryButton(
            text = buttonText.orEmpty(),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentWidth(Alignment.CenterHorizontally),
            onClick = onRetry,
        )
    }
}

/**
 * Passes empty strings so the headline and body show their resource fallbacks, while the button
 * shows empty text.
 */
@Composable
private fun PreviewGenericErrorScreen() {
    GenericErrorContent(
        modifier = Modifier,
        onRetry = {},
        title = "",
        message = "",
        buttonText = "",
    )
}
