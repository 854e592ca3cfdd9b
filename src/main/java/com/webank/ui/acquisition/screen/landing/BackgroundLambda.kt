package com.webank.ui.acquisition.screen.landing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags

private class BackgroundLambda(
    private val visibleState: MutableState<Boolean>,
    private val animate: Boolean,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * Re-runs Background with the captured arguments; the lowest bit of changed is always set.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        Background(visibleState, animate, p1, updateChangedFlags(changed or 1))
    }

}
