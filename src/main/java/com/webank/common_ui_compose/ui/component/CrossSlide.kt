/*
 * Slides the old content out and the new content in whenever targetState changes. It keeps one
 * entry per state still on screen in a state-backed list. A MutableTransitionState drives an
 * offset animation for each entry. The list is rebuilt on every change and trimmed to the target's
 * entry once the transition settles.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateOffset
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer

@Composable
fun CrossSlide(
    targetState: Any,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Offset> = tween(500),
    reverse: Boolean = false,
    content: @Composable (Any) -> Unit
) {
    val direction = if (reverse) -1 else +1
    val items = remember { mutableStateListOf<SlideInOutAnimationState<Any>>() }
    val state = remember { MutableTransitionState(targetState) }
    // Must be compared before the assignment below, since afterwards the two always match.
    val changed = targetState != state.targetState
    state.targetState = targetState
    val transition = updateTransition(state, label = "")
    if (changed || items.isEmpty()) {
        var keys: List<Any> = items.map { it.key }
        // Earlier keys are kept so a leaving item goes on animating; the new target is appended,
        // so it is drawn last and on top.
        if (!keys.contains(targetState)) keys = keys + targetState
        items.clear()
        keys.forEach { s ->
            items += SlideInOutAnimationState(s) {
                val alpha by transition.animateOffset(transitionSpec = { animationSpec }, label = "") {
                    val arg = it == s
                    // The target item animates to zero and every other item to 1000 pixels.
                    if (arg) Offset.Zero else Offset(1000f, 1000f)
                }
                Box(
                    modifier
                        .graphicsLayer {
                            // With reverse false, the incoming item slides from 1000 to 0 and the
                            // outgoing one from 0 to -1000, so both move leftwards.
                            translationX = if (transition.targetState == s) alpha.x * direction
                            else -alpha.x * direction
                        }
                ) {
                    content(s)
                }
            }
        }
    } else if (state.targetState == state.currentState) {
        // Trimming waits until the transition settles, so leaving items are not cut off mid-slide.
        items.removeAll { it.key != state.targetState }
    }

    Box(modifier) {
        // key ties each item's composition, and so its animation, to its state when the list is
        // rebuilt.
        items.forEach { item -> key(item.key) { item.content() } }
    }
}
