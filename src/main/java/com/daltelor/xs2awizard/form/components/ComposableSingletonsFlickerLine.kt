/*
 * Holds four shared Compose content lambdas, each drawing one icon inside a RowScope. Each one
 * loads a drawable, labels it with a localized string for accessibility services, and tints it
 * with the current theme's onTintColor.
 */
package com.daltelor.xs2awizard.form.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.daltelor.xs2awizard.R
import com.daltelor.xs2awizard.components.theme.XS2ATheme

/**
 * Because this is an object, each lambda is created once and every caller reuses the same
 * instance.
 */
object `ComposableSingletons$FlickerLineKt` {
    /**
     * The four lambdas differ only in drawable and description string. The tint is read from
     * XS2ATheme.CURRENT each time the lambda runs, not fixed when the lambda is created.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_flicker_smaller),
            contentDescription = stringResource(R.string.flicker_smaller),
            colorFilter = ColorFilter.tint(
                XS2ATheme.CURRENT.onTintColor.value
            )
        )
    }

    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_flicker_bigger),
            contentDescription = stringResource(R.string.flicker_bigger),
            colorFilter = ColorFilter.tint(
                XS2ATheme.CURRENT.onTintColor.value
            )
        )
    }

    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_flicker_slower),
            contentDescription = stringResource(R.string.flicker_slower),
            colorFilter = ColorFilter.tint(
                XS2ATheme.CURRENT.onTintColor.value
            )
        )
    }

    internal val lambda_4: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_flicker_faster),
            contentDescription = stringResource(R.string.flicker_faster),
            colorFilter = ColorFilter.tint(
                XS2ATheme.CURRENT.onTintColor.value
            )
        )
    }
}
