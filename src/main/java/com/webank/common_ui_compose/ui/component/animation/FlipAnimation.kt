/*
 * Turns a two-sided composable about its vertical axis by animating a rotation between 0 and -180
 * degrees. The target side sits in remembered state that both the controller's flow and a tap can
 * set, and the angle follows it. The side drawn is picked from the current angle, not from the
 * target, so the content swaps halfway through the turn. When a turn ends, the side reached goes
 * back to the caller through setFlippableState.
 */
package com.webank.common_ui_compose.ui.component.animation

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Shows frontSide, or backSide once turned, about the vertical axis. The controller's events and,
 * with flipOnTouch, a tap turn it; setFlippableState receives the side reached when a turn ends.
 */
@Composable
fun FlipAnimation(
    frontSide: @Composable () -> Unit,
    backSide: @Composable () -> Unit,
    controller: FlippableController,
    duration: Int,
    flipOnTouch: Boolean,
    flipType: FlipAnimationType,
    setFlippableState: (FlippableState) -> Unit,
) {
    // INITIALIZED maps to angle 0, like FRONT, so the first frame shows the front without any
    // turn.
    val target = remember { mutableStateOf(FlippableState.INITIALIZED) }
    // Keyed on controller: passing a new controller cancels the old collection and starts
    // collecting the new flow. Emitting the side already targeted starts no turn, so
    // setFlippableState is not called for it.
    LaunchedEffect(controller) {
        controller.flow.collect { target.value = it }
    }
    // BACK gives 1 and a target of -180; FRONT or INITIALIZED gives 0 and a target of 0.
    val side = if (target.value == FlippableState.BACK) 1f else 0f
    // The tween restarts from the current angle when the target changes mid-turn, and
    // finishedListener fires only once a turn completes.
    val rotation by animateFloatAsState(
        targetValue = when (flipType) {
            FlipAnimationType.HORIZONTAL_ANTI_CLOCKWISE -> -180f * side
        },
        animationSpec = tween(durationMillis = duration),
        label = "flip",
        finishedListener = { if (target.value != FlippableState.INITIALIZED) setFlippableState(target.value) },
    )
    Box(
        modifier = Modifier
            .graphicsLayer {
                rotationY = rotation
                // Scaling the camera distance by density keeps the perspective about the same on
                // screens of different densities.
                cameraDistance = 12f * density
            }
            .clickable(enabled = flipOnTouch) {
                // From INITIALIZED or FRONT a tap targets BACK; only BACK goes back to FRONT.
                target.value = if (target.value == FlippableState.BACK) FlippableState.FRONT else FlippableState.BACK
            },
    ) {
        // Past -90 degrees the card faces away, so at -120, for example, the back is drawn.
        if (rotation > -90f) {
            frontSide()
        } else {
            // The back is counter-rotated 180 degrees so that, under the outer -180, it reads the
            // right way round instead of mirrored.
            Box(modifier = Modifier.graphicsLayer { rotationY = 180f }) { backSide() }
        }
    }
}
