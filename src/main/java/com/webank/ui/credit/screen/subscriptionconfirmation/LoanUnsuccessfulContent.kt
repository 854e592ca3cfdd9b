/*
 * Renders the screen shown when a personal-loan subscription does not go through. A vertically
 * scrolling, centred column shows these in order: the acknowledgement with the user name, the
 * confirmation image, the product description, a fixed three-item next-steps block and a button
 * back to the offers. The three click callbacks are passed in by the caller. The phone and FAQ
 * items get their number and link from string resources rather than from the confirmation data. A
 * private sample confirmation exists only to feed the preview.
 */
package com.webank.ui.credit.screen.subscriptionconfirmation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bforbank.android.R
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.credit.model.NextSteps
import com.webank.repo.credit.model.ProductCode
import com.webank.repo.credit.model.SubscriptionConfirmation
import com.webank.repo.credit.model.WhatsNextType
import com.webank.ui.credit.screen.subscriptionconfirmation.components.acknowledgement
import com.webank.ui.credit.screen.subscriptionconfirmation.components.confirmationSectionImage
import com.webank.ui.credit.screen.subscriptionconfirmation.components.phoneText
import com.webank.ui.credit.screen.subscriptionconfirmation.components.productDescription
import com.webank.ui.credit.screen.subscriptionconfirmation.components.providerText
import com.webank.ui.credit.screen.subscriptionconfirmation.components.urlText
import com.webank.ui.credit.screen.subscriptionconfirmation.components.whatsNextDivider
import com.webank.ui.credit.screen.subscriptionconfirmation.components.whatsNextItem
import com.webank.ui.credit.screen.subscriptionconfirmation.components.whatsNextSteps

/**
 * Preview-only sample data. It holds exactly three steps so the fixed indexes used by the
 * next-steps block resolve.
 */
private val unsuccessfulLoanConfirmation = SubscriptionConfirmation(
    productCode = ProductCode.PERSONAL_LOAN,
    type = WhatsNextType.PERSONAL_LOAN_UNSUCCESSFUL,
    title = "Et maintenant ?",
    image = "image",
    acknowledgment = "[username], merci beaucoup pour votre confiance!",
    description = "Vous détenez maintenant ",
    nextStepsTitle = "Visualisez et gérer votre produit depuis l ’ application Exemplia:",
    nextSteps = listOf(
        NextSteps(
            id = "1",
            icon = "image",
            description = "Rendez -vous dans l’onglet “Platform” et cliquez sur ”Mes produits”."
        ),
        NextSteps(
            id = "1",
            icon = "image",
            description = "Rendez -vous dans l’onglet “Platform” et cliquez sur ”Mes produits”."
        ),NextSteps(
            id = "1",
            icon = "image",
            description = "Rendez -vous dans l’onglet “Platform” et cliquez sur ”Mes produits”."
        ),
    ));


/**
 * Precondition: confirmation.nextSteps must have at least three entries, because the next-steps
 * block reads indexes 0, 1 and 2. A shorter list throws IndexOutOfBoundsException during
 * composition. The separate productCode parameter is what goes to productDescription;
 * confirmation.productCode is not read here.
 */
@Composable
fun LoanUnsuccessfulContent(
    productCode: ProductCode,
    confirmation: SubscriptionConfirmation,
    userName: String?,
    onBackToOffers: () -> Unit,
    onAssistanceCalling: (String) -> Unit,
    onAssistanceFaqRedirection: (String) -> Unit

) {
    // Padding comes before verticalScroll in the chain, so the side and bottom insets stay fixed
    // around the viewport while the content scrolls inside them.
    Column(
        modifier = Modifier
            .padding(
                start = BFBTheme.spacing.large,
                end = BFBTheme.spacing.large,
                bottom = BFBTheme.spacing.extraLarge
            )
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Acknowledgment
        acknowledgement(confirmation.acknowledgment,userName)

        // Confirmation Image
        confirmationSectionImage(confirmation.image)

        // Product Description
        productDescription(confirmation.description,productCode)

        // What's Next Steps
        UnSuccessfulLoanWhatsNextSteps(
            nextSteps = confirmation.nextSteps,
            title = stringResource(R.string.provider_name_sofinco),
            onPhoneClick = onAssistanceCalling,
            onFaqClick = onAssistanceFaqRedirection


        )

        // Back to Main Page Button
        PrimaryButton(
            text = stringResource(R.string.credit_confirmation_back_to_main_button_title),
            onClick = onBackToOffers,
            modifier = Modifier.padding(vertical = BFBTheme.spacing.medium)
        )
    }
}
/**
 * Maps steps by position to three different item kinds: index 0 to provider text, 1 to phone and 2
 * to FAQ link. Entries past index 2 are ignored. Here title is the provider name attached to step
 * 0, not a heading for the block.
 */
@Composable
fun UnSuccessfulLoanWhatsNextSteps(
    nextSteps: List<NextSteps>,
    title: String,
    onPhoneClick: (String) -> Unit,
    onFaqClick: (String) -> Unit
) {
    whatsNextSteps(
        content = {

            whatsNextItem(iconUrl = nextSteps[0].icon) {
                // The parameter names cross over: the step's description is passed as title, and
                // this function's title parameter becomes providerName.
                providerText(title = nextSteps[0].description, providerName = title)

            }
            whatsNextDivider()
            whatsNextItem(iconUrl = nextSteps[1].icon) {
                // The phone number is read from a string resource rather than from the step, and
                // onPhoneClick is handed to phoneText as its click handler.
                phoneText(description = nextSteps[1].description,
                    phoneNumber = stringResource(R.string.whats_next_unsuccessful_loan_phone_number), onClick = onPhoneClick)

            }
            whatsNextDivider()
            whatsNextItem(iconUrl = nextSteps[2].icon) {
                // The FAQ link likewise comes from a string resource, with onFaqClick handed to
                // urlText as its click handler.
                urlText(title = nextSteps[2].description, url = stringResource(R.string.sofinco_faq_url), onClick = onFaqClick)

            }
        }
    )
}
@Preview
@Composable
private fun WhatsNextContentPreview() {
    // All callbacks are no-ops, so taps in the preview do nothing.
    LoanUnsuccessfulContent(
        productCode = ProductCode.PERSONAL_LOAN,
        confirmation = unsuccessfulLoanConfirmation,
        userName = "Alex",
        onBackToOffers = { /* No-op for Preview */ },
        onAssistanceCalling = {},
        onAssistanceFaqRedirection = {}
    )
}
