/*
 * Holds one reusable composable that draws the close icon, tinted from the theme.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.activitysector

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

internal object ComposableSingletonsAdditionalInformationActivitySectorScreenKt2 {
    /**
     * Exposes a single shared lambda as a static field through JvmField.
     */
    @JvmField
    val instance: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            tint = BFBTheme.colors.iconTint,
        )
    }
}
