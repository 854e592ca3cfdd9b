/*
 * Keeps composable lambdas as single object fields for the transaction detail screens: a full-size
 * placeholder, a padded loading layout, a tinted close icon, and two filled-in success views. The
 * two success lambdas pass the same sample data except for the status section, BOOKED versus
 * UNBOOKED. Their callbacks are empty, so taps do nothing.
 */
package com.webank.ui.account.screen.currentaccount.transactiondetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme
import com.webank.domain.core.mapper.TimelineEventType
import com.webank.domain.core.mapper.TimelineEventsStatus

/**
 * Background comes before fillMaxSize, but neither step adds padding, so the placeholder colour
 * still covers the whole filled area with square corners.
 */
internal object ComposableSingletonsTransactionDetailLoadingKt {
    //region Cache of lambdas
    val `lambda-1`: @Composable (() -> Unit) = {
        Box(
            modifier = Modifier
                .background(
                    color = BFBTheme.colors.placeholder(),
                    shape = RectangleShape
                )
                .fillMaxSize()
        )
    }
    /**
     * Padding comes first in the chain, so the background colour is drawn only inside the content
     * padding, and the loading content is centred within that area.
     */
    val `lambda-2`: @Composable (() -> Unit) = {
        Box(
            modifier = Modifier
                .padding(BFBTheme.dimens.contentPadding)
                .background(
                    color = BFBTheme.colors.background(),
                    shape = RectangleShape
                ),
            contentAlignment = Alignment.Center,
            content = {
                TransactionDetailLoadingContent()
            }
        )
    }
    //endregion
}

/**
 * The icon has a null content description, so accessibility services treat it as decorative; its
 * colour follows the theme's icon tint.
 */
internal object ComposableSingletonsTransactionDetailScreenKt {
    //region Cache of lambdas
    val `lambda-1`: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            tint = BFBTheme.colors.icon()
        )
    }
    /**
     * Fills every TransactionDetailUi field with fixed text. The list passed as otherDetail holds
     * two sections, with the type section first and the status section second.
     */
    val `lambda-2`: @Composable (() -> Unit) = {
        TransactionDetailSuccessContent(
            transactionDetail = TransactionDetailUi(
                label = "Restaurant Vatel",
                type = TimelineEventType.OUTBOUND_PAYMENT,
                amount = "23,45€",
                amountNegative = false,
                icon = R.drawable.ic_filled_cards,
                date = "Vendredi 10 Février 2022, 16:35",
                otherDetail = arrayListOf(
                    TransactionDetailSectionUi.TransactionTypeSection(title = "Visa **** 8286"),
                    TransactionDetailSectionUi.TransactionStatusSection(
                        status = TimelineEventsStatus.BOOKED,
                        date = "12 février 2022, 17:04"
                    )
                )
            ),
            onClick = {},
            onBack = {}
        )
    }
    /**
     * This input matches the previous lambda apart from the UNBOOKED status, so any difference on
     * screen comes only from that status.
     */
    val `lambda-3`: @Composable (() -> Unit) = {
        TransactionDetailSuccessContent(
            transactionDetail = TransactionDetailUi(
                label = "Restaurant Vatel",
                type = TimelineEventType.OUTBOUND_PAYMENT,
                amount = "23,45€",
                amountNegative = false,
                icon = R.drawable.ic_filled_cards,
                date = "Vendredi 10 Février 2022, 16:35",
                otherDetail = arrayListOf(
                    TransactionDetailSectionUi.TransactionTypeSection(title = "Visa **** 8286"),
                    TransactionDetailSectionUi.TransactionStatusSection(
                        status = TimelineEventsStatus.UNBOOKED,
                        date = "12 février 2022, 17:04"
                    )
                )
            ),
            onClick = {},
            onBack = {}
        )
    }
    //endregion
}
