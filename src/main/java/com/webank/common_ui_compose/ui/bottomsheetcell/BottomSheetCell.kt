/*
 * Draws one bottom-sheet row: a leading icon, then a title above a subtitle, each filled from a
 * string resource with one format argument. The enabled flag both gates clicks and dims the icon,
 * title and subtitle to the theme's disabled alpha, so a disabled row stays visible but does not
 * react. The preview runs the cell once for each item from the preview provider.
 */
package com.webank.common_ui_compose.ui.bottomsheetcell

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.webank.design_system.foundation.BFBTheme

/**
 * titleFormat and subTitleFormat are always passed as the single format argument, even when empty,
 * and a resource without a placeholder simply ignores it.
 */
@Composable
fun BottomSheetCell(
    @DrawableRes icon: Int,
    @StringRes title: Int,
    titleFormat: String = "",
    subTitleFormat: String = "",
    @StringRes subtitle: Int,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = {},
) {
    // onClick?.invoke() turns a null onClick into a no-op while the row still takes clicks when
    // enabled.
    Row(
        modifier = Modifier.clickable(
            enabled = enabled,
            onClick = { onClick?.invoke() },
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // contentDescription is null, so accessibility services read only the texts. The two
        // padding calls stack: first the start and end spacing from the theme, then vertical
        // content padding above and below.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier
                .padding(start = BFBTheme.dimens.startPadding, end = BFBTheme.dimens.contentPadding)
                .padding(vertical = BFBTheme.dimens.contentPadding),
            tint = if (enabled) BFBTheme.colors.icon else BFBTheme.colors.icon.copy(
                alpha = BFBTheme.alpha.disabled,
            ),
        )
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // fillMaxWidth lets the title take the width left after the icon, so long text wraps
            // inside the row.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = title, titleFormat),
                color = if (enabled) {
                    BFBTheme.colors.title
                } else {
                    // copy keeps the theme color and only swaps its alpha for the disabled value,
                    // matching the icon tint.
                    BFBTheme.colors.title.copy(
                        alpha = BFBTheme.alpha.disabled,
                    )
                },
                style = BFBTheme.typography.subtitle1,
            )
            // The subtitle mirrors the title, with its own format argument and the subtitle2
            // style.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = subtitle, subTitleFormat),
                color = if (enabled) {
                    BFBTheme.colors.subtitle
                } else {
                    BFBTheme.colors.subtitle.copy(
                        alpha = BFBTheme.alpha.disabled,
                    )
                },
                style = BFBTheme.typography.subtitle2,
            )
        }
    }
}

/**
 * The format strings stay at their empty defaults here, and the item's trackEventTag is never
 * passed to the cell.
 */
@Preview
@Composable
fun BottomSheetCellPreview(@PreviewParameter(BottomSheetCellPreviewParameterProvider::class) sheetUiModel: BottomSheetItem) {
    BottomSheetCell(
        title = sheetUiModel.title,
        subtitle = sheetUiModel.subtitle,
        icon = sheetUiModel.icon,
        onClick = {},
        enabled = sheetUiModel.enabled,
    )
}
