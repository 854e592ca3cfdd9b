/*
 * Shows a field's validation error with an animation: it fades in while expanding vertically and
 * fades out while shrinking. FieldErrorRes resolves a string resource and delegates to
 * FieldErrorText, so both share the same animation and spacing.
 */
package com.webank.ui.acquisition.component

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.webank.design_system.component.text.ErrorText
import com.webank.design_system.foundation.BFBTheme

@Composable
fun FieldErrorRes(
    modifier: Modifier = Modifier,
    @StringRes res: Int,
    visible: Boolean,
) = FieldErrorText(modifier, stringResource(res), visible)

@Composable
fun FieldErrorText(
    modifier: Modifier = Modifier,
    text: String,
    visible: Boolean,
) = AnimatedVisibility(
    visible,
    modifier,
    fadeIn() + expandVertically(),
    fadeOut() + shrinkVertically(),
) {
    ErrorText(text = text)
    // Padding applies on every side, so the spacer is twice errorBottomSpacing tall; it sits
    // inside AnimatedVisibility and collapses with the message.
    Spacer(Modifier.padding(BFBTheme.spacing.errorBottomSpacing))
}
