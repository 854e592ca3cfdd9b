package com.daltelor.xs2awizard.components

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Repeatedly triggers the MutableInteractionSource, as long as the pointer is held down.
 * The current implementation mimics an exponential frequency increase.
 *
 * @param interactionSource the MutableInteractionSource as bridge to the caller.
 * @param enabled controls whether the mutation will be triggered repeatedly.
 * @param maxDelayMillis The longest delay between interactionSource mutations. Default value is 1000 ms.
 * @param minDelayMillis The shortest delay between interactionSource mutations. Default value is 5 ms.
 * @param delayDecayFactor controls the exponential nature of the delay reduction. Default value is 0.2f.
 */
fun Modifier.mutateInteractionSource(
    interactionSource: MutableInteractionSource,
    enabled: Boolean = true,
    maxDelayMillis: Long = 1_000L,
    minDelayMillis: Long = 5L,
    delayDecayFactor: Float = 0.2f
): Modifier {
    // Keying on both values restarts the gesture handling when the source or the enabled flag
    // changes.
    return this.pointerInput(interactionSource, enabled) {
        if (!enabled) return@pointerInput
        forEachGesture {
            coroutineScope {
                awaitPointerEventScope {
                    // Reacts to the down even if a child already consumed it.
                    val down = awaitFirstDown(requireUnconsumed = false)
                    val press = PressInteraction.Press(down.position)
                    // The pointer-event scope restricts suspension, so emitting and delaying must
                    // run in a separate coroutine.
                    val heldButtonJob = launch {
                        interactionSource.emit(press)
                        var currentDelay = maxDelayMillis
                        while (enabled && down.pressed) {
                            delay(currentDelay)
                            interactionSource.emit(press)
                            // Each step cuts the delay by the decay factor: with defaults 1000,
                            // 800, 640, 512 ms and so on, never below 5 ms.
                            currentDelay = (currentDelay - delayDecayFactor * currentDelay).toLong()
                                .coerceAtLeast(minDelayMillis)
                        }
                    }
                    // A null result means the gesture was cancelled, which emits Cancel instead of
                    // Release.
                    val up = waitForUpOrCancellation()
                    // Stop the timing loop before the final interaction is emitted.
                    heldButtonJob.cancel()
                    val interaction = if (up == null) {
                        PressInteraction.Cancel(press)
                    } else {
                        PressInteraction.Release(press)
                    }
                    launch {
                        interactionSource.emit(interaction)
                    }
                }
            }
        }
    }
}
