/*
 * Holds a composable lambda that draws the close drawable as an icon with no content description.
 */
package com.webank.design_system.component.container

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

/**
 * The theme's iconPadding sets the end padding, leaving space after the icon; no tint is given, so
 * Icon's default tint applies.
 */
val closeIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier.padding(end = BFBTheme.dimens.iconPadding),
        )
    }
