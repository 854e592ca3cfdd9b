/*
 * Composable wrapper that renders AppVersion with the version string and click callback it holds.
 */
package com.webank.ui.acquisition.screen.landing

import androidx.compose.runtime.Composable

private class AppVersionLambda(
    private val version: String,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        AppVersion(version, onClick)
    }

}
