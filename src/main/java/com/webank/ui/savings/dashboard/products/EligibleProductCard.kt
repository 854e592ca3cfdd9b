/*
 * Renders one eligible saving product as a full-width themed card that shows the product type name
 * and reports a tap back to the caller. Both callbacks get the same two arguments, the type name
 * and the basic rate. The caller decides what each flow does with them.
 */
package com.webank.ui.savings.dashboard.products

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.savings.model.product.SavingProduct

/**
 * The card keeps no state of its own. Neither callback runs during composition, only when the card
 * is tapped.
 */
@Composable
fun EligibleProductCard(
    savingAccount: SavingProduct,
    createBasicOffer: (String, Double) -> Unit,
    createPromoOffer: (String, Double) -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(all = BFBTheme.dimens.spaceSmall)
            .clickable {
                // A product that carries a promo offer opens the promo flow, otherwise the basic one.
                if (savingAccount.promotion != null) {
                    // The promo path also passes basicRate; no promotion value reaches the
                    // callback.
                    createPromoOffer(savingAccount.type.name, savingAccount.basicRate)
                } else {
                    createBasicOffer(savingAccount.type.name, savingAccount.basicRate)
                }
            },
        shape = RoundedCornerShape(BFBTheme.radius.default),
        backgroundColor = BFBTheme.colors.foundationPrimary,
    ) {
        // The label is the type's name exactly as the model holds it, with no formatting applied
        // here.
        Text(
            text = savingAccount.type.name,
            modifier = Modifier.padding(all = BFBTheme.dimens.spaceMedium),
            color = BFBTheme.colors.contentPrimary,
            textAlign = TextAlign.Left,
            style = BFBTheme.typography.bold,
        )
    }
}
