/*
 * Shows a full-screen waiting view with one logo, a loader icon and a second logo stacked in a
 * centered column, with the sizes and gaps taken from the theme's dimension set.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.termsandconditions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.LoaderIcon
import com.webank.design_system.foundation.BFBTheme

@Composable
internal fun IdVerificationWaitingScreen() {

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Together with the matching weighted spacer at the bottom, this splits the leftover
        // height equally above and below, so the stack stays vertically centered on any screen
        // size.
        Spacer(Modifier.weight(1f))

        Image(
            modifier = Modifier.padding(BFBTheme.dimens.logoPadding),
            painter = painterResource(R.drawable.ic_idnow_logo),
            contentDescription = stringResource(R.string.logo_firm_physical_boost_content_description)
        )

        // The same theme gap is used on both sides of the loader, so it sits evenly spaced between
        // the two logos.
        Spacer(Modifier.height(BFBTheme.dimens.loaderSpacing))

        LoaderIcon()

        Spacer(Modifier.height(BFBTheme.dimens.loaderSpacing))

        Image(
            modifier = Modifier.padding(BFBTheme.dimens.logoPadding),
            painter = painterResource(R.drawable.ic_bforbank_logo),
            contentDescription = stringResource(R.string.logo_firm_physical_boost_content_description)
        )


        Spacer(Modifier.weight(1f))

    }
}

/**
 * Renders the screen for preview with no arguments, since it takes no state.
 */
@Preview
@Composable
private fun IdVerificationIdNowWaitingScreenPreview() {
    IdVerificationWaitingScreen()
}
