/*
 * Lays out the logos that sit on top of the card artwork, chosen from the CardOffer value.
 * LogosRow handles only the two virtual offers; for any other offer it emits an empty row.
 * LogosRowBackCard repeats those two virtual layouts and adds single-logo layouts for the physical
 * offers. Each image gets the theme's medium padding, and a weighted Spacer splits the row between
 * a logo on the start side and an optional label on the end side.
 */
package com.webank.design_system.component.card.logo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.design_system.component.card.CardOffer
import com.webank.design_system.foundation.BFBTheme

/**
 * Logos row for BFBFirm logo and card logo.
 * Only virtual card offers show logos here.
 *
 * @param cardOffer card type information.
 */
@Composable
fun LogosRow(
    cardOffer: CardOffer,
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Virtual offers get a logo followed by a "virtual" label. Any other offer falls to the
        // empty else branch, so the Row takes no content.
        when (cardOffer) {
            CardOffer.VIRTUAL_BASIC -> {
                Image(
                    painter = painterResource(id = R.drawable.ic_logo_shape),
                    contentDescription = stringResource(id = R.string.logo_firm_virtual_basic_content_description),
                    modifier = Modifier.padding(BFBTheme.spacing.medium)
                )
                // The weighted Spacer takes all width left after the two images, pushing the
                // virtual label against the row's end edge.
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(id = R.drawable.ic_virtual_label),
                    contentDescription = stringResource(id = R.string.logo_virtual_card_content_description),
                    modifier = Modifier.padding(BFBTheme.spacing.medium)
                )
            }
            // The boost offer uses the light variants of both the logo and the label, while
            // keeping the same spacing as the basic offer.
            CardOffer.VIRTUAL_BOOST -> {
                Image(
                    painter = painterResource(id = R.drawable.ic_logo_shape_light),
                    contentDescription = stringResource(id = R.string.logo_firm_virtual_boost_content_description),
                    modifier = Modifier.padding(BFBTheme.spacing.medium)
                )
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(id = R.drawable.ic_virtual_label_light),
                    contentDescription = stringResource(id = R.string.logo_virtual_card_content_description),
                    modifier = Modifier.padding(BFBTheme.spacing.medium)
                )
            }
            else -> {}
        }

    }
}

/**
 * Logos row shown on the back of the card.
 *
 * @param cardOffer card type information.
 */
@Composable
fun LogosRowBackCard(
    cardOffer: CardOffer,
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This when has no else branch, so each CardOffer value must have a case here; adding a
        // value to CardOffer means adding a layout to this block.
        when (cardOffer) {
            // Physical offers show one logo and no label. The trailing Spacer just takes the
            // leftover width, so the logo stays at the start of the row.
            CardOffer.PHYSICAL_BASIC -> {
                Image(
                    painter = painterResource(id = R.drawable.ic_logo_physical_card),
                    contentDescription = stringResource(id = R.string.logo_firm_physical_basic_content_description),
                    modifier = Modifier.padding(BFBTheme.spacing.medium)
                )
                Spacer(modifier = Modifier.weight(1f))
            }
            // The boost physical card uses the extended full logo instead of the shape logo used
            // for the basic physical card.
            CardOffer.PHYSICAL_BOOST -> {
                Image(
                    painter = painterResource(id = R.drawable.ic_logo_extended_full),
                    contentDescription = stringResource(id = R.string.logo_firm_physical_boost_content_description),
                    modifier = Modifier.padding(BFBTheme.spacing.medium)
                )
                Spacer(modifier = Modifier.weight(1f))
            }
            // This branch matches LogosRow's VIRTUAL_BASIC branch, so the back of a virtual card
            // shows the same logo and label as its face. A change to one needs the same change in
            // the other.
            CardOffer.VIRTUAL_BASIC -> {
                Image(
                    painter = painterResource(id = R.drawable.ic_logo_shape),
                    contentDescription = stringResource(id = R.string.logo_firm_virtual_basic_content_description),
                    modifier = Modifier.padding(BFBTheme.spacing.medium)
                )
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(id = R.drawable.ic_virtual_label),
                    contentDescription = stringResource(id = R.string.logo_virtual_card_content_description),
                    modifier = Modifier.padding(BFBTheme.spacing.medium)
                )
            }
            // Same light logo and label as LogosRow's VIRTUAL_BOOST branch; keep the two in step
            // when editing.
            CardOffer.VIRTUAL_BOOST -> {
                Image(
                    painter = painterResource(id = R.drawable.ic_logo_shape_light),
                    contentDescription = stringResource(id = R.string.logo_firm_virtual_boost_content_description),
                    modifier = Modifier.padding(BFBTheme.spacing.medium)
                )
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(id = R.drawable.ic_virtual_label_light),
                    contentDescription = stringResource(id = R.string.logo_virtual_card_content_description),
                    modifier = Modifier.padding(BFBTheme.spacing.medium)
                )
            }
        }

    }
}
