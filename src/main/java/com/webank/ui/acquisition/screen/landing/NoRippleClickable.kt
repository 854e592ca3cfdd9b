/*
 * Composed modifier factory that makes an element clickable with no indication and keeps one
 * remembered interaction source for each composition position.
 */
package com.webank.ui.acquisition.screen.landing

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

private class NoRippleClickable(private val onClick: () -> Unit) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(p1: Modifier, p2: Composer, p3: Int): Modifier {
        p2.startReplaceableGroup(-1123047490)
        // Interaction source remembered across recompositions
        p2.startReplaceableGroup(-492369756)
        // Composer.Empty marks the first composition at this position, so the source is created
        // and stored only then and reused on every later pass.
        var interactionSource = p2.rememberedValue()
        if (interactionSource == Composer.Empty) {
            interactionSource = MutableInteractionSource()
            p2.updateRememberedValue(interactionSource)
        }
        p2.endReplaceableGroup()
        // A null indication means no ripple is drawn, and the click only forwards to onClick.
        val modifier = p1.clickable(
            interactionSource as MutableInteractionSource, null
        ) {
            onClick()
        }
        p2.endReplaceableGroup()
        return modifier
    }
}
