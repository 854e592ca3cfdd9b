/*
 * Draws a back-arrow icon button that passes clicks to the caller's callback, pushed down by the
 * theme's nav icon top padding.
 */
package com.webank.ui.credit.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

@Composable
fun BackNavigationIcon(
    onNavIconClicked : () -> Unit
) {
    IconButton(
        onClick = onNavIconClicked,
        modifier = Modifier
            .padding(top = BFBTheme.dimens.navIconTopPadding)
    ) {
        // The localized content description gives accessibility services a label, since the arrow
        // image carries no text.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = stringResource(id = R.string.back_button_description)
        )
    }
}
