/*
 * Shows a strip of tab titles above a horizontally swipeable pager, each title paired by list
 * index with its page content. CustomTabs splits the pairs into titles for Tabs and content
 * lambdas for TabsContent and hands both the same PagerState. Because of that shared state,
 * swiping the pager moves the highlighted tab, and tapping a tab scrolls the pager.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.webank.common_ui_compose.theme.paletteColor1
import com.webank.common_ui_compose.theme.paletteColor7
import com.webank.common_ui_compose.theme.paletteColor14
import com.webank.design_system.foundation.BFBTheme

import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
@Composable
fun CustomTabs(list: List<Pair<String, @Composable () -> Unit>>) {
    // This one state is the only link between the tab row and the pager, so both children must
    // receive the same instance to stay in sync.
    val state = rememberPagerState()
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Tabs(
            tabs = list.map { it.first },
            pagerState = state
        )
        TabsContent(tabsContent = list.map { it.second }, pagerState = state)
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
private fun Tabs(tabs: List<String>, pagerState: PagerState) {
    // animateScrollToPage is a suspend function, so tab clicks need a coroutine scope tied to this
    // composition to launch it.
    val scope = rememberCoroutineScope()
    // Reading currentPage here makes the row recompose when a swipe settles on a new page.
    val selectedPosition = pagerState.currentPage
    // With a zero radius, every RoundedCornerShape below draws square corners.
    val cornerSize = 0.dp
    TabRow(
        selectedTabIndex = selectedPosition,
        modifier = Modifier
            .padding(6.dp)
            .clip(RoundedCornerShape(cornerSize, cornerSize, cornerSize, cornerSize))
            .border(2.dp, paletteColor14, RoundedCornerShape(cornerSize, cornerSize, cornerSize, cornerSize)),
        backgroundColor = paletteColor7,
        indicator = { }
    ) {
        // The indicator is empty, so selection shows only by swapping colours: the selected tab
        // uses paletteColor14 behind paletteColor1 text, and the others use the reverse.
        tabs.forEachIndexed { index, title ->

            Tab(selected = (pagerState.currentPage == index), onClick = {
                scope.launch {
                    // An offset of 0f aligns the target page exactly, with no partial scroll.
                    pagerState.animateScrollToPage(index, 0f)
                }
            }, modifier = Modifier
                .padding(BFBTheme.dimens.tabPadding)
                .clip(RoundedCornerShape(cornerSize, cornerSize, cornerSize, cornerSize))
                .background(
                    color = if (pagerState.currentPage == index) paletteColor14 else paletteColor7,
                    shape = RectangleShape
                ),
                text = {
                    Text(
                        title,
                        color = if (pagerState.currentPage == index) paletteColor1 else paletteColor14,
                        style = MaterialTheme.typography.body1,
                    )
                })
        }
    }
}
@OptIn(ExperimentalPagerApi::class)
@Composable
fun TabsContent(tabsContent: List<@Composable () -> Unit>, pagerState: PagerState) {
    // Page indices run from 0 to size minus 1, so indexing tabsContent by page stays in range.
    HorizontalPager(
        count = tabsContent.size, state = pagerState
    ) { page: Int ->
        tabsContent[page]()
    }
}
