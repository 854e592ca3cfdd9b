/*
 * Shows a list of items as horizontally swiped pages, each drawn by the caller's composable, and
 * passes the item on the current page to a callback. One pager state drives both the pager and an
 * effect that watches its current page. That effect fires once at start for the initial page and
 * again on each later page change.
 */
package com.webank.design_system.component.container

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import com.webank.design_system.foundation.BFBTheme

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T>Carousel(
    cardList: List<T>,
    initialPage: Int = 0,
    onSelectItem: (T) -> Unit,
    cardComposable: @Composable (T) -> Unit
) {
    val contentPadding = BFBTheme.spacing.verticalPadding
    val itemSpacing = BFBTheme.spacing.horizontalPadding
    // The page count lambda reads cardList.size, so the pager's page count follows changes to the
    // list.
    val pagerState = rememberPagerState(initialPage) { cardList.size }
    // The effect below outlives recompositions, so it reads the latest list and callback.
    val currentCardList by rememberUpdatedState(cardList)
    val currentOnSelectItem by rememberUpdatedState(onSelectItem)
    // Report the item of the current page every time the page changes
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page -> currentOnSelectItem(currentCardList[page]) }
    }
    // Horizontal content padding narrows each page, so neighbouring cards show at the sides.
    HorizontalPager(
        state = pagerState,
        contentPadding = PaddingValues(horizontal = itemSpacing, vertical = contentPadding)
    ) {
        // This per-card padding forms the gap between adjacent cards.
        Box(modifier = Modifier.padding(horizontal = BFBTheme.spacing.itemPadding)) {
            // The pager supplies the page index in the range 0 until cardList.size.
            cardComposable(cardList[it])
        }
    }
}
