/*
 * Provides composable lambdas on a singleton object for the title bottom sheet's slots. These are
 * a themed back-arrow icon and two ColumnScope lambdas, each rendering a multiline text block. The
 * two text lambdas hold identical strings, but as separate fields each can be changed alone.
 */
package com.webank.design_system.component.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

/** Sample composable content for the title bottom sheet container. */
public object TitleBottomSheetContainerLambdas {
    /**
     * A null contentDescription marks the icon as decorative, so accessibility services announce
     * nothing for it.
     */
    @JvmField
    public val backArrowIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_left),
            contentDescription = null,
            tint = BFBTheme.colors.iconDefault
        )
    }

    @JvmField
    public val sampleText: @Composable ColumnScope.() -> Unit = {
        Text("Tengo Tukoh, Tukoh Taka, Tukoh Tuh, Ta-Ta\nTukoh Tuh, Ta-Ta, Tukoh Tuh, Ta-Ta\nTukoh, Tukoh Taka, Tukoh Tuh, Ta-Ta\nTukoh Tuh, Ta-Ta, Tukoh Tuh, Ta-Ta (Yalla Sawa)\n")
    }

    @JvmField
    public val secondSampleText: @Composable ColumnScope.() -> Unit = {
        Text("Tengo Tukoh, Tukoh Taka, Tukoh Tuh, Ta-Ta\nTukoh Tuh, Ta-Ta, Tukoh Tuh, Ta-Ta\nTukoh, Tukoh Taka, Tukoh Tuh, Ta-Ta\nTukoh Tuh, Ta-Ta, Tukoh Tuh, Ta-Ta (Yalla Sawa)\n")
    }
}
