/*
 * Hosts the snackbars queued on the scaffold state given at construction, in a full-size area
 * pushed down by the theme's top padding.
 */
package com.webank.ui.account.screen.confirmation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.webank.design_system.foundation.BFBTheme

/*
 * Show the scaffold's snackbars with an offset from the top of the screen.
 */
internal class StatusSnackbar(private val scaffoldState: ScaffoldState) {

    @Composable
    operator fun invoke(state: SnackbarHostState) {
        // Messages come from scaffoldState's host, so anything that shows snackbars on that
        // scaffold state decides what appears here; each uses the default Material Snackbar.
        SnackbarHost(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = BFBTheme.dimens.topPadding),
            hostState = scaffoldState.snackbarHostState,
            snackbar = { data ->
                Snackbar(
                    snackbarData = data,
                )
            })
    }
}
