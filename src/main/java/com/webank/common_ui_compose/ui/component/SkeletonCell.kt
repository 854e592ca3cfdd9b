/*
 * Draws a loading placeholder row for a grouped list. Its shape, background and paddings depend on
 * whether the cell opens or closes its group, and on its SkeletonType. SkeletonCell first works
 * out the outer margin, the inner paddings and the corner shape. It then lays a padded, coloured
 * Box around a Row whose trailing element depends on the type. spacingFor supplies the vertical
 * padding for either edge, and the previews render cells of several types and positions inside
 * BFBTheme.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valentinilk.shimmer.shimmer
import com.webank.design_system.foundation.BFBTheme

/**
 * The caller's modifier goes on the inner Row, not the outer Box, so it adds to, rather than
 * replaces, the margin and background set on the Box.
 */
@Composable
fun SkeletonCell(
    modifier: Modifier = Modifier,
    type: SkeletonType = SkeletonType.WithoutIcon,
    isFirst: Boolean = false,
    isLast: Boolean = false,
) {
    // The last cell gets the section's bottom margin instead of the ordinary gap between cells.
    val outerBottom: Dp = if (isLast) BFBTheme.spacing.sectionBottom else BFBTheme.spacing.cellVertical
    val topSpace: Dp = spacingFor(isFirst)
    // spacingFor is called with isLast here; it only chooses edge versus normal padding. For
    // example, isFirst = true and isLast = false give edgeVertical on top and cellVertical at the
    // bottom.
    val bottomSpace: Dp = spacingFor(isLast)

    // Only the outer edge of the first or last cell is rounded.
    val positionShape = when {
        // A cell that is both first and last gets all four corners rounded.
        isFirst && isLast -> RoundedCornerShape(BFBTheme.radius.cell)
        isLast -> RoundedCornerShape(bottomStart = BFBTheme.radius.cell, bottomEnd = BFBTheme.radius.cell)
        isFirst -> RoundedCornerShape(topStart = BFBTheme.radius.cell, topEnd = BFBTheme.radius.cell)
        else -> RectangleShape
    }

    // Only the left-icon layout uses the icon skeleton colour; Header, WithRightIcon and
    // WithoutIcon share the text skeleton colour.
    val bgColor = when (type) {
        SkeletonType.WithLeftIcon -> BFBTheme.colors.labelIconSkeleton
        else -> BFBTheme.colors.labelTextSkeleton
    }

    // The paddings come before background, so they act as outer margins, and the gap below the
    // cell and the horizontal inset stay uncoloured.
    Box(
        modifier = Modifier
            .padding(bottom = outerBottom)
            .padding(horizontal = BFBTheme.spacing.horizontal)
            .background(color = bgColor, shape = positionShape)
    ) {
        Row(
            modifier = modifier
                .padding(top = topSpace, bottom = bottomSpace)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (type == SkeletonType.WithLeftIcon) {
                // The icon placeholder applies topSpace and bottomSpace again, on top of the Row's
                // own padding, and passes an empty content lambda.
                shimmerSkeleton(
                    shape = RoundedCornerShape(BFBTheme.radius.cell),
                    modifier = Modifier
                        .padding(top = topSpace, bottom = bottomSpace)
                        .padding(horizontal = BFBTheme.spacing.horizontal),
                ) {}
            }

            // The leading placeholder is 115 dp wide at the theme's text height, and it appears in
            // every type, Header included.
            textShimmerSkeleton(
                modifier = Modifier
                    .padding(vertical = BFBTheme.spacing.textVertical)
                    .height(BFBTheme.spacing.textHeight)
                    .width(115.dp),
                shape = RoundedCornerShape(BFBTheme.radius.cell)
            )

            // Weight 1 takes all the free width in the Row, which pushes the trailing placeholder
            // to the end edge.
            Spacer(modifier = Modifier.weight(1f))

            when (type) {
                // Both text layouts end with an 18 dp high, 70 dp wide value placeholder, inset
                // from the end by textEnd.
                SkeletonType.WithLeftIcon, SkeletonType.WithoutIcon -> {
                    textShimmerSkeleton(
                        modifier = Modifier
                            .padding(vertical = BFBTheme.spacing.textVertical)
                            .padding(end = BFBTheme.spacing.textEnd)
                            .height(18.dp)
                            .width(70.dp),
                        shape = RoundedCornerShape(BFBTheme.radius.cell)
                    )
                }

                SkeletonType.WithRightIcon -> {
                    // The right-icon placeholder is an iconSize square drawn as a grey circle,
                    // animated through the shimmer library's modifier.
                    Box(
                        modifier = Modifier
                            .padding(end = BFBTheme.spacing.horizontal)
                            .size(BFBTheme.spacing.iconSize)
                            .shimmer()
                            .background(BFBTheme.colors.iconGrey, CircleShape)
                    )
                }

                // A header shows only its title placeholder.
                SkeletonType.Header -> {}
            }
        }
    }
}

/** The layouts of a loading cell. */
enum class SkeletonType { Header, WithLeftIcon, WithRightIcon, WithoutIcon }

// Vertical padding of a cell side that lies at the start or end of the group.
@Composable
fun spacingFor(isFirst: Boolean): Dp {
    return if (isFirst) BFBTheme.spacing.edgeVertical else BFBTheme.spacing.cellVertical
}

/**
 * Each preview wraps its cell in BFBTheme because every size and colour above is read from it.
 */
@Preview
@Composable
private fun SkeletonHeaderPreview() {
    BFBTheme {
        SkeletonCell(
            isFirst = true,
            isLast = false,
            type = SkeletonType.WithRightIcon,
        )
    }
}

@Preview
@Composable
private fun SkeletonLeftIconPreview() {
    BFBTheme {
        SkeletonCell(
            isFirst = false,
            isLast = false,
            type = SkeletonType.WithLeftIcon,
        )
    }
}

@Preview
@Composable
private fun SkeletonRightIconPreview() {
    BFBTheme {
        SkeletonCell(
            isFirst = false,
            isLast = true,
            type = SkeletonType.WithRightIcon,
        )
    }
}

@Preview
@Composable
private fun WithoutIconPreview() {
    BFBTheme {
        SkeletonCell(
            isFirst = false,
            isLast = false,
            type = SkeletonType.WithoutIcon,
        )
    }
}
