/*
 * Lays out a loan subscription confirmation screen as one vertically scrolling column, fed by a
 * SubscriptionConfirmation. LoanSuccessfulContent shows the acknowledgement, image and product
 * description, then passes the confirmation's nextSteps list to SuccessfulLoanWhatsNextSteps and
 * the contract number and callbacks to LoanManagementButtons. Apart from the scroll state nothing
 * is remembered here, and every tap is passed up through the callback parameters. A fixed sample
 * confirmation and a preview composable drive the same layout with sample data.
 */
package com.webank.ui.credit.screen.subscriptionconfirmation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.design_system.component.button.GhostButton
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.credit.model.ContractNumber
import com.webank.repo.credit.model.NextSteps
import com.webank.repo.credit.model.ProductCode
import com.webank.repo.credit.model.SubscriptionConfirmation
import com.webank.repo.credit.model.WhatsNextType
import com.webank.ui.credit.screen.subscriptionconfirmation.components.acknowledgement
import com.webank.ui.credit.screen.subscriptionconfirmation.components.confirmationSectionImage
import com.webank.ui.credit.screen.subscriptionconfirmation.components.productDescription
import com.webank.ui.credit.screen.subscriptionconfirmation.components.providerText
import com.webank.ui.credit.screen.subscriptionconfirmation.components.urlText
import com.webank.ui.credit.screen.subscriptionconfirmation.components.whatsNextDivider
import com.webank.ui.credit.screen.subscriptionconfirmation.components.whatsNextItem
import com.webank.ui.credit.screen.subscriptionconfirmation.components.whatsNextSteps
import com.webank.ui.credit.screen.subscriptionconfirmation.components.whatsNextText

/**
 * The nextSteps list holds the same NextSteps instance three times, so the three indexed reads in
 * SuccessfulLoanWhatsNextSteps (0, 1 and 2) each find an element.
 */
val sampleConfirmation =
    SubscriptionConfirmation(
    productCode = ProductCode.PERSONAL_LOAN,
    type = WhatsNextType.PERSONAL_LOAN_UNSUCCESSFUL,
    title = "Et maintenant ?",
    image = "image",
    acknowledgment =
    "[username], merci beaucoup pour votre confiance!",
    description = "Vous détenez maintenant ",
    nextStepsTitle = "Visualisez et gérer votre produit depuis l ’ application MaBanque:",
    // The same step is shown three times
    nextSteps = NextSteps(
        id = "1",
        icon = "image",
        description =
        "Rendez -vous dans l’onglet “Platform” et cliquez sur ”Mes produits”.")
        .let { listOf(it, it, it) }
)

/**
 * contractNumber is null here, so the primary button's click does nothing, and the trailing empty
 * lambda fills onPartnerRedirection.
 */
@Composable
private fun WhatsNextContentPreview() {
    LoanSuccessfulContent(
        productCode = ProductCode.PERSONAL_LOAN,
        contractNumber = null,
        confirmation = sampleConfirmation,
        username = "Camille",
        onBackToOffers = {},
        onProductSummaryAccess = { _, _ -> },
    ) {}
}

/**
 * username may be null and is only used as the acknowledgement prefix; productCode is taken from
 * the parameter, not from confirmation.productCode, for both the description and the buttons.
 */
@Composable
fun LoanSuccessfulContent(
    productCode: ProductCode,
    contractNumber: String?,
    confirmation: SubscriptionConfirmation,
    username: String?,
    onBackToOffers: () -> Unit,
    onProductSummaryAccess: (ProductCode, ContractNumber) -> Unit,
    onPartnerRedirection: (String) -> Unit,
) {
    // verticalScroll lets content taller than the screen scroll; padding is set on the start, end
    // and bottom edges only, leaving the top edge unpadded.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(
                start = BFBTheme.spacing.medium,
                end = BFBTheme.spacing.medium,
                bottom = BFBTheme.spacing.medium
            )
    ) {
        acknowledgement(
            acknowledgment = confirmation.acknowledgment,
            prefix = username
        )

        confirmationSectionImage(imageUrl = confirmation.image)

        productDescription(
            description = confirmation.description,
            productCode = productCode
        )

        // The provider name string resource goes into the username parameter, so the third step
        // shows the provider name rather than the user's name.
        SuccessfulLoanWhatsNextSteps(
            nextSteps = confirmation.nextSteps,
            username = stringResource(R.string.provider_name_sofinco),
            onUrlClick = onPartnerRedirection
        )

        Spacer(Modifier.height(BFBTheme.spacing.medium))

        LoanManagementButtons(
            contractNumber = contractNumber,
            onClick = onProductSummaryAccess,
            productCode = productCode,
            onBackToOffers = onBackToOffers
        )
    }
}

@Composable
private fun LoanManagementButtons(
    contractNumber: String?,
    onClick: (ProductCode, ContractNumber) -> Unit,
    productCode: ProductCode,
    onBackToOffers: () -> Unit,
) {
    Column {
        // The click reaches onClick only when contractNumber is non-null, wrapping it in
        // ContractNumber; with null, the tap is ignored.
        PrimaryButton(
            text = stringResource(R.string.subscription_confirmation_back_to_offer_label),
            onClick = {
                contractNumber?.let { contractNumber ->
                    onClick(
                        productCode,
                        ContractNumber(contractNumber)
                    )
                }
            }
        )

        Spacer(Modifier.height(BFBTheme.spacing.medium))

        // Unlike the primary button, this one always calls onBackToOffers and stretches to the
        // full width.
        GhostButton(
            text = stringResource(R.string.credit_confirmation_back_to_main_button_title),
            onClick = onBackToOffers,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Reads nextSteps at indexes 0, 1 and 2 directly, so the list needs at least three entries or an
 * IndexOutOfBoundsException is thrown; any entries after the third are not shown.
 */
@Composable
private fun SuccessfulLoanWhatsNextSteps(
    nextSteps: List<NextSteps>,
    username: String,
    onUrlClick: (String) -> Unit,
) = whatsNextSteps {
    // First item
    whatsNextItem(iconUrl = nextSteps[0].icon) {
        val textVerif = stringResource(R.string.loan_url_scheme_label)
        // When the first step's text contains the url scheme label resource, the whole text
        // becomes a link to the manage contract URL resource and taps go to onUrlClick with that
        // URL; otherwise it is plain text.
        if (nextSteps[0].description.contains(textVerif)) {
            urlText(
                title = nextSteps[0].description,
                url = stringResource(R.string.sofinco_manage_contract_url),
                onClick = onUrlClick
            )
        } else {
            whatsNextText(nextSteps[0].description)
        }
    }

    whatsNextDivider()

    // Second item
    whatsNextItem(iconUrl = nextSteps[1].icon) {
        whatsNextText(nextSteps[1].description)
    }

    whatsNextDivider()

    // Third item
    whatsNextItem(iconUrl = nextSteps[2].icon) {
        // The third step pairs its description with the provider name passed in as username.
        providerText(
            nextSteps[2].description,
            username
        )
    }
}
