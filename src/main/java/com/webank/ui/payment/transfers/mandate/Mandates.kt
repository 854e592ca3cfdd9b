/*
 * Renders a lazily built, bordered list of mandates, one tappable row per mandate. Mandates sets
 * the container's padding, border and background. It then passes each MandateUi, with the same
 * click callback, to MandateItem. MandateItem builds an accountContact row from the creditor name
 * and status, and puts LeadingIcon and TrailingIcon in its avatar and chevron slots. The two
 * previews render sample data with no-op click handlers.
 */
package com.webank.ui.payment.transfers.mandate

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.bforbank.android.R
import androidx.compose.foundation.BorderStroke
import com.webank.design_system.component.assets.AvatarIconSize
import com.webank.design_system.component.assets.AvatarIcon
import com.webank.design_system.component.contact.accountContact
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.payment.model.MandateStatus
import com.webank.ui.payment.transfers.firstMandate
import com.webank.ui.payment.transfers.mandates
import com.webank.ui.payment.transfers.uimodel.MandateUi

@Composable
fun MandateItem(mandate: MandateUi, onClick: (mandateId: String) -> Unit) {
    // Only an INACTIVE mandate gets a status label. Every other status passes an empty label, so
    // the row shows just the creditor name.
    val statusText = if(mandate.status == MandateStatus.INACTIVE) mandate.status.statusText() else ""
    accountContact(
        modifier = Modifier
                .padding(vertical = BFBTheme.dimens.verticalPadding)
                .background(BFBTheme.colors.background(), RectangleShape)
                // Clickable without ripple indication
                .composed {
                    // composed gives this modifier its own composition, so remember keeps one
                    // MutableInteractionSource per row across recompositions. Taps report the
                    // mandate's uniqueReference, not its list position.
                    clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onClick(mandate.uniqueReference) }
                    )
                },
        titleText = mandate.creditorName,
        label = statusText,
        avatar = @Composable {
            LeadingIcon()
        },
        chevron = @Composable {
            TrailingIcon()
        }
    )
}

@Composable
fun Mandates(mandates: List<MandateUi>, onMandateItemClick: (mandateId: String) -> Unit) {
    // This spacing is applied only above the list. No bottom padding is set.
    val space = BFBTheme.dimens.topPadding
    // Modifier order matters here. The first padding sits outside the border, the background is
    // drawn inside it, and the second horizontal padding insets the rows from the border.
    LazyColumn(
            modifier = Modifier
                    .padding(PaddingValues(start = BFBTheme.dimens.horizontalPadding, top = space, end = BFBTheme.dimens.horizontalPadding))
                    .border(BorderStroke(BFBTheme.dimens.borderWidth, BFBTheme.colors.border), shape = RoundedCornerShape(BFBTheme.radius.cornerRadius))
                    .background(BFBTheme.colors.background(), RectangleShape)
                    .padding(horizontal = BFBTheme.dimens.horizontalPadding)
                    .wrapContentHeight()
    ) {
        // The index is ignored and no key is given, so rows are identified by position.
        itemsIndexed(mandates) { _, mandate ->
            MandateItem(mandate, onMandateItemClick)
        }
    }
}

@Composable
fun LeadingIcon() {
    AvatarIcon(
            icon = R.drawable.ic_direct_debit,
            backgroundColor = BFBTheme.colors.avatarColor(),
            avatarIconSize = AvatarIconSize.SMALL
    )
}

@Composable
fun TrailingIcon() {
    Icon(
            painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = null,
            tint = BFBTheme.colors.iconTint()
    )
}


@Preview
@Composable
fun MandateItemPreview() {
    MandateItem(firstMandate) {}
}

@Preview
@Composable
fun MandatesPreview() {
    Mandates(mandates) {}
}
