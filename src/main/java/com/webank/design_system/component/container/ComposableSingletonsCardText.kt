/*
 * Holds four shared composable slot lambdas for card text: two draw a flag emoji at the theme's
 * flag icon size, and two draw the close drawable with no label. Because they are top-level vals,
 * each lambda is built once and reused wherever it is passed.
 */
package com.webank.design_system.component.container

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.bforbank.android.R
import com.webank.design_system.component.display.FlagIcon
import com.webank.design_system.foundation.BFBTheme

/**
 * The size is read from BFBTheme.dimens.flagIconSize each time the lambda is drawn. The subtitle
 * variant repeats this string and size, so a change here must be copied there.
 */
val cardTextFlagIconLambda: @Composable () -> Unit = {
        FlagIcon(
            "\uD83C\uDDEB\uD83C\uDDF7",
            modifier = Modifier.size(BFBTheme.dimens.flagIconSize)
        )
    }

/**
 * A null contentDescription makes accessibility services treat the icon as decorative. Any click
 * action and its spoken label must come from whatever container holds this slot.
 */
val cardTextCloseIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null
        )
    }

/**
 * Same flag and size as cardTextFlagIconLambda; keep them in step.
 */
val cardTextSubtitleFlagIconLambda: @Composable () -> Unit = {
        FlagIcon(
            "\uD83C\uDDEB\uD83C\uDDF7",
            modifier = Modifier.size(BFBTheme.dimens.flagIconSize)
        )
    }

/**
 * Same unlabelled close icon as cardTextCloseIconLambda.
 */
val cardTextSubtitleCloseIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null
        )
    }
