/*
 * Draws a Compose page indicator: a row of circular dots, one per page, where the selected dot is
 * filled and the others show only their ring. PageIndicator places one DotIndicator per index in a
 * padded, evenly spaced row and marks the dot whose index equals selectedIndex. Each dot reads its
 * size, border width and color from BFBTheme. The previews show every filled and inverted
 * combination of a single dot, plus a four-page row.
 */
package com.webank.common_ui_compose.design_system.display

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.webank.design_system.foundation.BFBTheme

@Composable
fun DotIndicator(
    dotSize: Dp = BFBTheme.dimens.indicatorDot,
    dotBorder: Dp = BFBTheme.borders.indicatorDot,
    isCurrent: Boolean = true,
    inverted: Boolean = false,
) {
    // The same color is used for the fill and the border, so inverting changes both.
    val dotColor = if (inverted) BFBTheme.colors.indicatorInverted else BFBTheme.colors.indicator

    // A dot that is not current only shows its border.
    Box(
        modifier = Modifier
            .size(dotSize)
            .background(
                color = if (isCurrent) dotColor else Color.Transparent,
                shape = CircleShape,
            )
            .border(width = dotBorder, color = dotColor, shape = CircleShape)
    )
}

@Composable
fun PageIndicator(
    modifier: Modifier = Modifier,
    count: Int = 0,
    selectedIndex: Int = 0,
    inverted: Boolean = false,
) {
    Row(
        modifier = modifier.padding(BFBTheme.spacing.indicatorPadding),
        horizontalArrangement = Arrangement.spacedBy(BFBTheme.spacing.indicatorGap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The list built here is discarded; it only emits one dot per index. A count of 0 gives an
        // empty row, and a negative count throws. If selectedIndex is outside 0 until count, no
        // dot is filled. For example, count 4 with selectedIndex 1 fills only the second dot.
        List(count) { index ->
            DotIndicator(
                isCurrent = selectedIndex == index,
                inverted = inverted
            )
        }
    }
}

/**
 * IndicatorDot component.
 */
@Preview(showBackground = true)
@Composable
private fun IndicatorDotSelectedPreview() {
    BFBTheme {
        DotIndicator(
            isCurrent = true,
            inverted = false
        )
    }
}

/**
 * IndicatorDot component.
 */
@Preview(showBackground = true)
@Composable
private fun IndicatorDotNotSelectedPreview() {
    BFBTheme {
        DotIndicator(
            isCurrent = false,
            inverted = false
        )
    }
}

/**
 * IndicatorDot component.
 */
@Preview(showBackground = true)
@Composable
private fun IndicatorDotNotSelectedInvertedPreview() {
    BFBTheme {
        DotIndicator(
            isCurrent = false,
            inverted = true
        )
    }
}

/**
 * IndicatorDot component.
 */
@Preview(showBackground = true)
@Composable
private fun IndicatorDotSelectedInvertedPreview() {
    BFBTheme {
        DotIndicator(
            isCurrent = true,
            inverted = true
        )
    }
}

/**
 * CarouselPageIndicator component.
 */
@Preview(showBackground = true)
@Composable
private fun CarouselPageIndicatorPreview() {
    val index = 1
    // No pager reads this state, so it only supplies pageCount 4 and currentPage 1. The preview
    // shows the second of four dots filled.
    val pagerState = rememberPagerState(initialPage = index, pageCount = { 4 })
    BFBTheme {
        PageIndicator(count = pagerState.pageCount, selectedIndex = pagerState.currentPage)
    }
}

/**
 * CarouselPageIndicator component.
 */
@Preview(showBackground = true)
@Composable
private fun CarouselPageIndicatorInvertedPreview() {
    val index = 1
    val pagerState = rememberPagerState(initialPage = index, pageCount = { 4 })
    BFBTheme {
        // Same four-dot row as above, drawn in the theme's inverted indicator color.
        PageIndicator(count = pagerState.pageCount,
            selectedIndex = pagerState.currentPage,
            inverted = true
        )
    }
}
