package com.webank.androidapp.ui.rejection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.RememberLottieCompositionKt
import com.bforbank.android.R
import com.webank.androidapp.ui.component.addSpacerWithInsets
import com.webank.design_system.foundation.BFBTheme

/**
 * Composable lambdas used by the reject-applicant screen.
 */
object ComposableSingletons {

    /**
     * Each lambda is created once and held in a field, so every recomposition reuses the same
     * instance.
     */
    object RejectApplicantScreenKt {
        @JvmField
        val spacer: @Composable () -> Unit = {
            addSpacerWithInsets(WindowInsets, currentComposer, Modifier, currentComposer, 0)
        }

        /**
         * Has the same body as spacer but is a separate instance.
         */
        @JvmField
        val spacer2: @Composable () -> Unit = {
            addSpacerWithInsets(WindowInsets, currentComposer, Modifier, currentComposer, 0)
        }

        @JvmField
        val box: @Composable (PaddingValues) -> Unit = { innerPadding ->
            Box(
                modifier = Modifier.padding(bottom = innerPadding.a()),
                contentAlignment = Alignment.Companion.b,
            ) {
                RejectApplicantContent()
            }
        }

        @JvmField
        val column: @Composable () -> Unit = {
            Column(
                modifier = SizeKt.d(Modifier, 1.0f),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.Companion.o,
            ) {
                // The raw resource id is read from the theme during composition, not fixed here.
                val animation = BFBTheme.e(currentComposer).d
                LottieAnimation(
                    RememberLottieCompositionKt.c(LottieCompositionSpec.RawRes(animation), currentComposer, 0).value
                )
                Column(
                    modifier = SizeKt.e(Modifier, 1.0f),
                    verticalArrangement = Arrangement.d,
                    horizontalAlignment = Alignment.Companion.o,
                ) {
                    Text(
                        text = stringResource(R.string.application_rejection_screen_title),
                        modifier = Modifier,
                        color = BFBTheme.c(currentComposer).C(),
                        textAlign = TextAlign(TextAlign.e),
                        style = BFBTheme.i(currentComposer).n,
                    )
                    Text(
                        text = stringResource(R.string.application_rejection_screen_body),
                        modifier = Modifier.padding(top = BFBTheme.h(currentComposer).p),
                        color = BFBTheme.c(currentComposer).J(),
                        textAlign = TextAlign(TextAlign.e),
                        style = BFBTheme.i(currentComposer).e,
                    )
                }
            }
        }
    }
}
