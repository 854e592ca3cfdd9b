/*
 * Adds a Modifier extension that animates content size changes over 500 ms, starting fast and
 * easing out slowly.
 */
package com.webank.ui.card.cardstatusentry.main.cardmenu

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier

fun Modifier.withEasedAnimation(): Modifier = animateContentSize(
    animationSpec = tween(durationMillis = 500, easing = LinearOutSlowInEasing),
)
