/*
 * Holds two fixed composable lambdas: one draws a top bar from an empty configuration, the other
 * draws BlockCardScreen with hard-coded sample arguments inside the padding it is given.
 */
package com.webank.ui.card.block.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.design_system.component.card.CardOffer

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsBlockCardScreenKt {
    /**
     * Built once with an empty topBarConfig block, so the bar shows whatever that builder produces
     * by default.
     */
    internal val topBarContent: @Composable () -> Unit = {
        TopBarWithConfig(
            topBarConfig = topBarConfig { },
        )
    }

    /**
     * Applies the incoming padding as a modifier and passes fixed arguments plus a no-op trailing
     * lambda, so the output never depends on real card data.
     */
    internal val cardScreenContent: @Composable ((paddingValues: PaddingValues) -> Unit) = { paddingValues ->
        BlockCardScreen(Modifier.padding(paddingValues), "****2323", false, CardOffer.VIRTUAL_BASIC) { }
    }
}
