/*
 * Shows up to five caller-supplied composable pages in a horizontally swipeable pager, with an
 * optional centered page indicator below it. One remembered pager state is shared by the pager and
 * the indicator, so the indicator's selected dot follows the page the user swipes to. Private
 * previews render four sample banners in light and dark themes, both with and without the
 * indicator.
 */
package com.webank.common_ui_compose.ui.component

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.webank.common_ui_compose.design_system.display.PageIndicator
import com.webank.design_system.component.indicators.Banner
import com.webank.design_system.component.indicators.BannerType
import com.webank.design_system.foundation.BFBTheme

/**
 * With the default empty list, the count is 0, so the pager has no pages and the indicator
 * receives a count of 0. Any pages after the fifth are never composed.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun HorizontalPagerCustom(
    modifier: Modifier = Modifier,
    pages: List<@Composable () -> Unit> = mutableListOf(),
    showIndicator: Boolean = true,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Caps the page count at five. For example, 7 pages give a size of 5, so pages[5] and
        // pages[6] are never called, while the 4 preview pages give 4. Because each page index is
        // below size, and size is at most pages.size, pages[page] stays in bounds.
        val size = if (pages.size > 5) 5 else pages.size
        // This one state drives both children. Swiping changes currentPage, which recomposes the
        // indicator with the new selection.
        val state = rememberPagerState()
        HorizontalPager(
            count = size, state = state
        ) { page ->
            pages[page]()
        }

        // When the flag is false, only the pager is drawn.
        if (showIndicator) {
            // Indicators
            Row(
                Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // This uses the same capped size as the pager, so the dots match the pages that
                // can be reached.
                PageIndicator(
                    count = size,
                    selectedIndex = state.currentPage
                )
            }
        }
    }
}

/**
 * Returns four banners that differ only in BannerType, giving every preview the same content.
 */
private fun getPreviewPages() = arrayListOf<@Composable () -> Unit>(
    {
        Banner(
            title = "Title",
            description = "The quick brown fox jumps over the lazy dog",
            bannerType = BannerType.INFO,
            showArrow = true
        )
    },
    {
        Banner(
            title = "Title",
            description = "The quick brown fox jumps over the lazy dog",
            bannerType = BannerType.SUCCESS,
            showArrow = true
        )
    },
    {
        Banner(
            title = "Title",
            description = "The quick brown fox jumps over the lazy dog",
            bannerType = BannerType.ERROR,
            showArrow = true
        )
    },
    {
        Banner(
            title = "Title",
            description = "The quick brown fox jumps over the lazy dog",
            bannerType = BannerType.WARNING,
            showArrow = true
        )
    }
)

@OptIn(ExperimentalPagerApi::class)
@Preview
@Composable
private fun HorizontalPagerPreview() {
    val previewData = getPreviewPages()
    Box(modifier = Modifier
        .padding(BFBTheme.dimens.padding)
        .fillMaxWidth(1f), contentAlignment = Alignment.TopStart) {
        HorizontalPagerCustom(pages = previewData)
    }
}

@OptIn(ExperimentalPagerApi::class)
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun HorizontalPagerDarkPreview() {
    val previewData = getPreviewPages()
    // The dark previews wrap the content in BFBTheme with darkTheme true. The uiMode in the
    // Preview annotation only sets the night configuration.
    BFBTheme(darkTheme = true) {
        Box(modifier = Modifier
            .padding(BFBTheme.dimens.padding)
            .fillMaxWidth(1f), contentAlignment = Alignment.TopStart) {
            HorizontalPagerCustom(pages = previewData)
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Preview
@Composable
private fun HorizontalPagerWithNoPagerIndicatorPreview() {
    val previewData = getPreviewPages()
    Box(modifier = Modifier
        .padding(BFBTheme.dimens.padding)
        .fillMaxWidth(1f), contentAlignment = Alignment.TopStart) {
        // Passing showIndicator as false leaves only the pager in the column.
        HorizontalPagerCustom(pages = previewData, showIndicator = false)
    }
}

@OptIn(ExperimentalPagerApi::class)
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun HorizontalPagerWithNoPagerIndicatorDarkPreview() {
    val previewData = getPreviewPages()
    BFBTheme(darkTheme = true) {
        Box(modifier = Modifier
            .padding(BFBTheme.dimens.padding)
            .fillMaxWidth(1f), contentAlignment = Alignment.TopStart) {
            HorizontalPagerCustom(pages = previewData, showIndicator = false)
        }
    }

}
