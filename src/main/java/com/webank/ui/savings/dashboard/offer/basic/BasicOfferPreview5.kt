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
        // needed. The rate "0.6" matches the 0,60% in the description. extraContent is left empty.
        ProductContent(
            htmlText = "Mon Livret Acme+",
            title = "Envie de faire travailler votre argent ? ",
            subtitle = "Envie de faire travailler votre argent ? ",
            description = "Vos économies sont rémunérées 0,60% en toute sécurité dès le premier euro. \u2028Et c’est totalement gratuit. ",
            ctaLabel = "Je découvre Mon Livret Acme+",
            rate = "0.6",
            extraContent = "",
            scaffoldState = rememberScaffoldState(),
            illustrationId = R.raw.illustration_livret_card,
            onAdditionalDetailsClicked = BasicOfferPreview1(),
            trackEvent = BasicOfferPreview2(),
            onRateDetailsClicked = BasicOfferPreview3(),
            navigateBack = BasicOfferPreview4()

        )

    }
