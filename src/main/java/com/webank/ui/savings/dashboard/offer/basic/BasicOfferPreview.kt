package com.webank.ui.savings.dashboard.offer.basic

import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.bforbank.android.R
import com.webank.ui.savings.dashboard.offer.ProductContent

@Composable
@Preview
fun BasicOfferPreview() {

        // Calls ProductContent directly with fixed sample wording, so no view model or Hilt is
        // needed. The rate "0.6" matches the 0,60% in the description. footnote is left empty.
        ProductContent(
            headerTitle = "Mon Livret Acme+",
            headerSubtitle = "Envie de faire travailler votre argent ? ",
            offerTitle = "Envie de faire travailler votre argent ? ",
            offerBody = "Vos économies sont rémunérées 0,60% en toute sécurité dès le premier euro. \u2028Et c’est totalement gratuit. ",
            actionLabel = "Je découvre Mon Livret Acme+",
            currentRate = "0.6",
            footnote = "",
            scaffoldState = rememberScaffoldState(),
            lottieResId = R.raw.illustration_livret_card,
            navigateToSavingsInformation = BasicOfferPreviewNavigateToSavingsInformation(),
            trackEvent = BasicOfferPreviewTrackEvent(),
            rateInformation = BasicOfferPreviewRateInformation(),
            navigateBack = BasicOfferPreviewNavigateBack()

        )

    }
