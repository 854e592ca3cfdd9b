package com.webank.ui.acquisition.screen.landing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags

private class BackgroundContentLambda(
    private val expanded: Boolean,
    private val expandedState: MutableState<Boolean>,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {

    /**
     * BackgroundContent takes the state first and expanded second, the reverse of the field order.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        BackgroundContent(expandedState, expanded, p1, updateChangedFlags(changed or 1))
    }

}
