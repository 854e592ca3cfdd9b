/*
 * Holds one shared composable lambda that draws the edit icon, tinted with the theme's icon colour
 * and without a content description, so accessibility services skip it.
 */
package com.webank.ui.payment.transfer

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

object ComposableSingletons_FillTransferInformationScreenKt {
    /**
     * Exposes the lambda as a static field to Java callers rather than through a getter.
     */
    @JvmField
    val fillTransferIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_edit),
            contentDescription = null,
            tint = BFBTheme.colors.icon
        )
    }
}
