package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt

import kotlin.jvm.internal.Lambda

/**
 * Content for the limit error. The scope and p2 are not read.
 */
internal class DefaultContentLambda1Lambda1Lambda2(
    val changed: Int,
    val onError: () -> Unit,
) : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        p2: Int,
    ) {
        val composerOperation = ComposerKt.a
        // Moves bits 0–3 of `changed` up by three and keeps only 0x70. For example, changed = 6
        // gives 48 & 0x70 = 0x30.
        MaxTaxResidencesError((changed shl 3) and 0x70, 1, composer, null, onError)
        return Unit
    }

}
