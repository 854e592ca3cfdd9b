/*
 * Plays a Lottie animation from a raw resource, scaled by contentScale and exposed to
 * accessibility services with the given description. The composition is loaded and remembered
 * first, then handed to LottieAnimation for playback.
 */
package com.webank.common_ui_compose.ui.component

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * @Description    Lottie图片的样式展示
 */
@Composable
fun LottieImage(
    modifier: Modifier = Modifier,
    @RawRes rawRes: Int,
    contentDesc: String,
    iterations: Int = LottieConstants.IterateForever,
    contentScale: ContentScale = ContentScale.Fit
) {
    // The resource loads asynchronously and is kept across recompositions, so value stays null
    // until parsing finishes.
    val composition = rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(rawRes)
    )
    // While the composition is null nothing is drawn; once it loads, recomposition starts
    // playback.
    LottieAnimation(
        composition = composition.value,//动画实例
        modifier = modifier.semantics { contentDescription = contentDesc }, //无障碍描述
        iterations = iterations, //动画播放时次数，默认无限次
        contentScale =  contentScale //图片填充方式
    )
}
