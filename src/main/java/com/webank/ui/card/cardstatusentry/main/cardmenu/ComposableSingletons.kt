/*
 * Holds ready-made composable lambdas for the card menus' step and screen titles, grouped in one
 * nested object per menu. Each lambda renders a resource string in the theme's body typography and
 * text colour. As object properties, they are built once and the same instance is reused wherever
 * a caller passes them as a slot.
 */
package com.webank.ui.card.cardstatusentry.main.cardmenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource

import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

internal object ComposableSingletons {
    internal object OrderedCardMenu {
        /**
         * Places the title in a Column that is arranged at the top and centred horizontally.
         */
        val secondStepTitle: @Composable () -> Unit = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.card_status_post_ordered_second_step_title),
                    style = BFBTheme.typography.body,
                    color = BFBTheme.colors.textColor
                )
            }
        }

        /**
         * Laid out the same way as secondStepTitle; only the string resource differs.
         */
        val thirdStepTitle: @Composable () -> Unit = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.card_status_post_ordered_third_step_title),
                    style = BFBTheme.typography.body,
                    color = BFBTheme.colors.textColor
                )
            }
        }
    }

    internal object ShippedCardMenu {
        /**
         * Unlike the step titles, this is a bare Text with no Column around it, so the caller's
         * layout decides where it sits.
         */
        val orderedScreenTitle: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.card_status_ordered_screen_title),
                style = BFBTheme.typography.body,
                color = BFBTheme.colors.textColor
            )
        }
    }
}
