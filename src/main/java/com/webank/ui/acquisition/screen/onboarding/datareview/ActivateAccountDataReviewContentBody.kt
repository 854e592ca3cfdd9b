/*
 * Renders the account-activation data review body: a title, three consent rows, a retraction
 * notice with a link, and a continue button. Every flag is a caller-owned MutableState, so this
 * composable only reads and flips them, and the caller sees each change. Continue is enabled once
 * the first two flags are true. Pressing it either reports acceptance directly or sets showDialog
 * so the confirmation dialog appears. The dialog's answer then travels back through onAcceptChange
 * after the dialog is closed.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.LinkifiedText
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme

@Composable
internal fun ActivateAccountDataReviewContentBody(
    showDialog: MutableState<Boolean>,
    onAcceptChange: (Boolean) -> Unit,
    validCheck: MutableState<Boolean>,
    juridicCheck: MutableState<Boolean>,
    dummyCheck: MutableState<Boolean>,
    onLinkClick: () -> Unit
) {
    // Shared by the dismiss and result paths so both close the dialog by the same means, resetting
    // showDialog to false.
    val dismissDialogAction = { showDialog.value = false }

    // Placed before the Column, its visibility follows showDialog.value on each recomposition. On
    // a result it closes first, then forwards the answer. A false answer therefore still hides the
    // dialog and reports false to the caller.
    WaitingAlertDialog(
        visible             = showDialog.value,
        onDismiss           = { dismissDialogAction() },
        onResult            = { accepted ->
            dismissDialogAction()
            onAcceptChange(accepted)
        }
    )

    Column(
        modifier                = Modifier,
        horizontalAlignment     = Alignment.Start,
        verticalArrangement     = Arrangement.Top
    ) {
        Text(
            modifier            = Modifier.padding(top = BFBTheme.spacing.titleTopPadding),
            text                = stringResource(R.string.data_review_activate_account_screen_title),
            style               = BFBTheme.typography.title,
            color               = BFBTheme.colors.primary
        )
        Text(
            modifier            = Modifier.padding(top = BFBTheme.spacing.bodyTopPadding),
            text                = stringResource(R.string.data_review_activate_account_screen_valid_body),
            style               = BFBTheme.typography.body,
            color               = BFBTheme.colors.primary
        )
        // The whole row toggles the same flag as its checkbox, so tapping the label or the box
        // both flip it. Because clickable comes before padding, the top gap is part of the touch
        // area.
        Row(
            modifier            = Modifier
                .clickable(onClick = { validCheck.value = !validCheck.value })
                .padding(top = BFBTheme.spacing.itemPadding),
            horizontalArrangement   = Arrangement.Start,
            verticalAlignment       = Alignment.CenterVertically
        ) {
            Checkbox(
                checked             = validCheck.value,
                onCheckedChange     = { validCheck.value = !validCheck.value },
                colors              = CheckboxDefaults.colors(
                    checkedColor        = BFBTheme.colors.checkboxChecked,
                    uncheckedColor      = BFBTheme.colors.checkboxUnchecked,
                    checkmarkColor      = BFBTheme.colors.checkboxCheckmark
                )
            )
            Text(
                text                = stringResource(R.string.data_review_activate_account_screen_valid_text),
                style               = BFBTheme.typography.label,
                color               = BFBTheme.colors.text
            )
        }

        // Same row pattern as above, bound to juridicCheck, the second flag the continue button
        // requires.
        Row(
            modifier            = Modifier
                .clickable(onClick = { juridicCheck.value = !juridicCheck.value })
                .padding(top = BFBTheme.spacing.itemPadding),
            horizontalArrangement   = Arrangement.Start,
            verticalAlignment       = Alignment.CenterVertically
        ) {
            Checkbox(
                checked             = juridicCheck.value,
                onCheckedChange     = { juridicCheck.value = !juridicCheck.value },
                colors              = CheckboxDefaults.colors(
                    checkedColor        = BFBTheme.colors.checkboxChecked,
                    uncheckedColor      = BFBTheme.colors.checkboxUnchecked,
                    checkmarkColor      = BFBTheme.colors.checkboxCheckmark
                )
            )
            Text(
                text                = stringResource(R.string.data_review_activate_account_screen_juridical_capacity_text),
                style               = BFBTheme.typography.label,
                color               = BFBTheme.colors.text
            )
        }

        // Adds itemPadding above the following body text, since that Text carries no padding of
        // its own.
        Spacer(modifier           = Modifier.padding(top = BFBTheme.spacing.itemPadding))

        Text(
            modifier            = Modifier,
            text                = stringResource(R.string.data_review_activate_account_screen_active_body),
            style               = BFBTheme.typography.body,
            color               = BFBTheme.colors.primary
        )
        // This row also adds sectionPadding below. Its flag does not gate the button; it only
        // decides which path Continue takes.
        Row(
            modifier            = Modifier
                .clickable(onClick = { dummyCheck.value = !dummyCheck.value })
                .padding(top = BFBTheme.spacing.itemPadding, bottom = BFBTheme.spacing.sectionPadding),
            horizontalArrangement   = Arrangement.Start,
            verticalAlignment       = Alignment.CenterVertically
        ) {
            Checkbox(
                checked             = dummyCheck.value,
                onCheckedChange     = { dummyCheck.value = !dummyCheck.value },
                colors              = CheckboxDefaults.colors(
                    checkedColor        = BFBTheme.colors.checkboxChecked,
                    uncheckedColor      = BFBTheme.colors.checkboxUnchecked,
                    checkmarkColor      = BFBTheme.colors.checkboxCheckmark
                )
            )
            Text(
                text                = stringResource(R.string.data_review_activate_account_screen_active_text),
                style               = BFBTheme.typography.label,
                color               = BFBTheme.colors.text
            )
        }

        // Inside a Column, the weighted spacer takes whatever height is left after the other
        // children. This pushes the retraction text and the button to the bottom when the Column's
        // height is bounded.
        Spacer(modifier           = Modifier.weight(1f))

        // The caption and link styles are built by copying theme typography with a colour and
        // converting to span styles. The onLinkClick callback is passed through unchanged.
        LinkifiedText(
            text                = stringResource(R.string.data_review_activate_account_retraction_text),
            textStyle           = BFBTheme.typography.caption.copy(color = BFBTheme.colors.text).toSpanStyle(),
            linkText            = stringResource(R.string.data_review_activate_account_retraction_link),
            linkStyle           = BFBTheme.typography.link.copy(color = BFBTheme.colors.link).toSpanStyle(),
            onLinkClick         = onLinkClick
        )

        // Fixed gap between the retraction text and the button, independent of the weighted spacer
        // above.
        Spacer(modifier           = Modifier.height(BFBTheme.spacing.buttonTopPadding))

        // The enabled state depends only on validCheck and juridicCheck, so dummyCheck never
        // disables it. For example, valid = true and juridic = false keeps the button disabled
        // whatever dummyCheck holds. With both true and dummyCheck false, a press only sets
        // showDialog, and the dialog's answer reaches onAcceptChange later.
        PrimaryButton(
            modifier            = Modifier.wrapContentWidth(Alignment.CenterHorizontally),
            text                = stringResource(R.string.common_continue),
            enabled             = validCheck.value && juridicCheck.value,
            onClick             = {
                // Without the activation consent, ask for confirmation first
                if (dummyCheck.value) onAcceptChange(true)
                else showDialog.value = true
            }
        )
    }
}
