package com.webank.ui.acquisition.screen.landing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

private class AppVersionLambda(
    private val version: String,
    private val onClick: () -> Unit,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * Re-runs AppVersion with the captured arguments, with the lowest changed-flag bit always set.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        AppVersion(version, onClick, p1, updateChangedFlags(changed or 1))
    }

}
