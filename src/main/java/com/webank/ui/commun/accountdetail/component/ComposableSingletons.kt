/*
 * Holds one composable lambda that draws AccountDetailButtonList inside a padded box with the
 * theme background color and square corners. The list gets three fixed labels and a selection
 * callback that ignores both of its arguments.
 */
package com.webank.ui.commun.accountdetail.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.webank.design_system.foundation.BFBTheme

/**
 * The lambda is a val, so one instance is created when AccountDetailButtonListKt is first used,
 * and every caller shares it.
 */
object ComposableSingletons {

    object AccountDetailButtonListKt {
        // Button list with sample shortcuts and a no-op action handler
        val buttonListLambda: @Composable () -> Unit = {
            Box(
                modifier = Modifier.padding(BFBTheme.dimens.contentPadding).background(
                    color = BFBTheme.colors.backgroundColor,
                    shape = RectangleShape,
                )
            ) {
                AccountDetailButtonList(
                    onSelectionChanged = { _, _ -> },
                    labels = listOf("Information", "Relevées", "comptes")
                )
            }
        }
    }
}
