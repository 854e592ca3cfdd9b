/*
 * Draws an account's interest summary as a bordered, elevated card whose header row holds the
 * current rate title, an info icon that calls onMoreInformation, and the rate value,
 * right-aligned. showBoostedRate adds a boosted-rate line under the rate value. showGrossInterest
 * adds a divider and a gross interest row, and that row gains a promotional interest row when
 * showBoostedRate is also on. isLoading changes only the header: its title and value texts get the
 * skeleton placeholder modifier and the icon is dropped. The five previews each render one
 * combination of these flags.
 */
package com.webank.ui.commun.accountdetail.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.bforbank.android.R
import androidx.compose.foundation.BorderStroke
import com.webank.design_system.foundation.BFBTheme
import com.webank.design_system.utils.cardElevation
import com.webank.ui.commun.accountdetail.appendSeparator
import com.webank.ui.commun.accountdetail.skeletonPlaceholder

/**
 * The string parameters for the optional sections default to empty, so a caller that turns on a
 * flag must also pass the matching label and value, or that section shows empty text. The modifier
 * is applied to the Card itself, after fillMaxWidth.
 */
@Composable
fun InterestCard(
    modifier: Modifier,
    showGrossInterest: Boolean = false,
    showBoostedRate: Boolean = false,
    currentRateTitle: String,
    currentRateValue: String,
    boostedRate: String = "",
    grossInterestLabel: String = "",
    grossInterestValue: String = "",
    promoInterestLabel: String = "",
    promoInterestValue: String = "",
    isLoading: Boolean = false,
    onMoreInformation: () -> Unit
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(BFBTheme.radius.medium),
        border = BorderStroke(BFBTheme.borders.width, BFBTheme.colors.border),
        elevation = cardElevation
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(
                    horizontal = BFBTheme.dimens.horizontalPadding,
                    vertical = BFBTheme.dimens.verticalPadding
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The same isLoading flag drives skeletonPlaceholder on both this title and the
                // rate value below, so both header texts switch together.
                Text(
                    modifier = Modifier.skeletonPlaceholder(isLoading),
                    text = currentRateTitle,
                    color = BFBTheme.colors.textPrimary,
                    style = BFBTheme.typography.body
                )
                // While loading, the icon is not composed at all, so onMoreInformation cannot fire
                // until loading ends.
                if (!isLoading) {
                    // Size is set before padding, so the start padding eats into the fixed
                    // iconSize box rather than adding to it. Clickable comes after padding, so the
                    // padded strip is not part of the tap area. With contentDescription null, the
                    // icon has no spoken label.
                    Icon(
                        modifier = Modifier
                            .size(BFBTheme.dimens.iconSize)
                            .padding(start = BFBTheme.dimens.iconStartPadding)
                            .clickable(
                                onClick = { onMoreInformation() }
                            ),
                        painter = painterResource(id = R.drawable.ic_circled_info),
                        contentDescription = null,
                        tint = BFBTheme.colors.icon
                    )
                }
                // weight(1f) gives this column all the row width left after the title and icon,
                // and End alignment then pins the rate texts to the card's right edge.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    // The value passes through appendSeparator with a space argument, the same
                    // call the boosted rate uses below.
                    Text(
                        modifier = Modifier.skeletonPlaceholder(isLoading),
                        text = currentRateValue.appendSeparator(" "),
                        color = BFBTheme.colors.textPrimary,
                        textAlign = TextAlign.End,

                        style = BFBTheme.typography.subtitle
                    )
                    // This line is not gated by isLoading and gets no placeholder, so it still
                    // shows while the header is loading.
                    if (showBoostedRate) {
                        // boostedRate is inserted as the format argument of the
                        // savings_rate_detail_boosted_rate string resource.
                        Text(
                            text = stringResource(
                                R.string.savings_rate_detail_boosted_rate,
                                boostedRate.appendSeparator(" ")
                            ),
                            color = BFBTheme.colors.textSecondary,
                            textAlign = TextAlign.End,
                            style = BFBTheme.typography.boldBody
                        )
                    }
                }
            }//Row
            // Nothing in this section checks isLoading, so the gross and promo values render as
            // normal text even during loading.
            if (showGrossInterest) {
                Divider(
                    modifier = Modifier.padding(horizontal = BFBTheme.dimens.horizontalPadding)
                )
                Column(
                    modifier = Modifier.padding(
                        horizontal = BFBTheme.dimens.horizontalPadding,
                        vertical = BFBTheme.dimens.verticalPadding
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The weighted label takes the spare width, so the value that follows sits
                        // at the row's right end, even when the label is short.
                        Text(
                            modifier = Modifier.weight(1f),
                            text = grossInterestLabel,
                            color = BFBTheme.colors.textPrimary,
                            style = BFBTheme.typography.body
                        )
                        Text(
                            text = grossInterestValue,
                            color = BFBTheme.colors.textPrimary,
                            textAlign = TextAlign.End,
                            style = BFBTheme.typography.subtitle,
                        )
                    }
                    // Promo interest
                    if (showBoostedRate && showGrossInterest) {
                        // This is nested inside the showGrossInterest block, so in effect it
                        // depends on showBoostedRate, the same flag that shows the boosted-rate
                        // line in the header.
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                modifier = Modifier.weight(1f),
                                text = promoInterestLabel,
                                color = BFBTheme.colors.textSecondary,
                                style = BFBTheme.typography.boldBody
                            )
                            Text(
                                text = promoInterestValue,
                                color = BFBTheme.colors.textSecondary,
                                textAlign = TextAlign.End,

                                style = BFBTheme.typography.boldBody
                            )
                        }
                    }
                }
            }
        }// Column
    }//card
}

/**
 * Every flag is left at its default false, so only the header row with title, icon and value
 * appears.
 */
@Preview
@Composable
private fun CardBasicOfferPreview() {
    InterestCard(
        modifier = Modifier,
        currentRateTitle = "Taux d’intérêts en vigueur",
        currentRateValue = "0.6%",
        onMoreInformation = {}
    )
}

/**
 * Gross interest is on and the boosted rate is off, so a divider and the gross row appear with no
 * promo row beneath.
 */
@Preview
@Composable
private fun CardBasicOfferWithInterestPreview() {
    InterestCard(
        modifier = Modifier,
        showGrossInterest = true,
        currentRateTitle = "Taux d’intérêts en vigueur ",
        currentRateValue = "3.5%",
        grossInterestLabel = "Intérêts bruts acquis",
        grossInterestValue = "38000€",
        onMoreInformation = {}
    )
}

/**
 * With isLoading true, the title and value take the skeleton placeholder and the info icon is not
 * drawn.
 */
@Preview
@Composable
private fun CardLoadingPreview() {
    InterestCard(
        modifier = Modifier,
        currentRateTitle = "Taux d’intérêts en vigueur",
        currentRateValue = "0.6%",
        isLoading = true,
        onMoreInformation = {}
    )
}

/**
 * showBoostedRate is true but showGrossInterest is not, so the header shows the boosted-rate line
 * while the whole lower section, promo row included, stays hidden.
 */
@Preview
@Composable
private fun CardPromoOfferPreview() {
    InterestCard(
        modifier = Modifier,
        showBoostedRate = true,
        currentRateTitle = "Taux d’intérêts en vigueur",
        currentRateValue = "3.5%",
        boostedRate = "0.6%",
        onMoreInformation = {}
    )
}

/**
 * Both flags are on, so this preview renders every part of the card: the boosted-rate line, the
 * divider, the gross row and the promo row.
 */
@Preview
@Composable
private fun CardPromoOfferWithInterestPreview() {
    InterestCard(
        modifier = Modifier,
        showGrossInterest = true,
        showBoostedRate = true,
        currentRateTitle = "Taux d’intérêts en vigueur ",
        currentRateValue = "3.5%",
        boostedRate = "0.6%",
        grossInterestLabel = "Intérêts bruts acquis",
        grossInterestValue = "38000€",
        promoInterestLabel = "Dont intérêts promotionnels",
        promoInterestValue = "35000€",
        onMoreInformation = {}
    )
}
