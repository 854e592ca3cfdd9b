/*
 * Draws a read-only section card: an optional icon-and-title header sits above a rounded, bordered
 * box that lists fields in the order given. Each SectionField is dispatched by its variant. A
 * single field becomes one DisabledTextField, a row variant lays its children side by side by
 * weight, and a vertical variant adds a top spacer and stacks its children. No edit state is kept
 * here; each field's onEditClicked lambda is passed through to DisabledTextField, so the caller
 * owns any change that follows.
 */
package com.webank.ui.acquisition.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.webank.common_ui_compose.ui.component.DisabledTextField
import com.webank.common_ui_compose.ui.component.IconText
import com.webank.design_system.foundation.BFBTheme

/**
 * Only fields is required, while modifier, iconRes and titleRes have defaults. An empty list still
 * draws the header, if given, and an empty padded card.
 */
@ExperimentalComposeUiApi
@Composable
fun SectionContent(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    @StringRes titleRes: Int? = null,
    fields: List<SectionField>,
) {
    // The caller's modifier applies to this outer column holding both header and card, not to the
    // card alone.
    Column(modifier = modifier) {
        // The header needs both resources. If either one is null, neither icon nor title is shown
        // and the card starts at the top of the column.
        if (iconRes != null && titleRes != null) {
            IconText(
                modifier = Modifier
                    .padding(bottom = BFBTheme.spacing.medium),
                textContent = {
                    Text(
                        text = stringResource(titleRes),
                        color = BFBTheme.colors.text,
                        style = BFBTheme.typography.body,
                    )
                },
                icon = iconRes,
                tint = BFBTheme.colors.primary,
            )
        }
        // One shape is shared by the background and the border, so the fill and its outline follow
        // the same corner radius.
        val cardShape = RoundedCornerShape(BFBTheme.radius.medium)
        // The background is applied before the border, so the border line is drawn on top of the
        // fill.
        Box(
            modifier = Modifier
                .background(
                    color = BFBTheme.colors.background,
                    shape = cardShape,
                ).border(
                    width = BFBTheme.borders.width,
                    color = BFBTheme.colors.border,
                    shape = cardShape,
                ),
        ) {
            // content
            Column(
                modifier =
                    Modifier
                        .padding(vertical = BFBTheme.spacing.large)
                        .padding(bottom = BFBTheme.spacing.large),
            ) {
                // The two stacked paddings give large spacing above the list and twice large below
                // it, because vertical large and bottom large add up. A null value is shown as an
                // empty string rather than skipped, so its label still appears.
                fields.forEach { field ->
                    when (field) {
                        is SectionField.SingleSectionField ->
                            DisabledTextField(
                                value = field.value ?: "",
                                label = field.label,
                                showVerticalDivider = field.showVerticalDivider,
                                isEditable = field.isEditable,
                                onEditClicked = { field.onEditClicked() },
                                singleLine = !field.multiLine,
                            )

                        is SectionField.MultiSectionField ->
                            Row(
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.spacedBy(BFBTheme.spacing.small),
                            ) {
                                // Row children receive only value, label and weight. With weights
                                // 1 and 3, the first child takes a quarter of the width left after
                                // the small spacing. Modifier.weight comes from the Row scope, so
                                // this call has to stay inside the Row.
                                field.fields.forEach { singleSectionField ->
                                    DisabledTextField(
                                        modifier = Modifier.weight(weight = singleSectionField.weight),
                                        value = singleSectionField.value ?: "",
                                        label = singleSectionField.label,
                                    )
                                }
                            }
                        is SectionField.VerticalSectionFields -> {
                            // The spacer is placed before the group's fields; at 0.dp it adds no
                            // height and the group sits directly under the previous entry.
                            Spacer(Modifier.height(field.spaceTopVerticalSection))
                            // Each field in the group is drawn exactly like a top-level single
                            // field, keeping its divider, editable flag and edit callback. A
                            // multiLine field becomes singleLine = false.
                            field.fields.forEach { singleSectionField ->
                                DisabledTextField(
                                    value = singleSectionField.value ?: "",
                                    label = singleSectionField.label,
                                    showVerticalDivider = singleSectionField.showVerticalDivider,
                                    isEditable = singleSectionField.isEditable,
                                    onEditClicked = { singleSectionField.onEditClicked() },
                                    singleLine = !singleSectionField.multiLine,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
