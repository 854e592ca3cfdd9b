/*
 * Supplies two fixed composable lambdas, exposed as static fields, for the tax residence screen:
 * one pads the bottom by the navigation bar height, the other draws a close icon.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R

object ComposableSingletonsAdditionalInformationTaxResidenceScreenKt {

    /**
     * The height tracks the navigation bar inset, so content above the spacer stays clear of the
     * system bar.
     */
    @JvmField
    val contentLambda: @Composable () -> Unit = {
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }

    /**
     * The close icon's accessibility label comes from a localized string resource.
     */
    @JvmField
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = stringResource(R.string.id_verification_terms_privacy_screen_sheet_info_close_contentDescription)
        )
    }

}
