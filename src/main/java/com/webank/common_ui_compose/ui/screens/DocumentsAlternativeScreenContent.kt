/*
 * Lays out a scrollable information screen with a centred title and Lottie animation above a
 * centred body text, all taken from string resources and BFBTheme tokens. The composable takes no
 * parameters and keeps no state beyond scroll position and the loading animation. The preview
 * function renders it unchanged.
 */
package com.webank.common_ui_compose.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

@Composable
fun DocumentsAlternativeScreenContent() {
    // Padding comes after verticalScroll, so the spacingM inset scrolls with the content while the
    // background fills the whole screen.
    Column(
        modifier = Modifier
            .background(BFBTheme.colors.background)
            .fillMaxSize()
            .verticalScroll(
                rememberScrollState()
            )
            .padding(BFBTheme.dimens.spacingM),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // CenterHorizontally centres the title and animation across the full width, unlike the
            // outer column's Start alignment.
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This spacingM padding adds to the outer spacingM, so the title text sits 2 ×
                // spacingM below the top of the scrolling content.
                Text(
                    text = stringResource(id = R.string.data_review_documents_alt_screen_title),
                    modifier = Modifier.padding(BFBTheme.dimens.spacingM),
                    color = BFBTheme.colors.textPrimary(),
                    style = BFBTheme.typography.titleStyle,
                    textAlign = TextAlign.Center
                )
                // The result's value is null until the raw resource has loaded, and
                // LottieAnimation draws nothing while composition.value is null.
                val composition =
                    rememberLottieComposition(spec = LottieCompositionSpec.RawRes(BFBTheme.animations.documentsLottieRes))
                LottieAnimation(
                    composition = composition.value,
                    modifier = Modifier.padding(top = BFBTheme.dimens.spacingS)
                )
            }
        }
        // Together with the body text's vertical padding, this leaves 2 × spacingL between the
        // animation and the body text.
        Spacer(modifier = Modifier.height(BFBTheme.dimens.spacingL))
        Text(
            text = stringResource(id = R.string.data_review_documents_alt_screen_body),
            modifier = Modifier.padding(vertical = BFBTheme.dimens.spacingL),
            color = BFBTheme.colors.textPrimary(),
            style = BFBTheme.typography.bodyStyle,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun DocumentsAlternativeScreenContentPreview() {
        DocumentsAlternativeScreenContent()
}
