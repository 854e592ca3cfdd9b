/*
 * Shows a full-screen rejection message to an applicant: an error animation above a centered title
 * and body text, styled with theme colors, spacing and typography. RejectApplicantScreen wraps the
 * content in a Scaffold whose top and bottom bars are empty spacers sized to the status and
 * navigation bar insets. The content therefore sits between them through innerPadding. The system
 * back action is passed to navigateBack, and the screen has no other controls.
 */
package com.webank.androidapp.ui.rejection

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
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
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.Layout
import com.webank.design_system.foundation.BFBTheme

@Composable
fun RejectApplicantScreen(
    navigateBack: () -> Unit
) {
    // Intercepts the system back press while this composable is shown, so the caller decides where
    // back leads instead of the default back dispatch.
    BackHandler(onBack = {
        navigateBack()
    })

    // The spacer bars only take up the system bar heights, which Scaffold passes back as
    // innerPadding. Applying that padding first keeps the box clear of both bars before the extra
    // top gap is added.
    Scaffold (
        topBar = {
            Spacer(modifier = Modifier.statusBarsPadding())
        },
        bottomBar = {
            Spacer(modifier = Modifier.navigationBarsPadding())
        },
        content = { innerPadding ->
            Box(modifier = Modifier
                .padding(innerPadding)
                .padding(top = BFBTheme.dimens.spacingM)
                .fillMaxSize()
                .background(BFBTheme.colors.background, shape = RectangleShape),
                contentAlignment = Alignment.TopCenter) {
                DefaultContent()
            }
        }
    )
}

@Composable
fun DefaultContent(){
    Surface(color = BFBTheme.colors.background,
        modifier = Modifier.fillMaxSize().padding(horizontal = Layout.getHorizontalPadding()),
    ){
        // SpaceEvenly splits the leftover height into equal gaps above, between and below the
        // animation and the text block.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val animation = BFBTheme.animations.error
            // The composition loads asynchronously, so its value is null and nothing is drawn
            // until loading finishes. With no iteration count given, the animation plays once.
            LottieAnimation(
                rememberLottieComposition(LottieCompositionSpec.RawRes(animation)).value
            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.application_rejection_screen_title),
                    modifier = Modifier,
                    color = BFBTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = BFBTheme.typography.title,
                )
                Text(
                    text = stringResource(R.string.application_rejection_screen_body),
                    modifier = Modifier.padding(top = BFBTheme.spacing.medium),
                    color = BFBTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = BFBTheme.typography.body,
                )
            }
        }
    }
}

@Preview
@Composable
fun RejectApplicantScreenPreview(){
    // The preview passes a no-op callback, so back does nothing here.
    RejectApplicantScreen(navigateBack = {})
}
