/*
 * Builds the opposition screen in Compose: a Scaffold with a centred-title top bar whose back icon
 * calls the caller's navigateBack, and a body supplied through oppositionScreenLambda.
 * OppositionContent stacks a headline, a top description, a phone contact card, a bottom
 * description and a card image in a full-size column styled from BFBTheme. The phone number string
 * is read once and used both as the card's visible subtitle and as the number handed to the dial
 * action, so the two cannot differ. A preview renders the screen with a no-op back action.
 */
package com.webank.ui.acquisition.screen.opposition

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.bforbank.android.R
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.ui.ContactChannelCard
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.design_system.foundation.BFBTheme
import com.webank.utils.IntentUtils

@Composable
fun OppositionContent() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Layout.getHorizontalPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Context is read here because LocalContext is only available during composition, while
        // the click lambda below runs later, outside it.
        val context = LocalContext.current
        val phoneNumber = stringResource(R.string.opposition_phone_number)
        Text(
            text = stringResource(R.string.opposition_main_title),
            modifier = Modifier.padding(top = BFBTheme.spacing.screenPadding),
            style = BFBTheme.typography.headline,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.opposition_top_description),
            modifier = Modifier.padding(top = BFBTheme.spacing.descriptionSpacing),
            style = BFBTheme.typography.body,
            textAlign = TextAlign.Justify,
            color = BFBTheme.colors.secondaryText()
        )
        // A tap on the subtitle passes the captured context and phoneNumber to
        // IntentUtils.dialPhone.
        ContactChannelCard(
            modifier = Modifier.padding(top = BFBTheme.spacing.sectionSpacing),
            textModifier = Modifier.padding(horizontal = BFBTheme.spacing.screenPadding),
            title = stringResource(id = R.string.client_service_phone_channel_title),
            subtitle = phoneNumber,
            onSubtitleClick = { IntentUtils.dialPhone(context, phoneNumber) },
            description = stringResource(R.string.client_service_phone_channel_description_acquisition_journey)
        )
        // Vertical padding puts sectionSpacing both above this text and between it and the image
        // below.
        Text(
            text = stringResource(R.string.opposition_bottom_description),
            modifier = Modifier.padding(vertical = BFBTheme.spacing.sectionSpacing),
            style = BFBTheme.typography.body,
            textAlign = TextAlign.Justify,
            color = BFBTheme.colors.secondaryText()
        )
        // Alignment.End overrides the column's CenterHorizontally for this image only, and the
        // null contentDescription means accessibility services do not announce it.
        Image(
            modifier = Modifier.align(Alignment.End),
            painter = painterResource(R.drawable.img_opposition_card),
            contentDescription = null
        )
    }
}

/**
 * This annotation passes the experimental opt-in requirement on to every caller.
 */
@ExperimentalComposeUiApi
@Composable
fun OppositionScreen(
    navigateBack: () -> Unit,
) {

    // The body is not built inline here; oppositionScreenLambda fills the Scaffold content slot.
    Scaffold(
        topBar = {
            TopBarWithConfig(
                TopBarConfig(
                    title = stringResource(R.string.landing_page_opposition_button_text),
                    navigationAction = TopBarAction(
                        iconRes = R.drawable.ic_arrow_back,
                        onNavIconClicked = navigateBack
                    ),
                    style = TopBarStyle.CENTRED_TITLE
                )
            )
        },
        content = oppositionScreenLambda
    )
}

/**
 * OptIn lets this preview call OppositionScreen without being marked experimental itself.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Preview
@Composable
private fun OppositionScreenPreview() {
    OppositionScreen(
        navigateBack = {}
    )
}
