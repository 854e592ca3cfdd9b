/*
 * Renders one savings product as a tappable card with a header image, then a title and a
 * description chosen from the product's type. The BFB_PLUS, CSL and LIVRET group also shows its
 * promotion when one is present. Tapping the card passes the same SavingProduct to discoverOffer,
 * so navigation and tracking stay with the caller. formatRate turns rates into text before they
 * fill the string resources.
 */
package com.webank.ui.savings.creation.products

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.savings.model.product.SavingProduct
import com.webank.repo.savings.model.product.SavingsProductType
import com.webank.ui.commun.accountdetail.formatRate

/**
 * A clickable offer card, shows the offer's image, title and description
 * with an optional promotion
 */
@Composable
fun ProductChoiceCard(savingAccount: SavingProduct, discoverOffer: (SavingProduct) -> Unit) {
    // The clickable modifier comes before padding, so taps on the outer margin around the card
    // also count; the elevation reuses the medium spacing dimension.
    Card(
        modifier = Modifier
            .clickable { discoverOffer(savingAccount) }
            .fillMaxWidth()
            .padding(
                horizontal = BFBTheme.dimens.paddingHorizontal,
                vertical = BFBTheme.dimens.paddingVertical,
            ),
        shape = RoundedCornerShape(BFBTheme.radius.medium),
        elevation = BFBTheme.dimens.spacingMedium
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = BFBTheme.dimens.spacingSmall),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Every product shows the same drawable, and contentDescription is null, so
            // accessibility services treat the image as decorative.
            Image(
                painter = painterResource(id = R.drawable.ic_offer_card_meduim),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            Spacer(Modifier.height(BFBTheme.dimens.spacingMedium))

            // The val is declared without a value and assigned once in each when branch. If a
            // SavingsProductType value is added without a branch here, title is never assigned and
            // the file stops compiling.
            val title: String
            when (savingAccount.type) {
                // BFB_PLUS, CSL and LIVRET share one title, so these three types cannot be told
                // apart by their title.
                SavingsProductType.BFB_PLUS, SavingsProductType.CSL, SavingsProductType.LIVRET -> title = stringResource(id = R.string.savings_bfb_plus_title)
                SavingsProductType.LIVRET_A -> title = stringResource(id = R.string.savings_livret_a_title)
                SavingsProductType.LDDS -> title = stringResource(id = R.string.savings_ldds_title)
            }

            Text(
                text = title,
                Modifier.padding(
                    horizontal = BFBTheme.dimens.spacingSmall
                ),
                color = BFBTheme.colors.textPrimary,
                style = BFBTheme.typography.title,
            )

            // The same definite-assignment rule as for title applies: every SavingsProductType
            // branch must set desc exactly once.
            val desc: String
            when (savingAccount.type) {
                SavingsProductType.BFB_PLUS, SavingsProductType.CSL, SavingsProductType.LIVRET -> {
                    val promotion = savingAccount.promotion
                    // With a promotion, the string takes three arguments in this order: the
                    // boosted rate, the promotion duration and the basic rate. The placeholders of
                    // savings_bfb_plus_desc must follow that order.
                    if (promotion != null) {
                        desc = stringResource(
                            R.string.savings_bfb_plus_desc,
                            formatRate(promotion.boostedRateValue, true),
                            promotion.duration,
                            formatRate(savingAccount.basicRate, true),
                        )
                    } else {
                        // Without a promotion, these three types fall back to the Livret A
                        // description, filled with their own basic rate.
                        desc = stringResource(
                            R.string.savings_livret_a_desc,
                            formatRate(savingAccount.basicRate, true),
                        )
                    }
                }
                SavingsProductType.LIVRET_A -> {
                    desc = stringResource(
                        R.string.savings_livret_a_desc,
                        formatRate(savingAccount.basicRate, true),
                    )
                }
                // The LDDS description takes no arguments, so its basicRate and promotion are
                // never shown.
                SavingsProductType.LDDS -> {
                    desc = stringResource(R.string.savings_ldds_desc)
                }
            }

            // The description uses the secondary text color and the body style, which sets it
            // apart from the primary-colored title above.
            Text(
                text = desc,
                Modifier.padding(
                    horizontal = BFBTheme.dimens.spacingSmall
                ),
                color = BFBTheme.colors.textSecondary,
                style = BFBTheme.typography.body,
            )
        }
    }
}
