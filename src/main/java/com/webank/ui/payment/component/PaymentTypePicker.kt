/*
 * Builds a bordered, tappable row that shows whether a payment is instant or standard and leads to
 * a choice of payment type. PaymentTypePicker lays out a clock icon, a title and subtitle column,
 * and a chevron. It hands the same callback to the row, the title link, the subtitle and the
 * chevron, so a tap on any of them runs it. The instant flag picks the string resources that the
 * title and subtitle show.
 */
package com.webank.ui.payment.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.LinkifiedText
import com.webank.design_system.foundation.BFBTheme

/**
 * The RowScope receiver is what allows align() here, so this icon can only be placed inside a Row.
 */
@Composable
fun RowScope.ClockIcon() {
    Icon(
        modifier = Modifier
            .padding(BFBTheme.spacing.iconPadding)
            .align(Alignment.CenterVertically),
        painter = painterResource(R.drawable.ic_clock_speed),
        contentDescription = null,
    )
}

@Composable
fun PaymentTypePicker(
    modifier: Modifier = Modifier,
    instant: Boolean,
    onPaymentTypePickerClicked: () -> Unit,
) {
    // The caller's modifier comes first, then the theme background and rounded border, and
    // clickable is added last so the whole row responds to taps.
    Row(
        modifier = modifier.then(
            Modifier
                .background(BFBTheme.colors.background, RectangleShape)
                .border(
                    BFBTheme.borders.width,
                    BFBTheme.colors.border,
                    RoundedCornerShape(BFBTheme.radius.radius),
                ),
        ).clickable(
            onClick = onPaymentTypePickerClicked,
        ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ClockIcon()

        // weight(1f) gives the text column all the width the two icons leave, which pushes the
        // chevron to the end of the row.
        Column(Modifier.weight(1f)) {
            PaymentTypeTitle(instant, onPaymentTypePickerClicked)
            PaymentTypeSubtitle(instant, onPaymentTypePickerClicked)
        }
        PickerIcon(onPaymentTypePickerClicked)
    }
}

@Composable
fun PaymentTypeSubtitle(instant: Boolean, onClick: () -> Unit) {
    val res = if (instant) {
        R.string.summary_instant_payment_subtitle_label
    } else {
        R.string.summary_standard_payment_subtitle_label
    }
    Text(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(bottom = BFBTheme.spacing.textPadding),
        text = stringResource(res),
        color = BFBTheme.colors.subtitleText,
        style = BFBTheme.typography.subtitle,
    )
}

@Composable
fun PaymentTypeTitle(instant: Boolean, onClick: () -> Unit) {
    // The title reads as "<title> - <free label>", and both branches append the same free label.
    val res = if (instant) {
        R.string.summary_instant_payment_title
    } else {
        R.string.summary_standard_payment_title
    }
    // The same label is passed as linkText, so LinkifiedText draws that part in the link colour
    // and sends taps on it to onClick.
    val link = stringResource(R.string.summary_instant_payment_free_label)

    LinkifiedText(
        modifier = Modifier.padding(top = BFBTheme.spacing.textPadding),
        text = stringResource(res) + " - " + stringResource(R.string.summary_instant_payment_free_label),
        textStyle = BFBTheme.typography.title.toSpanStyle(),
        linkText = link,
        linkStyle = BFBTheme.typography.title.copy(color = BFBTheme.colors.linkText).toSpanStyle(),
        onLinkClick = { onClick() }
    )
}

/**
 * Padding comes before clickable, so only the icon itself, not its horizontal padding, takes taps.
 */
@Composable
fun PickerIcon(onClick: () -> Unit) {
    Icon(
        modifier = Modifier
            .padding(horizontal = BFBTheme.spacing.pickerPadding)
            .clickable(onClick = onClick),
        painter = painterResource(R.drawable.ic_chevron_down),
        contentDescription = null,
    )
}

/**
 * Renders the instant variant with a callback that does nothing, for the design-time preview only.
 */
@Preview
@Composable
private fun InstantPaymentPreview() {
    PaymentTypePicker(
        instant = true,
        onPaymentTypePickerClicked = {},
    )
}
