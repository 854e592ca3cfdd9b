package com.webank.ui.acquisition.screen.landing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags

private class IconAnimationLoaderLambda(
    private val onProgress: (Float) -> Unit,
    private val onFinished: () -> Unit,
    private val isFinished: State<Boolean>,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {

    /**
     * IconAnimationLoader takes isFinished, onFinished, then onProgress, unlike the constructor
     * order; the lowest changed bit is set.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        IconAnimationLoader(isFinished, onFinished, onProgress, p1, updateChangedFlags(changed or 1))
    }

}
