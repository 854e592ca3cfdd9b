/*
 * Holds composable lambdas for the card area, each built once as an object field and reused: an
 * empty one for the error content and a square placeholder box for the loading content.
 */
package com.webank.ui.account.screen.currentaccount.balanceandcard.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.design_system.foundation.BFBTheme

/**
 * This lambda draws nothing, so any slot that is given it stays empty.
 */
internal object ComposableSingletonsCardErrorContentKt {
    //region Cache of lambdas
    val `lambda-1`: @Composable (() -> Unit) = {}
    //endregion
}

internal object ComposableSingletonsCardLoadingContentKt {
    //region Cache of lambdas
    val `lambda-1`: @Composable (() -> Unit) = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .background(
                    color = BFBTheme.colors.placeholder(),
                    shape = RoundedCornerShape(BFBTheme.radius.card)
                )
        )
    }
    //endregion
}
