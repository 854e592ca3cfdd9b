/*
 * Renders the insurance status card in several variants. Each status composable picks a border
 * colour, an icon and a title and subtitle from string resources, often formatting a nullable
 * contract number into them, then hands everything to StatusBox. StatusBox lays out the icon
 * beside a text column. When a contract number is null, a variant either falls back to a fixed
 * subtitle, drops the title, or uses the deferred label from inProgressSubtitle.
 */
package com.webank.ui.credit.screen.insurancesynthesis

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

@Composable
fun ActiveInsuranceWithCommitmentStatus() {
    StatusBox(
        backgroundColor = BFBTheme.colors.activeStatus(),
        imageId = R.drawable.ic_active_insurance,
        statusTitle = stringResource(R.string.insurance_product_active_commitment_status),
        statusSubtitle = stringResource(R.string.insurance_product_active_commitment_status_subtitle),
    )
}

/**
 * Uses the same title as the with-commitment variant. The subtitle embeds contractNumber when
 * present; when it is null, it falls back to that variant's subtitle, so both variants then render
 * identically.
 */
@Composable
fun ActiveInsuranceWithoutCommitmentStatus(contractNumber: String?) {
    StatusBox(
        backgroundColor = BFBTheme.colors.activeStatus(),
        imageId = R.drawable.ic_active_insurance,
        statusTitle = stringResource(R.string.insurance_product_active_commitment_status),
        statusSubtitle = contractNumber?.let {
            stringResource(R.string.insurance_product_active_without_commitment_status_subtitle, contractNumber)
        } ?: stringResource(R.string.insurance_product_active_commitment_status_subtitle),
    )
}

@Composable
fun SuspendedInsuranceStatus() {
    StatusBox(
        backgroundColor = BFBTheme.colors.inactiveStatus(),
        imageId = R.drawable.ic_suspended_insurance,
        statusTitle = stringResource(R.string.insurance_product_suspended_commitment_status),
        statusSubtitle = stringResource(R.string.insurance_product_suspended_commitment_status_subtitle)
    )
}

/**
 * A null contractNumber makes the title null, so StatusBox shows only the subtitle line.
 */
@Composable
fun InProgressInsuranceWithCommitmentStatus(contractNumber: String?) {
    StatusBox(
        backgroundColor = BFBTheme.colors.inProgressStatus,
        imageId = R.drawable.ic_inprogress_insurance,
        statusSubtitle = stringResource(R.string.insurance_product_in_progress_commitment_status_subtitle),
        statusTitle = contractNumber?.let {
            stringResource(R.string.insurance_product_in_progress_commitment_status, contractNumber)
        }
    )
}

/**
 * Title and subtitle take separate numbers, so each line degrades on its own. A null
 * contractNumber hides the title, and a null subtitleContractNumber turns the subtitle into the
 * deferred label.
 */
@Composable
fun InProgressInsuranceWithoutCommitmentStatus(contractNumber: String?, subtitleContractNumber: String?) {
    StatusBox(
        backgroundColor = BFBTheme.colors.inProgressStatus,
        imageId = R.drawable.ic_inprogress_insurance,
        statusTitle = contractNumber?.let {
            stringResource(R.string.insurance_product_in_progress_without_commitment_status, contractNumber)
        },
        statusSubtitle = inProgressSubtitle(subtitleContractNumber)
    )
}

/**
 * Uses the in-progress title text with the inactive colour and suspended icon. The single
 * contractNumber drives both lines, so a null value removes the title and makes the subtitle the
 * deferred label.
 */
@Composable
fun InProgressInsuranceTerminatedStatus(contractNumber: String?) {
    StatusBox(
        backgroundColor = BFBTheme.colors.inactiveStatus(),
        imageId = R.drawable.ic_suspended_insurance,
        statusTitle = contractNumber?.let {
            stringResource(R.string.insurance_product_in_progress_without_commitment_status, contractNumber)
        },
        statusSubtitle = inProgressSubtitle(contractNumber)
    )
}

/**
 * The title is fixed; a null contractNumber swaps the terminated subtitle for the suspended-status
 * subtitle.
 */
@Composable
fun TerminatedInsuranceStatus(contractNumber: String?) {
    StatusBox(
        backgroundColor = BFBTheme.colors.inactiveStatus(),
        imageId = R.drawable.ic_suspended_insurance,
        statusTitle = stringResource(R.string.insurance_product_terminated_status),
        statusSubtitle = contractNumber?.let {
            stringResource(R.string.insurance_product_terminated_status_subtitle, contractNumber)
        } ?: stringResource(R.string.insurance_product_suspended_commitment_status_subtitle)
    )
}

/**
 * backgroundColor only colours the border, and the card fill always comes from cardBackground. A
 * null title or subtitle emits no Text at all, so a call with both null leaves just the icon.
 */
@Composable
fun StatusBox(
    backgroundColor: androidx.compose.ui.graphics.Color,
    @DrawableRes imageId: Int,
    statusTitle: String?,
    statusSubtitle: String?,
) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(BFBTheme.dimens.cornerRadius))
            .border(
                BorderStroke(
                    width = BFBTheme.dimens.borderWidth,
                    color = backgroundColor,
                ),
                RoundedCornerShape(BFBTheme.dimens.cornerRadius)
            )
            .background(BFBTheme.colors.cardBackground(), RectangleShape)
            .padding(
                horizontal = BFBTheme.dimens.paddingHorizontal,
                vertical = BFBTheme.dimens.spacing
            )
            .fillMaxWidth(1f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = imageId),
            contentDescription = stringResource(R.string.credit_information_icon_label),
            modifier = Modifier
                .size(BFBTheme.dimens.iconSize)
                .clickable(
                    onClick = { }
                )
        )

        Column(
            modifier = Modifier.padding(start = BFBTheme.dimens.spacing),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When the title is absent, the subtitle moves up to the top of the column.
            statusTitle?.let { title ->
                Text(
                    text = title,
                    style = BFBTheme.typography.title,
                )
            }

            statusSubtitle?.let { subtitle ->
                Text(
                    text = subtitle,
                    color = BFBTheme.colors.secondaryText(),
                    style = BFBTheme.typography.body,
                )
            }
        }
    }
}

/**
 * Formats contractNumber into the in-progress subtitle, or returns the deferred label when it is
 * null.
 */
@Composable
fun inProgressSubtitle(contractNumber: String?) =
    if (contractNumber == null) {
        stringResource(R.string.insurance_product_in_progress_deferred_label)
    } else {
        stringResource(R.string.insurance_product_in_progress_without_commitment_status_subtitle, contractNumber)
    }
