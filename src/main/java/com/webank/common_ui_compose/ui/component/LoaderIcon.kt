/*
 * Plays a Lottie animation loaded from a raw resource, looping without end and scaled to fit
 * inside the bounds given by the caller's modifier.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bforbank.android.R

@Composable
fun LoaderIcon(modifier: Modifier = Modifier) {
    val composition = rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.illustration_loader_icon)
    )
    // The composition is null until the raw resource is parsed; after that the progress advances,
    // and IterateForever restarts it after each pass.
    val progress by animateLottieCompositionAsState(
        composition.value,
        iterations = LottieConstants.IterateForever
    )

    LottieAnimation(
        composition = composition.value,
        progress = progress,
        modifier = modifier,
        contentScale = ContentScale.Fit
    )
}
