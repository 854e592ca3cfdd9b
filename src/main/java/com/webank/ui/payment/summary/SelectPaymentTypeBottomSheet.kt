/*
 * Shows a titled bottom sheet where the user picks either an instant payment (PaymentType.INST) or
 * a standard one (PaymentType.SCT). The public entry point wraps a private bordered list of two
 * rows. Each row is built by PaymentTypeItem, which stacks a title over a subtitle and puts a
 * radio button on the right. A single boolean drives both rows: true marks the instant row as
 * chosen and false marks the standard row, so exactly one radio button shows as selected. Tapping
 * either part of a row reports that row's payment type through the callback, but only while the
 * row is enabled; the standard row is always enabled.
 */
package com.webank.ui.payment.summary

import androidx.annotation.StringRes
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.bforbank.android.R
import com.webank.design_system.component.bottomsheet.BottomSheet
import com.webank.design_system.component.bottomsheet.BottomSheetContainerType
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.payment.model.PaymentType
import com.webank.ui.payment.common.TrailingViewType
import com.webank.ui.payment.component.createTrailingView

/**
 * selected means the instant type is the current choice. enabled only affects the instant row,
 * since the standard row ignores it.
 */
@Composable
fun SelectPaymentTypeBottomSheet(
    sheetState: SheetState,
    selected: Boolean,
    enabled: Boolean,
    onModalDismiss: () -> Unit,
    onPaymentTypeSelected: (paymentType: PaymentType) -> Unit,
) {

    // safeDrawingPadding keeps the sheet's content clear of system bars and display cutouts.
    BottomSheet(
        modifier = Modifier.safeDrawingPadding(),
        sheetState = sheetState,
        onDismiss = onModalDismiss,
        type = BottomSheetContainerType.TitleBottomSheetContainer(
            title = stringResource(id = R.string.summary_payment_type_bottom_sheet_title)
        ),
        content = {
            PaymentTypes(
                selected = selected,
                enabled = enabled,
                onPaymentTypeSelected = onPaymentTypeSelected
            )
        },

        )
}

@Composable
private fun PaymentTypes(
    selected: Boolean,
    enabled: Boolean,
    onPaymentTypeSelected: (paymentType: PaymentType) -> Unit,
) {
    // The first padding leaves a gap above the border because it is applied before border. The
    // second padding is applied after border, so it spaces the rows inside the rounded outline.
    LazyColumn(
        modifier = Modifier
            .padding(top = BFBTheme.dimens.spacingSmall)
            .border(
                width = BFBTheme.borders.width,
                color = BFBTheme.colors.border,
                shape = RoundedCornerShape(BFBTheme.radius.medium)
            )
            .padding(BFBTheme.dimens.spacingMedium),
        verticalArrangement = Arrangement.spacedBy(BFBTheme.dimens.spacingSmall)
    ) {

        item {
            InstantPaymentType(
                selected = selected,
                enabled = enabled,
                onPaymentTypeSelected = onPaymentTypeSelected,
            )
        }

        // The flag is negated so the standard row is checked whenever the instant row is not. For
        // example, selected = true checks INST and leaves SCT unchecked, and false does the
        // reverse.
        item {
            StandardPaymentType(
                selected = !selected,
                onPaymentTypeSelected = onPaymentTypeSelected,
            )
        }


    }
}

@Composable
private fun InstantPaymentType(
    selected: Boolean,
    enabled: Boolean,
    onPaymentTypeSelected: (paymentType: PaymentType) -> Unit
) {
    // When instant payment is unavailable, the subtitle switches to the disabled text, and the row
    // is greyed out and ignores taps.
    PaymentTypeItem(
        titleRes = R.string.summary_instant_payment_title,
        subtitleRes = if (enabled) R.string.summary_instant_payment_subtitle_enabled else R.string.summary_instant_payment_subtitle_diabled,
        selected = selected,
        enabled = enabled,
        paymentType = PaymentType.INST,
        onPaymentTypeSelected = onPaymentTypeSelected,
    )
}

@Composable
private fun StandardPaymentType(
    selected: Boolean,
    onPaymentTypeSelected: (paymentType: PaymentType) -> Unit,
) {

    // enabled is fixed to true, so SCT can always be reported as a choice whatever the instant
    // row's state.
    PaymentTypeItem(
        titleRes = R.string.summary_standard_payment_title,
        subtitleRes = R.string.summary_standard_payment_subtitle_label,
        selected = selected,
        enabled = true,
        paymentType = PaymentType.SCT,
        onPaymentTypeSelected = onPaymentTypeSelected,
    )

}

@Composable
fun PaymentTypeItem(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int,
    selected: Boolean,
    enabled: Boolean,
    paymentType: PaymentType,
    onPaymentTypeSelected: (paymentType: PaymentType) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the text column all the width the radio button does not need, so the
        // button keeps its natural size at the end of the row.
        Column(
            modifier = modifier
                .weight(1f)
                // Clickable without ripple; the selection is only reported when enabled
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        if (enabled) onPaymentTypeSelected(paymentType)
                    }
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PaymentTypeTitle(modifier = modifier, titleRes = titleRes, enabled = enabled)
            PaymentTypeSubtitle(modifier = modifier, subtitleRes = subtitleRes, enabled = enabled)
        }

        // The radio column gets its own clickable with the same enabled check, so a tap on the
        // button reports the same type as a tap on the text. It is centred vertically, while the
        // text column sits at the top.
        Column(
            modifier = Modifier
                .align(
                    Alignment.CenterVertically
                )
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        if (enabled) onPaymentTypeSelected(paymentType)
                    }
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // createTrailingView returns something that is invoked at once to emit the radio
            // button. isRadioButtonEnabled keeps the button's state in step with the dimmed text.
            createTrailingView(
                type = TrailingViewType.RADIO_BUTTON,
                isSelected = selected,
                isRadioButtonEnabled = enabled
            ).invoke()
        }
    }
}

@Composable
fun PaymentTypeTitle(modifier: Modifier, @StringRes titleRes: Int, enabled: Boolean) {
    // The title is limited to one line and ends in an ellipsis. When the row is disabled, the
    // normal primary colour is drawn at 40% opacity.
    Text(
        text = stringResource(id = titleRes),
        modifier = modifier,
        color = if (enabled) BFBTheme.colors.textPrimary else BFBTheme.colors.textPrimary.copy(alpha = 0.4f),
        style = BFBTheme.typography.body,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

@Composable
fun PaymentTypeSubtitle(modifier: Modifier, @StringRes subtitleRes: Int, enabled: Boolean) {
    // The subtitle may wrap to three lines before it is cut with an ellipsis, and it uses the same
    // 40% dimming as the title.
    Text(
        text = stringResource(id = subtitleRes),
        modifier = modifier,
        color = if (enabled) BFBTheme.colors.textSecondary else BFBTheme.colors.textSecondary.copy(alpha = 0.4f),
        style = BFBTheme.typography.caption,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
    )
}

@Preview
@Composable
private fun SelectPaymentTypeBottomSheetPreview() {
    // Renders the list without the sheet wrapper, with instant payment enabled and selected.
    PaymentTypes(
        selected = true,
        enabled = true,
        onPaymentTypeSelected = {}
    )
}

@Preview
@Composable
private fun SelectPaymentTypeBottomSheetDisabledPreview() {
    // Shows the disabled case: the instant row is greyed out with its disabled subtitle, and the
    // standard row is checked because selected is false.
    PaymentTypes(
        selected = false,
        enabled = false,
        onPaymentTypeSelected = {}
    )
}
