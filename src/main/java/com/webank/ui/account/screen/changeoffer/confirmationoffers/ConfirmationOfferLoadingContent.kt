/*
 * Draws a fixed, stateless loading placeholder for the offer confirmation screen. It shows shimmer
 * bars and cards in the same vertical order as the real content: a title, a three-line paragraph,
 * three labelled groups of cards, a tappable-looking row and a primary button. All gaps, radii,
 * colours and text styles come from BFBTheme; only the bar widths are hard-coded in dp. It takes
 * no parameters, so it renders the same way every time.
 */
@file:JvmName("ConfirmationOfferLoadingContentKt")

package com.webank.ui.account.screen.changeoffer.confirmationoffers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.shimmerSkeleton
import com.webank.common_ui_compose.ui.component.textShimmerSkeleton
import com.webank.common_ui_compose.ui.component.SkeletonCardContainer
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme

// Skeleton placeholder shown while the offer confirmation is loading.
@Composable
fun ConfirmationOfferLoadingContent() {
    // The horizontal padding is applied outside the scroll, so the side inset stays fixed while
    // the skeleton scrolls on short screens.
    Column(
        modifier = Modifier
            .padding(horizontal = BFBTheme.spacing.medium)
            .verticalScroll(rememberScrollState())
    ) {
        Spacer(Modifier.height(BFBTheme.spacing.large))
        // This bar is given the title text style, unlike the body-style bars below, so its height
        // can stand in for the real heading line.
        textShimmerSkeleton(
            BFBTheme.typography.title,
            Modifier.width(150.dp),
            RoundedCornerShape(BFBTheme.radius.small)
        )
        Spacer(Modifier.height(BFBTheme.spacing.medium))
        // These three body-style bars (250, 300 and 250 dp) stand in for a short paragraph; their
        // uneven widths keep them from reading as a solid block.
        textShimmerSkeleton(
            BFBTheme.typography.body,
            Modifier.width(250.dp),
            RoundedCornerShape(BFBTheme.radius.small)
        )
        Spacer(Modifier.height(BFBTheme.spacing.small))
        textShimmerSkeleton(
            BFBTheme.typography.body,
            Modifier.width(300.dp),
            RoundedCornerShape(BFBTheme.radius.small)
        )
        Spacer(Modifier.height(BFBTheme.spacing.small))
        textShimmerSkeleton(
            BFBTheme.typography.body,
            Modifier.width(250.dp),
            RoundedCornerShape(BFBTheme.radius.small)
        )
        // Each group below starts after an xLarge gap with a 150 dp label bar. The first group
        // then shows two cards, the second one card, and the last is followed by the row.
        Spacer(Modifier.height(BFBTheme.spacing.xLarge))
        textShimmerSkeleton(
            BFBTheme.typography.body,
            Modifier.width(150.dp),
            RoundedCornerShape(BFBTheme.radius.small)
        )
        Spacer(Modifier.height(BFBTheme.spacing.small))
        SkeletonCardContainer()
        Spacer(Modifier.height(BFBTheme.spacing.small))
        SkeletonCardContainer()
        Spacer(Modifier.height(BFBTheme.spacing.xLarge))
        textShimmerSkeleton(
            BFBTheme.typography.body,
            Modifier.width(150.dp),
            RoundedCornerShape(BFBTheme.radius.small)
        )
        Spacer(Modifier.height(BFBTheme.spacing.small))
        SkeletonCardContainer()
        Spacer(Modifier.height(BFBTheme.spacing.xLarge))
        textShimmerSkeleton(
            BFBTheme.typography.body,
            Modifier.width(150.dp),
            RoundedCornerShape(BFBTheme.radius.small)
        )
        Spacer(Modifier.height(BFBTheme.spacing.xxLarge))
        // The background and the clip use the same medium-radius shape, so the fill and the
        // clipped children share the same rounded corners.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(BFBTheme.colors.cardBackground, RoundedCornerShape(BFBTheme.radius.medium))
                .clip(RoundedCornerShape(BFBTheme.radius.medium)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The circle is a Box sized to spacing.large, clipped and filled with the skeleton
            // colour, then wrapped in a circular shimmer inset by medium padding.
            shimmerSkeleton(Modifier.padding(BFBTheme.spacing.medium), CircleShape) {
                Box(
                    Modifier
                        .clip(CircleShape)
                        .size(BFBTheme.spacing.large)
                        .background(BFBTheme.colors.skeleton)
                )
            }
            textShimmerSkeleton(
                BFBTheme.typography.body,
                Modifier.width(150.dp),
                RoundedCornerShape(BFBTheme.radius.small)
            )
            // A weighted spacer fills the leftover row width, which pushes the chevron to the
            // trailing edge.
            Spacer(Modifier.weight(1f))
            // The chevron has no content description, so accessibility services skip it.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = BFBTheme.colors.iconDefault
            )
        }
        Spacer(Modifier.height(BFBTheme.spacing.large))
        // The button's click handler is empty, so tapping it while content loads does nothing.
        // wrapContentSize lets the button keep its own size, aligned bottom-start.
        PrimaryButton(
            text = stringResource(R.string.offer_confirmation_change_offer_button_load),
            onClick = {},
            modifier = Modifier
                .wrapContentSize(Alignment.BottomStart)
                .padding(bottom = BFBTheme.spacing.xLarge)
        )
    }
}

/**
 * The preview calls the composable with no arguments, since it needs no state.
 */
@Preview
@Composable
private fun ConfirmationOfferLoadingContentPreview() {
    ConfirmationOfferLoadingContent()
}
