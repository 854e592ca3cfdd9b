/*
 * Draws each snackbar as an ErrorSnackBar with the theme's horizontal padding. A vertical drag on
 * it dismisses it through dismissSnackbarOnDrag with the shared scaffold state.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import com.webank.design_system.component.snackbar.ErrorSnackBar
import com.webank.design_system.foundation.BFBTheme

private class SnackbarContentLambda(val scaffoldState: ScaffoldState) : @Composable (SnackbarData) -> Unit {

    @Composable
    override fun invoke(data: SnackbarData) {
        val message = data.message
        val modifier = Modifier
            .padding(horizontal = BFBTheme.dimens.horizontalPadding)
            .pointerInput(Unit) {
                dismissSnackbarOnDrag(scaffoldState)
            }
        ErrorSnackBar(modifier = modifier, text = message)
    }
}
