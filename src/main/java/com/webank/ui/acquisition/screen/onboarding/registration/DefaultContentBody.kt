/*
 * Builds the full-height column for the check-email step, stacking a title, an animation, a
 * summary that contains the email, the hint text and, at the bottom, the button area.
 * DefaultContentBody keeps every value and callback as a field and reads them only when invoked as
 * a composable. Its own fields are never changed, so a new instance is needed for new inputs. The
 * three sheet callbacks and optionalCount go unchanged to ButtonContent. The primary and secondary
 * clicks go through remember to EmailHintText.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.LinkifiedText
import com.webank.common_ui_compose.ui.component.LottieImage
import com.webank.design_system.foundation.BFBTheme

private class DefaultContentBody(
    private val email: String,
    private val enabled: Boolean,
    private val showHint: Boolean,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val onHintClick: () -> Unit,
    private val onSheetAction: () -> Unit,
    private val onSheetSubmit: () -> Unit,
    private val onSheetCancel: () -> Unit,
    private val optionalCount: Int?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                stringResource(R.string.check_email_screen_title),
                color = BFBTheme.colors.textPrimary,
                style = BFBTheme.typography.title,
            )
            LottieImage(
                Modifier.padding(top = BFBTheme.spacing.large),
                BFBTheme.animations.checkEmail,
                contentDesc = stringResource(R.string.icon_check_email),
            )

            // The same email is used twice here: as the format argument of the summary string and
            // as the links argument. Changing one without the other makes the two disagree.
            LinkifiedText(
                Modifier.padding(vertical = BFBTheme.spacing.medium),
                stringResource(R.string.check_email_screen_summary_email, email),
                style = BFBTheme.typography.body.toSpanStyle().copy(color = BFBTheme.colors.textPrimary),
                links = email,
                linkStyle = BFBTheme.typography.bodyLink.toSpanStyle().copy(color = BFBTheme.colors.textPrimary),
                alignment = TextAlign.Center,
                key = DefaultContentLink(),
            )

            // Each remember call keeps one wrapper lambda for as long as its key callback stays
            // the same, so EmailHintText gets a stable reference across recompositions.
            // onHintClick is passed as is. The four arguments take EmailHintText's positions
            // enabled, onClick, sheetAction and totalCheckEmail.
            EmailHintText(
                enabled,
                remember(onPrimaryClick) { { onPrimaryClick() } },
                remember(onSecondaryClick) { { onSecondaryClick() } },
                onHintClick,
            )

            // Weight 1f gives this spacer all vertical space the other children leave. Because the
            // column fills the screen, this pins ButtonContent to the bottom.
            Spacer(Modifier.weight(1f))

            // ButtonContent takes optionalCount first, not last as in the constructor. Keep this
            // order if either signature changes.
            ButtonContent(optionalCount, showHint, enabled, onSheetAction, onSheetSubmit, onSheetCancel)
        }
    }
}
