/*
 * Shows the cover screen for the additional-information onboarding step. The entry composable
 * records a screen view once through its view model, then passes the caller's start callback to a
 * stateless layout that draws the shared cover content. The layout takes only a click handler, so
 * the preview can render it without a view model.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.coverscreen

import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.bforbank.android.R
import com.webank.analytics.core.model.screen.AcquisitionInformationScreenTag
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.screen.CoverDefaultContent

@Composable
fun AdditionalInformationCoverScreen(
    model: AdditionalInformationCoverViewModel = hiltViewModel(),
    startAdditionalInformation: () -> Unit,
) {
    // Because the key is Unit, this runs once when the screen enters composition, so
    // recompositions do not send the tracking event again. It runs again only if the screen leaves
    // composition and comes back.
    LaunchedEffect(Unit) {
        model.trackScreen(AcquisitionInformationScreenTag.Cover)
    }
    DefaultScreen(
        { startAdditionalInformation() }
    )
}

@Composable
fun DefaultScreen(
    onClick: () -> Unit
) {
    Scaffold(
        modifier = Modifier.background(BFBTheme.colors.background, RectangleShape),
        bottomBar = {
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        },
        content = { innerPadding ->
            Box(
                modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding()),
                contentAlignment = Alignment.Center
            ) {
                CoverDefaultContent(
                    step = 3,
                    titleRes = R.string.additional_information_cover_title,
                    subtitleRes = R.string.additional_information_cover_sub_title,
                    animationRes = BFBTheme.animations.additionalInformation,
                    onClick = { onClick() }
                )
            }
        },
    )
}

@Preview
@Composable
private fun CoverScreenPreview() {
    DefaultScreen(
        onClick = {}
    )
}
