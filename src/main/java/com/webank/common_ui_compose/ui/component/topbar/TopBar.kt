/*
 * Builds the screen's top bar from a TopBarConfig. TopBarWithConfig reads the config, falls back
 * to theme colours, and then picks one of three bar layouts: search, simple, or with a navigation
 * action. It can stack an optional curved background behind the bar. Under the bar it shows either
 * a progress bar or a single icon, never both. A HIDDEN style draws nothing inside the outer box.
 */
package com.webank.common_ui_compose.ui.component.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.core.content.ContextCompat
import coil.compose.rememberAsyncImagePainter
import com.bforbank.android.R
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarProgress
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.design_system.component.progressBar.ProgressBar
import com.webank.design_system.foundation.BFBTheme

/**
 * Loads the curved shape drawable through the current context and draws it at full width. Its
 * height is set by a top window inset of curvedBackgroundHeight, and it is cropped and tinted with
 * the given colour so it matches the bar.
 */
@Composable
fun CurvedBackground(color: Color) {
    val context = LocalContext.current
    val shapeBackground = ContextCompat.getDrawable(
        context,
        R.drawable.shape_curved
    )
    Image(
        painter = rememberAsyncImagePainter(shapeBackground),
        contentDescription = null,
        modifier = Modifier
            .windowInsetsTopHeight(WindowInsets(top = BFBTheme.dimens.curvedBackgroundHeight))
            .fillMaxWidth(),
        contentScale = ContentScale.Crop,
        colorFilter = ColorFilter.tint(
            color = color
        )
    )
}

/**
 * Centres a step progress bar under the bar content. An inverted config switches to the dark
 * variant and uses a different bottom padding. The config's showBackground flag is passed as the
 * completed state.
 */
@OptIn(ExperimentalTextApi::class)
@Composable
private fun ProgressContent(
    progress: TopBarProgress,
    isInverted: Boolean
) {
    val paddingBottom = if (isInverted) {
        BFBTheme.dimens.progressInvertedBottomPadding
    } else {
        BFBTheme.dimens.progressBottomPadding
    }
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopCenter
    ) {
        ProgressBar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = BFBTheme.dimens.screenHorizontalPadding)
                .padding(bottom = paddingBottom),
            stepCount = progress.progressMax,
            currentStep = progress.progressNumber,
            isCompleted = progress.showBackground,
            isDark = isInverted
        )
    }
}

@ExperimentalComposeUiApi
@Composable
fun TopBarWithConfig(
    topBarConfig: TopBarConfig
) {
    val search = topBarConfig.searchData
    val title = topBarConfig.title
    val navigationAction = topBarConfig.navigationAction
    val headerContent = topBarConfig.leadingContent
    val actions = topBarConfig.actions
    // Missing config colours fall back to the theme's primary and onPrimary colours.
    val backgroundColor = topBarConfig.backgroundColor ?: BFBTheme.colors.primary
    val contentColor = topBarConfig.contentColor ?: BFBTheme.colors.onPrimary
    val style = topBarConfig.style
    val isCentred = style == TopBarStyle.CENTRED_TITLE
    val elevation = topBarConfig.elevationValue
    Box(modifier = Modifier.fillMaxWidth()) {
        // For HIDDEN the Box stays empty, so no bar, background, progress or icon is drawn.
        if (style != TopBarStyle.HIDDEN) {
            // Box stacks its children in order, so the curved shape is drawn first and the column
            // sits on top of it.
            if (topBarConfig.isRoundedBottom) {
                CurvedBackground(backgroundColor)
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.background(color = backgroundColor, shape = RectangleShape)
            ) {
                when {
                    // The search bar is chosen only when search data and a navigation action are
                    // both present. Search data without a navigation action falls through to the
                    // branches below.
                    search != null && navigationAction != null -> SearchTopBar(
                        backgroundColor = backgroundColor,
                        contentColor = contentColor,
                        elevation = elevation,
                        resId = navigationAction.iconRes,
                        searchData = search
                    )
                    // The simple bar is used only when there is neither a navigation action nor
                    // leading content.
                    navigationAction == null && headerContent == null -> SimpleTopBar(title, isCentred, backgroundColor, contentColor, actions, elevation)
                    else -> {
                        // This branch handles any config with a navigation action or leading
                        // content that did not match the search case.
                        TopBarWithNavigationAction(
                            title,
                            isCentred,
                            backgroundColor,
                            contentColor,
                            navigationAction,
                            headerContent,
                            actions,
                            elevation,
                            titleContent = topBarConfig.content
                        )
                    }
                }
                // The progress bar takes precedence: also returns its non-null receiver, so the
                // elvis branch shows the icon only when topBarProgress is null.
                topBarConfig.topBarProgress?.also {
                    ProgressContent(it, topBarConfig.isInverted)
                } ?: topBarConfig.icon?.also { imageResource ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = BFBTheme.dimens.iconBottomPadding),
                        contentAlignment = Alignment.Center
                    ) {
                        val icon = painterResource(imageResource)
                        Icon(painter = icon, contentDescription = null)
                    }
                }
            }
        }
    }
}
