/*
 * Lays out a bottom sheet body as a top-aligned column holding one box that takes all remaining
 * height. It then builds a padded modifier with a rounded background for the box's contents.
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

/**
 * Implements the composable ColumnScope-receiver function type, so an instance can be passed as
 * column content.
 */
internal class TitleBottomSheetContentLambda :
    @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight 1f with fill = true gives the box all the height left after unweighted
            // children, and it is the only child here.
            Box(
                modifier = Modifier.weight(
                    weight = 1f,
                    fill = true
                ),
                contentAlignment = Alignment.TopStart
            ) {
                // The order of the calls matters: the padding comes before the background, so the
                // background is drawn only inside the padded area and the top gap stays
                // uncoloured.
                var modifier: Modifier = Modifier
                modifier = modifier.padding(
                    top = BFBTheme.h.k
                )
                // All four corners use the same radius, which makes the shape an evenly rounded
                // rectangle.
                modifier = modifier.background(
                    color = BFBTheme.c.w(),
                    shape = RoundedCornerShape(
                        topStart = BFBTheme.a.e,
                        topEnd = BFBTheme.a.e,
                        bottomStart = BFBTheme.a.e,
                        bottomEnd = BFBTheme.a.e
                    )
                )
                // The list content is not available in this form, so rendering always fails here.
                throw NullPointerException()
            }
        }
    }
}
