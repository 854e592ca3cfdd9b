/*
 * Renders a themed card listing rows of an icon beside a title and an optional subtitle, styled by
 * a ListType value. ListCard picks the card color once from listType, then draws each ListCardItem
 * in order. Between rows, but never after the last one, it adds either a thin vertical line
 * centered under the icon or a blank gap as tall as the icon. Three previews show the SIMPLE,
 * UPGRADE and DOWNGRADE variants.
 */
package com.webank.common_ui_compose.ui.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview

import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme
import com.webank.design_system.utils.cardElevation

@Composable
fun ListCard(
	modifier: Modifier = Modifier,
	items: List<ListCardItem>,
	showDividers: Boolean = false,
	listType: ListType
) {
	val spaceWidth = BFBTheme.dimens.iconSize
	// Centers the divider line under the icon
	val dividerStartPadding = BFBTheme.dimens.iconSize / 2 - BFBTheme.borders.dividerWidth / 2
	// The when is used as a value, so it must cover every ListType, and a new constant needs a
	// branch here.
	val cardBackgroundColor = when (listType) {
		ListType.SIMPLE -> BFBTheme.colors.simpleCardBackground()
		ListType.UPGRADE -> BFBTheme.colors.upgradeCardBackground()
		ListType.DOWNGRADE -> BFBTheme.colors.downgradeCardBackground()
	}
	Card(
		modifier = modifier,
		shape = RoundedCornerShape(BFBTheme.radius.cardRadius),
		backgroundColor = cardBackgroundColor,
		border = BorderStroke(BFBTheme.borders.cardBorder, BFBTheme.colors.border),
		elevation = cardElevation,
	) {

		// spacedBy adds itemSpacing between the item blocks, on top of any divider or spacer
		// inside each block. An empty items list leaves only the padded card.
		Column(
			modifier = Modifier
				.fillMaxWidth()
				.background(cardBackgroundColor, RectangleShape)
				.padding(
					horizontal = BFBTheme.dimens.contentPadding,
					vertical = BFBTheme.dimens.contentPadding
				),
			verticalArrangement = Arrangement.spacedBy(BFBTheme.dimens.itemSpacing),
			horizontalAlignment = Alignment.Start
		) {
			items.forEachIndexed { index, data ->
				Column {
					Row(
						horizontalArrangement = Arrangement.spacedBy(BFBTheme.dimens.contentPadding),
						verticalAlignment = Alignment.CenterVertically,
					) {
						Icon(
							painter = painterResource(id = data.icon),
							contentDescription = null,
							modifier = Modifier.size(spaceWidth),
							tint = BFBTheme.colors.iconTint(),
						)
						Column(
						)
						{
							// This depends only on listType. In DOWNGRADE only the title is struck
							// through, and the subtitle keeps its plain style.
							val totalTextDecoration = if(listType == ListType.DOWNGRADE) TextDecoration.LineThrough else TextDecoration.None
							Text(
								text = data.title,
								color = BFBTheme.colors.textPrimary(),
								style = BFBTheme.typography.title.copy(textDecoration = totalTextDecoration),
							)
							// Copying the subtitle into a local val lets the null check smart-cast
							// it, and a null subtitle produces no second Text.
							val subTitleText = data.subtitle
							if (subTitleText != null) {
								Text(
									text = subTitleText,
									color = BFBTheme.colors.textSecondary(),
									style = BFBTheme.typography.subtitle
								)
							}
						}
					}
					// For two items lastIndex is 1, so only the row at index 0 gets a separator.
					if (items.lastIndex != index)
					{
						if(showDividers)
						{
							// The line's top padding repeats itemSpacing, so it starts below the
							// row's icon rather than touching it.
							Box(
								modifier = Modifier
									.padding(start = dividerStartPadding)
									.padding(top = BFBTheme.dimens.itemSpacing)
									.height(BFBTheme.dimens.dividerHeight)
									.width(BFBTheme.borders.dividerWidth)
									.background(BFBTheme.colors.divider(), RectangleShape),
							)
						} else {
							// Without dividers, this keeps a gap as tall as the icon so rows sit
							// the same distance apart.
							Spacer(modifier = Modifier.height(BFBTheme.dimens.iconSize))
						}
					}
				}
			}
		}
	}
}


@Preview
@Composable
fun ListCardPreview() {
	// Null subtitles and showDividers set to true show single-line rows joined by the centered
	// line.
	ListCard(
		modifier = Modifier.padding(BFBTheme.dimens.contentPadding),
		items = listOf(
			ListCardItem(R.drawable.ic_card, "Carte en plastique recyclé", null),
			ListCardItem(R.drawable.ic_shield, "Assurances voyages et neige", null)
		),
		showDividers = true,
		listType = ListType.SIMPLE
	)
}

@Preview
@Composable
fun UpgradeListCardPreview() {
	// Subtitles and no dividers show two-line rows separated by icon-height spacers on the upgrade
	// background.
	ListCard(
		modifier = Modifier.padding(BFBTheme.dimens.contentPadding),
		items = listOf(
			ListCardItem(R.drawable.ic_card, "Carte en plastique recyclé", "avec une carte virtuelle en plus"),
			ListCardItem(R.drawable.ic_shield, "Assurances voyages et neige","pour des vacances plus sereines")
		),
		showDividers = false,
		listType = ListType.UPGRADE
	)
}

@Preview
@Composable
fun DowngradeListCardPreview() {
	// Shows the strikethrough titles and the downgrade background.
	ListCard(
		modifier = Modifier.padding(BFBTheme.dimens.contentPadding),
		items = listOf(
			ListCardItem(R.drawable.ic_card, "Carte en plastique recyclé", "avec une carte virtuelle en plus"),
			ListCardItem(R.drawable.ic_shield,"Assurances voyages et neige", "pour des vacances plus sereines")
		),
		showDividers = false,
		listType = ListType.DOWNGRADE
	)
}
