/*
 * Builds a fixed loading layout for the transaction detail screen from skeleton placeholders,
 * using BFBTheme spacing, radii, borders and colors. TransactionDetailLoadingContent stacks
 * centered title, subtitle and body placeholders, then a thin full-width bar. Below that come one
 * bordered box with a single row and one bordered column with two rows, and each row is drawn by
 * TransactionDetailLoadingCell. No function here takes parameters or reads state, so every call
 * gives the same layout.
 */
package com.webank.ui.account.screen.currentaccount.transactiondetail

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.webank.common_ui_compose.ui.component.shimmerSkeleton
import com.webank.common_ui_compose.ui.component.textShimmerSkeleton
import com.webank.design_system.foundation.BFBTheme

@Composable
fun TransactionDetailLoadingCell() {
  // The row fills the space it is given on the theme background and centers both placeholders
  // vertically.
  Row(
      modifier =
          Modifier.fillMaxSize(1f).background(BFBTheme.colors.background, RectangleShape),
      verticalAlignment = Alignment.CenterVertically) {
        textShimmerSkeleton(
            style = BFBTheme.typography.body,
            modifier = Modifier.padding(BFBTheme.spacing.medium).width(130.dp),
            shape = RoundedCornerShape(BFBTheme.radius.medium))
        // The weighted spacer takes whatever width is left after the 130dp and 75dp placeholders
        // and their medium padding on each side. This pushes the second placeholder to the
        // trailing edge of the row.
        Spacer(modifier = Modifier.weight(1f).fillMaxSize(1f))
        // A narrower caption-style placeholder sits on the right, across from the wider body-style
        // one on the left.
        textShimmerSkeleton(
            style = BFBTheme.typography.caption,
            modifier = Modifier.padding(BFBTheme.spacing.medium).width(75.dp),
            shape = RoundedCornerShape(BFBTheme.radius.medium))
      }
}

@Composable
fun TransactionDetailLoadingContent() {
  // The column is full width with large top padding and medium horizontal padding. It centers each
  // child horizontally, so the fixed-width placeholders line up down the middle.
  Column(
      modifier =
          Modifier.fillMaxWidth(1f)
              .padding(top = BFBTheme.spacing.large)
              .padding(horizontal = BFBTheme.spacing.medium),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally) {
        // The widths of 167, 130 and 130 dp are fixed, so these placeholders do not follow the
        // length of the real text.
        textShimmerSkeleton(
            style = BFBTheme.typography.title,
            modifier = Modifier.padding(bottom = BFBTheme.spacing.mediumLarge).width(167.dp),
            shape = RoundedCornerShape(BFBTheme.radius.large))
        textShimmerSkeleton(
            style = BFBTheme.typography.subtitle,
            modifier = Modifier.width(130.dp),
            shape = RoundedCornerShape(BFBTheme.radius.small))
        textShimmerSkeleton(
            style = BFBTheme.typography.body,
            modifier = Modifier.padding(top = BFBTheme.spacing.xlarge).width(130.dp),
            shape = RoundedCornerShape(BFBTheme.radius.small))
        // The bar's height is the xxsmall spacing token, and the circle shape rounds its ends. The
        // backgroundBox lambda passes in a full-width Box.
        shimmerSkeleton(
            modifier =
                Modifier.padding(top = BFBTheme.spacing.small).height(BFBTheme.spacing.xxsmall),
            shape = CircleShape,
            backgroundBox = { Box(modifier = Modifier.fillMaxWidth()) })
        // This first bordered group holds one row. Its thin stroke and xsmall rounded corners
        // match the two-row group below.
        Box(
            modifier =
                Modifier.padding(top = BFBTheme.spacing.xsmall)
                    .border(
                        BorderStroke(BFBTheme.borders.thin, BFBTheme.colors.border),
                        RoundedCornerShape(BFBTheme.radius.xsmall)),
            contentAlignment = Alignment.TopStart) {
              TransactionDetailLoadingCell()
            }
        // The second group adds large top spacing and stacks two rows aligned to the start edge.
        Column(
            modifier =
                Modifier.padding(top = BFBTheme.spacing.large)
                    .border(
                        BorderStroke(BFBTheme.borders.thin, BFBTheme.colors.border),
                        RoundedCornerShape(BFBTheme.radius.xsmall)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
              TransactionDetailLoadingCell()
              TransactionDetailLoadingCell()
            }
      }
}

/**
 * Wraps the content in BFBTheme, the same theme object whose tokens the layouts above read.
 */
@Composable
fun TransactionDetailLoadingContentPreview() {
  BFBTheme { TransactionDetailLoadingContent() }
}
