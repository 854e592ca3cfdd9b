package com.webank.ui.card.cardstatusentry.main.cardmenu.disclaimer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object ComposableSingletonsVirtualCardDisclaimerBottomSheetKt {

    /**
     * Second name for the VirtualCardDisclaimerSheetContent instance; both refer to one lambda.
     */
    @JvmField
    val lambda: @Composable ColumnScope.() -> Unit =
        VirtualCardDisclaimerSheetContent.instance
}
