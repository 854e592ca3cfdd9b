/*
 * Renders a subscription confirmation screen by laying out the fields of a
 * SubscriptionConfirmation top to bottom in a vertically scrolling column.
 * InsuranceSuccessfulContent passes each confirmation field to a small section composable and
 * hands the list of next steps to SuccessfulInsuranceWhatsNextSteps. It reports user actions
 * through two callbacks, one to open the product synthesis and one to finish the flow.
 * defaultConfirmation holds sample data, which WhatsNextContentPreview uses to render the screen.
 */
package com.webank.ui.credit.screen.subscriptionconfirmation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.bforbank.android.R
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.credit.model.ContractNumber
import com.webank.repo.credit.model.NextSteps
import com.webank.repo.credit.model.ProductCode
import com.webank.repo.credit.model.SubscriptionConfirmation
import com.webank.repo.credit.model.WhatsNextType
import com.webank.ui.credit.screen.subscriptionconfirmation.components.acknowledgement
import com.webank.ui.credit.screen.subscriptionconfirmation.components.confirmationSectionImage
import com.webank.ui.credit.screen.subscriptionconfirmation.components.nextStepsTitle
import com.webank.ui.credit.screen.subscriptionconfirmation.components.productDescription
import com.webank.ui.credit.screen.subscriptionconfirmation.components.providerText
import com.webank.ui.credit.screen.subscriptionconfirmation.components.whatsNextDivider
import com.webank.ui.credit.screen.subscriptionconfirmation.components.whatsNextItem
import com.webank.ui.credit.screen.subscriptionconfirmation.components.whatsNextSteps
import com.webank.ui.credit.screen.subscriptionconfirmation.components.whatsNextText

/**
 * Stateless apart from the remembered scroll position. Every action is reported to the caller
 * through the two lambdas, and the caller decides where to navigate.
 */
@Composable
fun InsuranceSuccessfulContent(
    username: String?,
    contractNumber: String?,
    productCode: ProductCode,
    confirmation: SubscriptionConfirmation,
    onConfirmationCompleted: () -> Unit,
    onProductSynthesisAccess: (ProductCode, ContractNumber) -> Unit
) {
    // Padding is applied before verticalScroll, so it sits outside the scrolling region and the
    // content scrolls inside the padded area.
    Column(
        modifier = Modifier
            .padding(
                start = BFBTheme.spacing.contentPadding,
                bottom = BFBTheme.spacing.contentBottomPadding,
                end = BFBTheme.spacing.contentPadding
            )
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        acknowledgement(
            confirmation.acknowledgment,
            username
        )
        confirmationSectionImage(
            confirmation.image
        )
        productDescription(
            confirmation.description,
            productCode
        )
        nextStepsTitle(
            confirmation.nextStepsTitle
        )
        // Only the third step receives the provider name, which is read from a string resource
        // rather than from the confirmation.
        SuccessfulInsuranceWhatsNextSteps(
            stringResource(R.string.provider_name_pacifica),
            confirmation.nextSteps
        )
        PrimaryButton(
            modifier = Modifier.padding(
                top = BFBTheme.spacing.buttonTopPadding,
                bottom = BFBTheme.spacing.buttonBottomPadding
            ),
            text = stringResource(R.string.product_confirmation_see_products_button_title),
            onClick = {
                contractNumber?.let { onProductSynthesisAccess(productCode, ContractNumber(it)) }
            }
        )
        // Plain Text styled as a link. Because clickable comes after fillMaxWidth and padding, the
        // whole full-width padded strip responds to taps, not just the glyphs.
        Text(
            text = stringResource(R.string.credit_confirmation_back_to_main_button_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = BFBTheme.spacing.contentPadding
                )
                .clickable { onConfirmationCompleted() },
            color = BFBTheme.colors.link,
            style = BFBTheme.typography.linkText,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Reads steps[0], steps[1] and steps[2] directly. The list must therefore hold at least three
 * entries, or composition throws IndexOutOfBoundsException, and any entries past the third are
 * ignored. The first two steps show their description only, while the third combines its
 * description with providerName, and dividers separate the items.
 */
@Composable
fun SuccessfulInsuranceWhatsNextSteps(
    providerName: String,
    steps: List<NextSteps>
) {
    whatsNextSteps {

        whatsNextItem(
            steps[0].icon
        ) {
            whatsNextText(
                steps[0].description
            )
        }
        whatsNextDivider()
        whatsNextItem(
            steps[1].icon
        ) {
            whatsNextText(
                steps[1].description
            )
        }
        whatsNextDivider()
        whatsNextItem(
            steps[2].icon
        ) {
            providerText(
                steps[2].description,
                providerName
            )
        }
    }
}

/**
 * A single sample step, reused for every slot of the sample confirmation.
 */
private val confirmationStep = NextSteps(
    "1",
    "image",
    "Rendez -vous dans l\u2019onglet \u201cPlatform\u201d et cliquez sur \u201dMes produits\u201d."
)

/**
 * Lists confirmationStep three times, which meets the three-entry requirement of
 * SuccessfulInsuranceWhatsNextSteps.
 */
val defaultConfirmation = SubscriptionConfirmation(
    ProductCode.MOBILE_INSURANCE,
    WhatsNextType.INSURANCE_SUCCESSFUL,
    "Et maintenant ?",
    "image",
    "[username], merci beaucoup pour votre confiance!",
    "Vous détenez maintenant ",
    "Visualisez et gérer votre produit depuis l ’ application Finvale:",
    listOf(
        confirmationStep,
        confirmationStep,
        confirmationStep
    )
)

/**
 * Passes a non-null contractNumber, so the button's onClick reaches the no-op callback instead of
 * being skipped.
 */
@Composable
private fun WhatsNextContentPreview() {
    InsuranceSuccessfulContent(
        username = "Thomas",
        contractNumber = "contract-123",
        productCode = ProductCode.MOBILE_INSURANCE,
        confirmation = defaultConfirmation,
        onConfirmationCompleted = {},
        onProductSynthesisAccess = { _, _ -> }
    )
}
