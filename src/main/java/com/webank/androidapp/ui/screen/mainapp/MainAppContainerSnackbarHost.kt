/*
 * Renders the snackbars queued on the scaffold state: each one is drawn as a success snackbar
 * while snackbarVisible is true and as an error snackbar otherwise. Both styles let a drag gesture
 * dismiss the current snackbar through dismissSnackbarOnDrag.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

import com.webank.design_system.component.snackbar.ErrorSnackBar
import com.webank.design_system.component.snackbar.SuccessSnackBar
import com.webank.design_system.foundation.BFBTheme

/**
 * Implements the composable function type, so an instance can be passed wherever a snackbar host
 * lambda is expected. snackbarVisible is read on each recomposition, so its value at display time
 * picks the style.
 */
class MainAppContainerSnackbarHost(
    private val scaffoldState: ScaffoldState,
    private val snackbarVisible: MutableState<Boolean>,
) : @Composable (SnackbarHostState) -> Unit {
    @Composable
    override fun invoke(hostState: SnackbarHostState) {
        SnackbarHost(
            hostState = scaffoldState.snackbarHostState,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = BFBTheme.spacing.snackbarHostTop),
            snackbar = {
                if (snackbarVisible.value) {
                    // pointerInput(Unit) keeps the same gesture handler across recompositions
                    // because its key never changes.
                    SuccessSnackBar(
                        modifier = Modifier
                            .padding(horizontal = BFBTheme.spacing.snackbarHorizontal)
                            .pointerInput(Unit) { dismissSnackbarOnDrag(scaffoldState) },
                        text = it.message
                    )
                } else {
                    ErrorSnackBar(
                        modifier = Modifier
                            .padding(horizontal = BFBTheme.spacing.snackbarHorizontal)
                            .pointerInput(Unit) { dismissSnackbarOnDrag(scaffoldState) },
                        text = it.message
                    )
                }
            }
        )
    }
}
