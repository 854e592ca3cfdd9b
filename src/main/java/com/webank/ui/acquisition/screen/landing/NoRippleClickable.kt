/*
 * Builds a clickable modifier with no press indication. It keeps one interaction source in the
 * composer's remembered slots and passes null as the indication, so clicks run onClick with no
 * ripple.
 */
package com.webank.ui.acquisition.screen.landing

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

private class NoRippleClickable(private val onClick: () -> Unit) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(receiver: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(-1123047490)
        // Interaction source remembered across recompositions
        composer.startReplaceableGroup(-492369756)
        var interactionSource = composer.rememberedValue()
        // Empty means nothing is stored yet, so the first composition creates and stores the
        // source, and later ones reuse it.
        if (interactionSource == Composer.Empty) {
            interactionSource = MutableInteractionSource()
            composer.updateRememberedValue(interactionSource)
        }
        composer.endReplaceableGroup()
        val modifier = receiver.clickable(
            interactionSource as MutableInteractionSource, null
        ) {
            onClick()
        }
        // Closes the outer group, because start and end calls must pair.
        composer.endReplaceableGroup()
        return modifier
    }
}
