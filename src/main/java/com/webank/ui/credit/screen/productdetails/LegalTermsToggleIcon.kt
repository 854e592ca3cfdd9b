/*
 * Draws a chevron icon whose image and content description both come from the expanded state;
 * reading its value makes the icon recompose when that state flips.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R

@Composable
fun LegalTermsToggleIcon(expanded: MutableState<Boolean>) =
    Icon(
        painter =
            if (expanded.value) {
                // Expanded shows an up chevron, labelled to reduce.
                painterResource(id = R.drawable.ic_chevron_up)
            } else {
                // Collapsed shows a down chevron, labelled to expand.
                painterResource(id = R.drawable.ic_chevron_down)
            },
        contentDescription =
            if (expanded.value) {
                stringResource(R.string.credit_details_reduce_button)
            } else {
                stringResource(R.string.credit_details_expand_button)
            },
    )
