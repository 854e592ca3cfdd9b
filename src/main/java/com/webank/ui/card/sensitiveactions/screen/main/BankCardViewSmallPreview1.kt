/*
 * Previews the flippable card on a small Nexus 5 screen, using a virtual card in a
 * delivered-blocked status inside the app theme.
 */
package com.webank.ui.card.sensitiveactions.screen.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.animation.FlippableState
import com.webank.core.model.CardStatusEnum
import com.webank.design_system.component.card.CardOffer
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.card.sensitiveactions.common.CardSensitiveDataState

@Preview(device = Devices.NEXUS_5)
@Composable
private fun BankCardViewSmallPreview() {
    BFBTheme {
        // isFlipped is left at its default of false, so the preview shows the front face.
        BankCardFlippableView(
            cardStatus = CardStatusEnum.DELIVERED_BLOCKED,
            textColor = BFBTheme.colors.white,
            faceBackgroundCard = painterResource(id = R.drawable.virtual_card),
            backBackgroundCard = painterResource(id = R.drawable.virtual_card),
            visaLogo = painterResource(id = R.drawable.visa_logo),
            cardOffer = CardOffer.VIRTUAL,
            modifier = Modifier,
            panNumber = "4587987679873567",
            isSensitive = true,
            cardSensitiveDataState = CardSensitiveDataState.IdleDataCard,
            flippableState = remember { mutableStateOf(FlippableState.FRONT) }
        )
    }
}
