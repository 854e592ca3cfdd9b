/*
 * Renders the interest section of a savings account detail screen from an AccountInterestsState.
 * SavingInterestsDetail picks the view for the state: a success or loading state goes to
 * SavingInterestsDetailContent, and an error state goes to a retryable error screen. The content
 * composable works out from the offer type whether interest is capitalized. It then draws a
 * headline amount or an in-progress label, and InterestCardByOfferType fills in the rate card. A
 * loading state is drawn as the same layout with a null type and isLoading set, and its texts and
 * button carry skeletonPlaceholder(isLoading).
 */
package com.webank.ui.commun.accountdetail.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.bforbank.android.R
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.event.SavingsEventTag
import com.webank.common_ui_compose.ui.screens.GenericErrorScreen
import com.webank.design_system.component.button.GhostButton
import com.webank.design_system.component.text.AmountText
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.commun.accountdetail.AccountDetailInformationState
import com.webank.ui.commun.accountdetail.AccountInterestsState
import com.webank.ui.commun.accountdetail.SavingAccountDetailType
import com.webank.ui.commun.accountdetail.skeletonPlaceholder

/**
 * Maps each offer subtype to an InterestCard with the fields that subtype carries. Only the two
 * WithInterest subtypes can show the gross interest row, and only when interestCapitalized is
 * true. Both promo subtypes set showBoostedRate and pass the type's boostedRate as the current
 * rate and its basicRate as boostedRate.
 */
@Composable
fun InterestCardByOfferType(
    type: SavingAccountDetailType? = null,
    isLoading: Boolean,
    onMoreInformation: () -> Unit,
    interestCapitalized: Boolean,
) {
    val modifierCard = Modifier.padding(vertical = BFBTheme.spacing.medium)
    val currentRateLabel = stringResource(R.string.savings_rate_detail_current_rate)

    // A null type, as sent by the loading state, falls to the else branch. That branch shows an
    // empty rate value and is the only branch that forwards isLoading to the card.
    when (type) {
        is SavingAccountDetailType.BasicOffer ->
            InterestCard(
                modifier = modifierCard,
                currentRateTitle = currentRateLabel,
                currentRateValue = type.basicRate,
                onMoreInformation = onMoreInformation,
            )

        is SavingAccountDetailType.BasicOfferWithInterest ->
            InterestCard(
                modifier = modifierCard,
                showGrossInterest = interestCapitalized,
                currentRateTitle = currentRateLabel,
                currentRateValue = type.basicRate,
                grossInterestLabel = stringResource(
                    R.string.savings_rate_detail_total_amount,
                ),
                grossInterestValue = type.interestAmount,
                onMoreInformation = onMoreInformation,
            )

        is SavingAccountDetailType.PromoOffer ->
            InterestCard(
                modifier = modifierCard,
                showBoostedRate = true,
                currentRateTitle = currentRateLabel,
                currentRateValue = type.boostedRate,
                boostedRate = type.basicRate,
                grossInterestLabel = stringResource(
                    R.string.savings_rate_detail_total_amount,
                ),
                onMoreInformation = onMoreInformation,
            )

        is SavingAccountDetailType.PromoOfferWithInterest ->
            InterestCard(
                modifier = modifierCard,
                showGrossInterest = interestCapitalized,
                showBoostedRate = true,
                currentRateTitle = currentRateLabel,
                currentRateValue = type.boostedRate,
                boostedRate = type.basicRate,
                grossInterestLabel = stringResource(
                    R.string.savings_rate_detail_total_amount,
                ),
                grossInterestValue = type.totalInterestAmount,
                promoInterestLabel = stringResource(
                    R.string.savings_rate_detail_promo_offer_interest,
                ),
                promoInterestValue = type.boostedInterestAmount,
                onMoreInformation = onMoreInformation,
            )

        else ->
            InterestCard(
                modifier = modifierCard,
                currentRateTitle = currentRateLabel,
                currentRateValue = "",
                onMoreInformation = onMoreInformation,
                isLoading = isLoading,
            )
    }
}

/**
 * Chooses what to draw from the interests state and adapts the typed onMoreInformation callback
 * into the no-argument form the content expects.
 */
@Composable
fun SavingInterestsDetail(
    accountInterestsState: AccountInterestsState,
    accountDetailInformationState: AccountDetailInformationState,
    retrieveInterests: () -> Unit,
    onMoreInformation: (SavingAccountDetailType) -> Unit,
    goToTaxExemption: () -> Unit,
    trackEvent: (EventTag) -> Unit,
) {
    // On success the lambda captures the loaded offer type, so tapping "more information" reports
    // that exact type to the caller. haveClosingStatus becomes showBlocDispenseFunds, which hides
    // the amount and rate card.
    when (accountInterestsState) {
        is AccountInterestsState.Success -> SavingInterestsDetailContent(
            type = accountInterestsState.savingAccountDetailType,
            onMoreInformation = { onMoreInformation(accountInterestsState.savingAccountDetailType) },
            showBlocDispenseFunds = accountInterestsState.haveClosingStatus,
            goToTaxExemption = goToTaxExemption,
            trackEvent = trackEvent,
        )

        // The retry action calls retrieveInterests again. The state is expected to go back through
        // Loading and then to Success or Error.
        AccountInterestsState.Error ->
            GenericErrorScreen(
                navigateBack = { },
                retry = { retrieveInterests() },
            )

        // Loading reuses the success layout with no type and isLoading = true. The info and tax
        // exemption actions do nothing, but trackEvent is still the real tracker.
        AccountInterestsState.Loading -> SavingInterestsDetailContent(
            type = null,
            isLoading = true,
            onMoreInformation = { /* NO-OP */ },
            goToTaxExemption = {},
            trackEvent = trackEvent,
        )

        else -> Unit
    }
}

/**
 * Lays out the scrollable section: an optional amount block, information texts and a tax exemption
 * button. Every default lets the loading case pass only the callbacks plus isLoading.
 */
@Composable
fun SavingInterestsDetailContent(
    type: SavingAccountDetailType? = null,
    isLoading: Boolean = false,
    showBlocDispenseFunds: Boolean = false,
    onMoreInformation: () -> Unit,
    goToTaxExemption: () -> Unit,
    trackEvent: (EventTag) -> Unit,
) {
    var isBasicWithInterest: Boolean = type is SavingAccountDetailType.BasicOfferWithInterest
    // This is true only for a BasicOfferWithInterest or PromoOfferWithInterest whose own
    // interestCapitalized flag is set. For example, a null type during loading or a plain
    // PromoOffer gives false, so the in-progress label is shown instead of an amount.
    val interestCapitalized: Boolean =
        (type is SavingAccountDetailType.BasicOfferWithInterest && type.interestCapitalized) ||
            (type is SavingAccountDetailType.PromoOfferWithInterest && type.interestCapitalized)

    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier =
                Modifier
                    .padding(horizontal = BFBTheme.spacing.horizontal)
                    .padding(bottom = BFBTheme.spacing.bottom),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // When the account has a closing status, the headline, the amount title and the rate
            // card are all skipped. Only the information texts and the button remain.
            if (!showBlocDispenseFunds) {
                if (interestCapitalized) {
                    // Because interestCapitalized being true implies one of the two WithInterest
                    // types, one of the first two branches below is taken. The cast on the basic
                    // branch holds because isBasicWithInterest was set from the same type check.
                    AmountText(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(top = BFBTheme.spacing.large),
                        amount =
                            if (isBasicWithInterest) {
                                (type as SavingAccountDetailType.BasicOfferWithInterest).interestAmount
                            } else if (type is SavingAccountDetailType.PromoOfferWithInterest) {
                                // The promo type shows its total, which is the same value the card
                                // receives as its gross interest.
                                type.totalInterestAmount
                            } else {
                                ""
                            },
                        textAlign = TextAlign.Center,
                    )
                } else {
                    // This shows when the interest is not capitalized, including during loading,
                    // where isLoading feeds the placeholder modifier.
                    Text(
                        text = stringResource(R.string.savings_rate_detail_in_progress),
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(top = BFBTheme.spacing.inProgressTop)
                                .skeletonPlaceholder(isLoading),
                        color = BFBTheme.colors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = BFBTheme.typography.inProgress,
                    )
                }

                Spacer(modifier = Modifier.height(BFBTheme.spacing.small))

                Text(
                    text = stringResource(R.string.savings_rate_detail_amount_title),
                    modifier = Modifier.skeletonPlaceholder(isLoading),
                    color = BFBTheme.colors.textPrimary,
                    style = BFBTheme.typography.amountTitle,
                )

                // interestCapitalized is passed on so the card's gross interest row matches the
                // headline choice made above.
                InterestCardByOfferType(
                    type = type,
                    isLoading = isLoading,
                    onMoreInformation = onMoreInformation,
                    interestCapitalized = interestCapitalized,
                )
            }

            Spacer(modifier = Modifier.height(BFBTheme.spacing.medium))

            // These information texts are drawn whether or not the closing status hid the amount
            // block.
            Text(
                text = stringResource(R.string.savings_rate_detail_infromation),
                modifier = Modifier.skeletonPlaceholder(isLoading),
                color = BFBTheme.colors.textPrimary,
                style = BFBTheme.typography.information,
            )

            Spacer(modifier = Modifier.height(BFBTheme.spacing.large))

            Text(
                text = stringResource(R.string.savings_rate_detail_information_subtitle),
                modifier = Modifier.skeletonPlaceholder(isLoading),
                color = BFBTheme.colors.textSecondary,
                style = BFBTheme.typography.subtitle,
            )
        }
        Spacer(modifier = Modifier.height(BFBTheme.spacing.horizontal))

        // The button sits outside the padded inner column, so it gets its own horizontal padding
        // to line up with the texts.
        GhostButton(
            modifier =
                Modifier
                    .padding(horizontal = BFBTheme.spacing.horizontal)
                    .skeletonPlaceholder(isLoading),
            text = stringResource(R.string.savings_account_dispense_button),
            onClick = {
                trackEvent(SavingsEventTag.TaxExemption)
                goToTaxExemption()
            },
        )
        Spacer(modifier = Modifier.height(BFBTheme.spacing.horizontal))
    }
}
