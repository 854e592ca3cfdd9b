/*
 * Builds the read-only claim information screen: a scaffold with a centred-title top bar over one
 * scrolling column of sections. ClaimScreen takes the two navigation callbacks. navigateBack goes
 * to the top-bar arrow, and navigateToSendClaim is passed through ClaimContent to the button in
 * SendClaim's email card. ClaimContent emits the commitments, send-claim, mediator and
 * privacy-policy sections one after another with no layout of its own, so they stack in whatever
 * column hosts them. Each card repeats one pattern: a bordered, rounded surface Column whose rows
 * are split by thin Spacer dividers. External pages and the mail action use the URI handler and
 * context read during composition and captured by click lambdas.
 */
package com.webank.ui.account.screen.claim.informationClaim

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.ui.component.ExpandableBox
import com.webank.common_ui_compose.ui.component.LinkifiedText
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.commun.utils.sendEmail

/**
 * Hosts ClaimContent under the top bar; its only state is the scroll position.
 */
@Composable
fun ClaimScreen(
    navigateBack: () -> Unit,
    navigateToSendClaim: () -> Unit,
) {
    // rememberScrollState is saveable, so the offset survives recomposition and restored state.
    val scrollState = rememberScrollState()

    // The title is read through the context during composition, and the back arrow calls
    // navigateBack. In the body, the scaffold's paddingValues come first so content starts below
    // the top bar, then side padding, then verticalScroll, so the padding stays fixed outside the
    // scrolling area.
    Scaffold(topBar = {
        TopBarWithConfig(
            topBarConfig = TopBarConfig(
                title = LocalContext.current.getString(R.string.claim_title),
                navigationAction = TopBarAction(R.drawable.ic_arrow_back) { navigateBack() },
                style = TopBarStyle.CENTRED_TITLE,
                backgroundColor = BFBTheme.colors.background,
                contentColor = BFBTheme.colors.textPrimary
            )
        )
    }) { paddingValues ->
        Column(
            Modifier
                .padding(paddingValues)
                .padding(horizontal = BFBTheme.spacing.contentPadding)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Every section ClaimContent emits becomes a direct child of this Column, centred
            // horizontally in call order.
            ClaimContent(navigateToSendClaim)
        }
    }
}

/**
 * Emits the four sections in a fixed top-to-bottom order and wires the privacy-policy links; it
 * can be hosted by ClaimScreen or shown alone, as in the preview.
 */
@Composable
fun ClaimContent(navigateToSendClaim: () -> Unit) {
    // The URI handler, the context and stringResource are only reachable during composition, so
    // they are read here and captured by the click lambdas below.
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    // Resolved now rather than on click, because stringResource cannot be called from the
    // onOpenMail lambda.
    val privacyPolicyLabel =
        stringResource(R.string.claim_personal_data_management_privacy_policy_link_middle)

    // Call order is display order: commitments, send claim, mediator, then the privacy-policy
    // text.
    OurCommitment()
    SendClaim(navigateToSendClaim)
    EnterMediator()
    // One link opens a fixed page through the URI handler. The other calls sendEmail with the
    // captured label and context.
    MultipleLinkPrivacyPolicyText(onOpenPrivacyPolicy = { uriHandler.openUri("https://bank.example/donnees-personnelles") },
        onOpenMail = { sendEmail(privacyPolicyLabel, context) })
}

/**
 * Draws one numbered commitment row: the number on the left and a description in which the
 * substring link is styled as a link.
 */
@Composable
fun Commitments(text: String, description: String, link: String) {
    Row(
        Modifier.padding(vertical = BFBTheme.spacing.rowPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The number is padded on both sides, and that padding is the only gap between it and the
        // description.
        Text(
            text = text,
            color = BFBTheme.colors.textPrimary,
            style = BFBTheme.typography.title,
            modifier = Modifier.padding(horizontal = BFBTheme.spacing.contentPadding)
        )
        // Padded only at the end, because the start gap comes from the number. Plain text and link
        // share textPrimary, so the link stands out only by the bold weight.
        LinkifiedText(
            text = description,
            textStyle = BFBTheme.typography.body.toSpanStyle().copy(color = BFBTheme.colors.textPrimary),
            linkText = link,
            linkStyle = BFBTheme.typography.bodyBold.toSpanStyle()
                .copy(color = BFBTheme.colors.textPrimary)
                .copy(color = BFBTheme.colors.textPrimary),
            modifier = Modifier.padding(end = BFBTheme.spacing.contentPadding),
            onLinkClick = {})
    }
}

/**
 * Draws a title, a subtitle, then a card holding three numbered rows with a divider between each
 * pair and none after the last.
 */
@Composable
fun OurCommitment() {
    Text(
        text = stringResource(R.string.claim_our_commitment_title),
        color = BFBTheme.colors.textPrimary,
        style = BFBTheme.typography.title,
        modifier = Modifier.padding(top = BFBTheme.spacing.blockSpacing)
    )
    Text(
        text = stringResource(R.string.claim_our_commitment_subtitle),
        style = BFBTheme.typography.body,
        color = BFBTheme.colors.textSecondary,
        modifier = Modifier.padding(top = BFBTheme.spacing.textSpacing)
    )
    // The padding comes before border and background, so the cardTop gap above the card stays
    // unpainted and only the card itself gets the outline and fill.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(top = BFBTheme.spacing.cardTop)
            .border(
                BFBTheme.borders.thin, BFBTheme.colors.border, RoundedCornerShape(BFBTheme.radius.card)
            )
            .background(BFBTheme.colors.surface, RoundedCornerShape(BFBTheme.radius.card)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Commitments(
            stringResource(R.string.claim_our_commitment_number_one),
            stringResource(R.string.claim_our_commitment_one),
            stringResource(R.string.claim_our_commitment_one_link)
        )
        // Divider: background comes after both paddings, so only an inner strip is filled. That
        // strip is dividerHeight tall, card width minus twice contentPadding wide, and sits
        // dividerTop below the previous row.
        Spacer(
            Modifier
                .padding(top = BFBTheme.spacing.dividerTop)
                .padding(horizontal = BFBTheme.spacing.contentPadding)
                .fillMaxWidth()
                .height(BFBTheme.spacing.dividerHeight)
                .background(BFBTheme.colors.divider, RectangleShape)
        )
        Commitments(
            stringResource(R.string.claim_our_commitment_number_two),
            stringResource(R.string.claim_our_commitment_two),
            stringResource(R.string.claim_our_commitment_two_link)
        )
        Spacer(
            Modifier
                .padding(top = BFBTheme.spacing.dividerTop)
                .padding(horizontal = BFBTheme.spacing.contentPadding)
                .fillMaxWidth()
                .height(BFBTheme.spacing.dividerHeight)
                .background(BFBTheme.colors.divider, RectangleShape)
        )
        // The third row repeats the Commitments layout inline, with the same row padding and
        // number text. Its description comes from MultipleLinkCommitmentsText instead of a
        // single-link LinkifiedText.
        Row(
            modifier = Modifier.padding(vertical = BFBTheme.spacing.rowPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.claim_our_commitment_number_three),
                color = BFBTheme.colors.textPrimary,
                style = BFBTheme.typography.title,
                modifier = Modifier.padding(horizontal = BFBTheme.spacing.contentPadding)
            )
            MultipleLinkCommitmentsText()
        }
    }
}

/**
 * Draws the send-claim title and two stacked cards: an email card whose button leads on, and a
 * postal card that only shows the address.
 */
@Composable
fun SendClaim(navigateToSendClaim: () -> Unit) {
    Text(
        text = stringResource(R.string.claim_send_claim_title),
        color = BFBTheme.colors.textPrimary,
        style = BFBTheme.typography.title,
        modifier = Modifier.padding(top = BFBTheme.spacing.sectionTop)
    )
    Column(
        Modifier
            .fillMaxWidth()
            .padding(top = BFBTheme.spacing.cardTop)
            .border(
                width = BFBTheme.borders.thin,
                color = BFBTheme.colors.border,
                shape = RoundedCornerShape(BFBTheme.radius.card)
            )
            .background(BFBTheme.colors.surface, RoundedCornerShape(BFBTheme.radius.card)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.claim_send_claim_by_email),
            color = BFBTheme.colors.textPrimary,
            style = BFBTheme.typography.bodyBold,
            modifier = Modifier
                .padding(top = BFBTheme.spacing.contentPadding)
                .padding(horizontal = BFBTheme.spacing.contentPadding)
        )
        // navigateToSendClaim is invoked only from this button's click lambda.
        PrimaryButton(
            text = stringResource(R.string.claim_send_claim_button_text),
            modifier = Modifier.padding(
                horizontal = BFBTheme.spacing.contentPadding,
                vertical = BFBTheme.spacing.blockSpacing
            )
        ) {
            navigateToSendClaim()
        }
    }
    // The second card is spaced by blockSpacing rather than cardTop. It has no button, and the
    // address text's bottom padding closes the card.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(top = BFBTheme.spacing.blockSpacing)
            .border(
                width = BFBTheme.borders.thin,
                color = BFBTheme.colors.border,
                shape = RoundedCornerShape(BFBTheme.radius.card)
            )
            .background(BFBTheme.colors.surface, RoundedCornerShape(BFBTheme.radius.card)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.claim_send_claim_by_mail),
            color = BFBTheme.colors.textPrimary,
            style = BFBTheme.typography.bodyBold,
            modifier = Modifier
                .padding(top = BFBTheme.spacing.contentPadding)
                .padding(horizontal = BFBTheme.spacing.contentPadding)
        )
        Text(
            text = stringResource(R.string.claim_send_claim_address),
            color = BFBTheme.colors.textSecondary,
            style = BFBTheme.typography.body,
            modifier = Modifier
                .padding(top = BFBTheme.spacing.innerSpacing, bottom = BFBTheme.spacing.contentPadding)
                .padding(horizontal = BFBTheme.spacing.contentPadding)
        )
    }
}


/**
 * Draws the mediator title, subtitle and a card of three expandable topics split by dividers. The
 * first two reveal text with a link to an external page, and the third reveals plain text.
 */
@Composable
fun EnterMediator() {
    // Captured by the two link lambdas below; it is read here because composition locals are not
    // available inside onLinkClick.
    val uriHandler = LocalUriHandler.current

    Text(
        text = stringResource(R.string.claim_mediator_title),
        color = BFBTheme.colors.textPrimary,
        style = BFBTheme.typography.title,
        modifier = Modifier.padding(top = BFBTheme.spacing.sectionTop)
    )
    Text(
        text = stringResource(R.string.claim_mediator_subtitle),
        style = BFBTheme.typography.body,
        color = BFBTheme.colors.textSecondary,
        modifier = Modifier.padding(top = BFBTheme.spacing.textSpacing)
    )
    Column(
        Modifier
            .fillMaxWidth()
            .padding(top = BFBTheme.spacing.cardTop)
            .border(
                width = BFBTheme.borders.thin,
                color = BFBTheme.colors.border,
                shape = RoundedCornerShape(BFBTheme.radius.card)
            )
            .background(
                BFBTheme.colors.surface,
                RoundedCornerShape(BFBTheme.radius.card)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header Text gets no style or color, so it uses Material 3's LocalTextStyle and
        // LocalContentColor. The linked content uses caption text with the link in bold textLink,
        // and a tap opens the fixed page through the URI handler.
        ExpandableBox(header = {
            Text(text = stringResource(R.string.claim_mediator_dispute_banking_transaction_title))
        }, content = {
            LinkifiedText(modifier = Modifier
                .padding(top = BFBTheme.spacing.innerSpacing)
                .padding(horizontal = BFBTheme.spacing.contentPadding),
                text = stringResource(R.string.claim_mediator_dispute_banking_transaction_content),
                textStyle = BFBTheme.typography.caption.toSpanStyle().copy(color = BFBTheme.colors.textPrimary),
                linkText = stringResource(R.string.claim_mediator_dispute_banking_transaction_content_link),
                linkStyle = BFBTheme.typography.captionBold.toSpanStyle().copy(color = BFBTheme.colors.textLink),
                onLinkClick = { uriHandler.openUri("https://lemediateur.fbf.fr") })
        })
        // This divider uses textSpacing as its top gap, not dividerTop as in the commitments card.
        Spacer(
            modifier = Modifier
                .padding(top = BFBTheme.spacing.textSpacing)
                .padding(horizontal = BFBTheme.spacing.contentPadding)
                .fillMaxWidth()
                .height(BFBTheme.spacing.dividerHeight)
                .background(BFBTheme.colors.divider, RectangleShape)
        )
        // Same structure as the first topic; only the strings and the page opened on link tap
        // differ.
        ExpandableBox(header = {
            Text(text = stringResource(R.string.claim_mediator_dispute_financial_market_title))
        }, content = {
            LinkifiedText(
                modifier = Modifier
                    .padding(top = BFBTheme.spacing.innerSpacing)
                    .padding(horizontal = BFBTheme.spacing.contentPadding),
                text = stringResource(R.string.claim_mediator_dispute_financial_market_content),
                textStyle = BFBTheme.typography.caption.toSpanStyle()
                    .copy(color = BFBTheme.colors.textPrimary)
                    .copy(color = BFBTheme.colors.textPrimary),
                linkText = stringResource(R.string.claim_mediator_dispute_financial_market_content_link),
                linkStyle = BFBTheme.typography.captionBold.toSpanStyle()
                    .copy(color = BFBTheme.colors.textLink)
                    .copy(color = BFBTheme.colors.textLink),
                onLinkClick = { uriHandler.openUri("https://www.amf-france.org/fr") })
        })
        Spacer(
            modifier = Modifier
                .padding(top = BFBTheme.spacing.textSpacing)
                .padding(horizontal = BFBTheme.spacing.contentPadding)
                .fillMaxWidth()
                .height(BFBTheme.spacing.dividerHeight)
                .background(BFBTheme.colors.divider, RectangleShape)
        )
        // Only the last box carries bottom padding, since no divider follows it. Its content is a
        // plain Text with no link and no click handling.
        ExpandableBox(
            modifier = Modifier.padding(bottom = BFBTheme.spacing.innerSpacing),
            header = {
                Text(text = stringResource(R.string.claim_mediator_dispute_insurance_contract_title))
            },
            content = {
                Text(text = stringResource(R.string.claim_mediator_dispute_insurance_contract_content))
            }
        )
    }
}
