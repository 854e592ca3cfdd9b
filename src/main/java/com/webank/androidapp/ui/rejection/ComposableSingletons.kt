/*
 * Holds the reject-applicant screen's composable lambdas as fields of a nested object, so each
 * lambda is built once and shared by every composition that uses it. Two spacers pad by the status
 * bar and navigation bar insets. box places DefaultContent at the top centre, lifted by the bottom
 * of the padding it receives. column shows the theme's error Lottie animation above a centred
 * title and body text.
 */
package com.webank.androidapp.ui.rejection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

/**
 * Composable lambdas used by the reject-applicant screen.
 */
object ComposableSingletons {

    object RejectApplicantScreenKt {
        /**
         * With JvmField, each lambda is exposed as a static field of the object, with no getter.
         */
        @JvmField
        val spacer: @Composable () -> Unit = {
            Spacer(modifier = Modifier.statusBarsPadding())
        }

        @JvmField
        val spacer2: @Composable () -> Unit = {
            Spacer(modifier = Modifier.navigationBarsPadding())
        }

        /**
         * Only the bottom value of the received padding is applied; top and side values are left
         * unused here.
         */
        @JvmField
        val box: @Composable (PaddingValues) -> Unit = { innerPadding ->
            Box(
                modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding()),
                contentAlignment = Alignment.TopCenter,
            ) {
                DefaultContent()
            }
        }

        @JvmField
        val column: @Composable () -> Unit = {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val animation = BFBTheme.animations.error
                // The composition state's value stays null until the raw resource is parsed. Until
                // then LottieAnimation draws nothing, and it recomposes once the value arrives.
                LottieAnimation(
                    rememberLottieComposition(LottieCompositionSpec.RawRes(animation)).value
                )
                // Filling the width lets the centred text wrap across the whole row.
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
}
