/*
 * Draws a loading placeholder card: a rounded surface row holding a fixed-width shimmer block on
 * the left and a column of two shorter shimmer bars beside it, all sized from theme dimensions.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.webank.design_system.foundation.BFBTheme

/**
 * Skeleton Card Container
 *
 * A skeleton loading placeholder for card-style content.
 */
@Composable
internal fun SkeletonCardContainer() {
    // Background and clip come before padding, so the surface colour and rounded corners cover the
    // padded area too; vertical centring lines up the leading block with the two-bar column.
    Row(
        modifier = Modifier
            .background(
                color = BFBTheme.colors.surface1,
                shape = RoundedCornerShape(BFBTheme.radius.last),
            ).clip(RoundedCornerShape(BFBTheme.radius.last))
            .padding(BFBTheme.dimens.small)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Leading skeleton block with vertical padding and horizontal spacing
        shimmerSkeleton(
            modifier = Modifier
                .height(BFBTheme.dimens.large)
                .width(140.dp)
                .padding(vertical = BFBTheme.dimens.smallX)
                .padding(start = BFBTheme.dimens.medium, end = BFBTheme.dimens.xxSmall),
            shape = RoundedCornerShape(BFBTheme.dimens.small),
        ) {
        }

        // The column has no weight, so it gets the width left after the 140dp block, and the 0.6
        // and 0.7 fractions apply to that remainder. Each bar sets its height before its top
        // padding, so the padding is carved out of that height rather than added to it.
        Column(
            horizontalAlignment = Alignment.Start,
        ) {
            // Title skeleton line
            shimmerSkeleton(
                modifier = Modifier
                    .height(BFBTheme.dimens.xSmall)
                    .fillMaxWidth(0.6f)
                    .padding(top = BFBTheme.dimens.small),
                shape = RoundedCornerShape(BFBTheme.dimens.tagNremark),
            ) {
            }

            // Description skeleton line
            shimmerSkeleton(
                modifier = Modifier
                    .height(BFBTheme.dimens.xSmall2)
                    .fillMaxWidth(0.7f)
                    .padding(top = BFBTheme.dimens.small),
                shape = RoundedCornerShape(BFBTheme.dimens.tagNremark),
            ) {
            }
        }
    }
}
