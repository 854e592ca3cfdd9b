/*
 * Lays out a cover screen in three blocks: a header with a step indicator, a title and a subtitle,
 * then a Lottie animation, then a primary button that reports presses to the caller. Every input
 * arrives as a step number, resource IDs and a callback, so the only state the composable keeps is
 * its remembered scroll position. The whole column scrolls when its content is taller than the
 * screen.
 */
package com.webank.ui.acquisition.screen

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.component.LottieImage
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.progressBar.ElementState
import com.webank.design_system.component.progressBar.ProgressBarStep
import com.webank.design_system.foundation.BFBTheme

@Suppress("FunctionNaming")
@Composable
fun CoverDefaultContent(
    step: Int,
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int,
    @RawRes animationRes: Int,
    onClick: () -> Unit
) {
    // verticalScroll comes before padding, so the horizontal padding sits inside the scrolling
    // region and scrolls with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = Layout.getHorizontalPadding()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
//               Header
        Column(
            modifier = Modifier.padding(top = BFBTheme.spacing.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The state is fixed to Active, so whatever step number is passed in is always drawn
            // as the current step.
            ProgressBarStep(
                modifier = Modifier.padding(top = BFBTheme.spacing.medium),
                number = step,
                state = ElementState.Active
            )

            // stringResource resolves the ID in the current locale during composition, so a
            // configuration change recomposes with the new text.
            Text(
                text = stringResource(titleRes),
                modifier = Modifier.padding(top = BFBTheme.spacing.small),
                color = BFBTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = BFBTheme.typography.title
            )
            // Below the header, the animation plays the raw resource passed in, but the button
            // label is fixed rather than a parameter, so every caller shows the same start text
            // with a right-arrow icon.
            Text(
                text = stringResource(subtitleRes),
                modifier = Modifier.padding(top = BFBTheme.spacing.xsmall),
                color = BFBTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = BFBTheme.typography.subtitle
            )
        }
//                Animation

        LottieImage(
            rawRes = animationRes,
            contentDesc = ""
        )

        //Call to action button
        PrimaryButton(
            text = stringResource(R.string.registration_cover_start_label),
            leadingIcon = R.drawable.ic_arrow_right,
            onClick = { onClick() }
        )
    }
}
