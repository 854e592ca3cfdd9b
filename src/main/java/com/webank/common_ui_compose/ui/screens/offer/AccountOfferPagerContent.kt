/*
 * Renders one offer page as a Compose column: an optional promotion box, one or two titled
 * advantage lists, an optional rate-document download, an optional change notice and a bottom
 * primary button. PageOfferContent decides which of these appear from the screenContext parameter,
 * the offer's own screenContext, its type and the variant of its advantages. It hands each list to
 * AdvantageListSection, which turns advantage models into list-card items. Every user action
 * leaves through the callbacks passed in: openSheet, onDownloadDocument, onContinue or
 * navigateBack.
 */
package com.webank.common_ui_compose.ui.screens.offer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.card.ListCard
import com.webank.common_ui_compose.ui.card.ListCardItem
import com.webank.common_ui_compose.ui.card.ListType
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.container.InfoBox
import com.webank.design_system.component.container.InfoBoxItem
import com.webank.design_system.foundation.BFBTheme

/**
 * Emits a title, a spacer and a card as siblings with no container of its own, so the caller's
 * layout arranges them; inside PageOfferContent's Column they stack vertically.
 */
@Composable
fun AdvantageListSection(
    title: String,
    advantages: List<AdvantageUIModel>,
    listType: ListType,
) {
    Text(
        text = title,
        color = BFBTheme.colors.textPrimary,
        style = BFBTheme.typography.sectionTitle
    )

    Spacer(modifier = Modifier.height(BFBTheme.dimens.spacingLarge))


    // stringResource is composable, so this mapping runs during composition. The title and
    // subTitle of each advantage are resource ids that are resolved again on each recomposition.
    val listItems: List<ListCardItem> = advantages.map { item ->
        ListCardItem(
            icon = item.icon,
            title = stringResource(item.title),
            subtitle = stringResource(item.subTitle)
        )
    }
    ListCard(
        items = listItems,
        listType = listType
    )
}

@Composable
fun PageOfferContent(
    modifier: Modifier = Modifier,
    offer: ChoiceOfOfferUIModel,
    showDownload: Boolean,
    showPromotion: Boolean,
    screenContext: ScreenContext,
    openSheet: (ChoiceOfOfferSheetState) -> Unit,
    onDownloadDocument: (String, String) -> Unit,
    onContinue: () -> Unit,
    navigateBack: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val promotionText = offer.promotionalPrice

        // This check reads the screenContext parameter, while the rest of the page reads
        // offer.screenContext. A promotional price that is null, empty or only whitespace hides
        // the box.
        if (!promotionText.isNullOrBlank() && screenContext == ScreenContext.CHOICE) {
            InfoBox(
                item = InfoBoxItem(
                    text = promotionText,
                    icon = R.drawable.ic_circled_info,
                    iconColor = BFBTheme.colors.infoBoxIcon,
                    textColor = BFBTheme.colors.infoBoxText,
                    backgroundColor = BFBTheme.colors.infoBoxBackground
                ),
                onClick = {
                    if (showPromotion) {
                        // The sheet opens only when showPromotion is set; otherwise tapping the
                        // box does nothing. A null title or body is passed as an empty string.
                        openSheet(
                            ChoiceOfOfferSheetState.Promotion(
                                title = offer.promotionalPriceTitle ?: "",
                                body = offer.promotionalPriceDescription ?: "",
                                cta = offer.promotionalPriceCta,
                                link = offer.promotionalPriceLink,
                            )
                        )
                    }
                })
            // The gap below the box exists only when the box is shown, so the advantage lists
            // start at the top otherwise.
            Spacer(modifier = Modifier.height(BFBTheme.dimens.spacingMedium))
        }

        // Simple yields one list. Downgrade and Upgrade each yield two lists: the first uses its
        // own list type, and the second is SIMPLE.
        when (val advantages = offer.advantages) {
            is Advantages.Simple -> {
                // The header depends on both the type and offer.screenContext. For example, BOOST
                // with CHANGE gives change_offer_exclusive_advantage. Any other combination falls
                // back to an empty title, which AdvantageListSection still draws as an empty Text
                // followed by its spacer.
                val advantageText = when {
                    offer.type == OfferTypeUIModel.BOOST && offer.screenContext == ScreenContext.CHOICE -> {
                        stringResource(R.string.choice_of_offer_boost_advantages_header_title)
                    }

                    offer.type == OfferTypeUIModel.BASIC && offer.screenContext == ScreenContext.CHOICE -> {
                        stringResource(R.string.choice_of_offer_basic_advantages_header_title)
                    }

                    offer.type == OfferTypeUIModel.BOOST && offer.screenContext == ScreenContext.CHANGE -> {
                        stringResource(R.string.change_offer_exclusive_advantage)
                    }

                    offer.type == OfferTypeUIModel.BASIC && offer.screenContext == ScreenContext.CHANGE -> {
                        stringResource(R.string.change_offer_basic_advantage_list_title)
                    }

                    else -> { "" }
                }
                AdvantageListSection(advantageText, advantages.advantageList, ListType.SIMPLE)
            }

            is Advantages.Downgrade -> {
                AdvantageListSection(
                    stringResource(R.string.change_offer_advantage_to_lose_list_title),
                    advantages.advantageToLose,
                    ListType.DOWNGRADE
                )
                // Separates the lost advantages from the basic ones that remain after the
                // downgrade.
                Spacer(modifier = Modifier.height(BFBTheme.dimens.spacingLarge))
                AdvantageListSection(
                    stringResource(R.string.change_offer_basic_advantage_list_title),
                    advantages.basicAdvantages,
                    ListType.SIMPLE
                )
            }

            is Advantages.Upgrade -> {
                AdvantageListSection(
                    stringResource(R.string.change_offer_advantage_to_gain_list_title),
                    advantages.advantageToGain,
                    ListType.UPGRADE
                )
                // Separates the gained advantages from the common ones that the two offers share.
                Spacer(modifier = Modifier.height(BFBTheme.dimens.spacingLarge))
                AdvantageListSection(
                    stringResource(R.string.change_offer_common_advantage_list_title),
                    advantages.basicAdvantages,
                    ListType.SIMPLE
                )
            }
        }
        if (showDownload) {
            Spacer(modifier = Modifier.height(BFBTheme.dimens.spacingLarge))
            // The callback receives the offer's display name and the enum constant name of its
            // type, for example "BASIC".
            RatesPDFDownload {
                onDownloadDocument(offer.name, offer.type.name)
            }
        }

        // Shown only in the change flow and only for an offer other than the one currently held,
        // above the button.
        if (offer.screenContext == ScreenContext.CHANGE && !offer.isCurrentOffer) {
            Spacer(modifier = Modifier.height(BFBTheme.dimens.spacingMedium))
            Text(
                text = stringResource(id = R.string.change_offer_display_info),
                color = BFBTheme.colors.textSecondary,
                style = BFBTheme.typography.caption
            )
        }

        // weight is available because this runs in ColumnScope. It takes the leftover height of
        // the Column, which pushes the button to the bottom when the column has a bounded height.
        Spacer(modifier = Modifier.weight(1f))

        // Only the choice flow shows a check icon on the button. A null icon means the button has
        // none.
        val iconCTA = if (offer.screenContext == ScreenContext.CHOICE) R.drawable.ic_check else null
        // The click target depends only on isCurrentOffer: the current offer calls navigateBack,
        // and any other offer calls onContinue, whatever the label says.
        PrimaryButton(
            modifier = Modifier
                .wrapContentWidth(Alignment.CenterHorizontally)
                .padding(
                    top = BFBTheme.dimens.spacingMedium,
                    bottom = BFBTheme.dimens.spacingLarge
                ),
            text = when {
                // The branches are checked in order, so CHOICE takes precedence over
                // isCurrentOffer. Outside CHOICE, the current offer gets the keep label and any
                // other offer gets the change label, each formatted with offer.name.
                offer.screenContext == ScreenContext.CHOICE -> {
                    stringResource(
                        R.string.choice_of_offer_continue_text, offer.name
                    )
                }
                offer.isCurrentOffer -> {
                    stringResource(
                        R.string.keep_offer_button_title,
                        offer.name
                    )
                }
                else -> {
                    stringResource(
                        R.string.change_offer_button_title,
                        offer.name
                    )
                }
            },
            leadingIcon = iconCTA,
            textColor = BFBTheme.colors.textOnPrimary,
            leadingIconTint = BFBTheme.colors.textOnPrimary,
            onClick = if (offer.isCurrentOffer) navigateBack else onContinue,
        )
    }
}
