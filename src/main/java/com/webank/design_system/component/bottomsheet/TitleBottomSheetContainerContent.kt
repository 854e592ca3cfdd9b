/*
 * Draws a top-start column holding a weighted box, inside which sits a box padded from the top and
 * filled with the theme background color in medium rounded corners.
 */
package com.webank.design_system.component.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.webank.design_system.foundation.BFBTheme

class TitleBottomSheetContainerContent : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Modifier.weight here binds to the ColumnScope of the enclosing Column, so this box
            // gets that column's leftover height.
            Box(
                modifier = Modifier.weight(1F),
                contentAlignment = Alignment.TopStart
            ) {
                // This inner box has no content and no size of its own, so its drawn area depends
                // only on the constraints it receives.
                Box(
                    modifier = Modifier
                        .padding(top = BFBTheme.dimens.n)
                        .background(
                            color = BFBTheme.colors.background,
                            shape = RoundedCornerShape(BFBTheme.radius.medium)
                        )
                )
            }
        }
    }
}
