/*
 * Holds three shared Compose content lambdas. The first draws nothing, the second shows the
 * dismiss label inside a row, and the third shows the imprint title in bold body2 text using the
 * theme's tint color.
 */
package com.daltelor.xs2awizard.form.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.daltelor.xs2awizard.R
import com.daltelor.xs2awizard.components.theme.XS2ATheme
import com.daltelor.xs2awizard.form.components.shared.FormText

object `ComposableSingletons$LogoLineKt` {
    // Empty content.
    internal val lambda_1: @Composable () -> Unit = {}

    internal val lambda_2: @Composable RowScope.() -> Unit = {
        FormText(text = stringResource(R.string.dialog_dismiss))
    }

    /**
     * Copying body2 changes only the color and weight and keeps the rest of the typography.
     */
    internal val lambda_3: @Composable () -> Unit = {
        val imprint = stringResource(R.string.dialog_imprint_title)
        FormText(
            text = imprint,
            style = MaterialTheme.typography.body2.copy(
                color = XS2ATheme.CURRENT.tintColor.value, fontWeight = FontWeight.Bold
            )
        )
    }
}
