package com.webank.ui.acquisition.screen.common

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bforbank.android.R
import com.webank.design_system.component.text.ErrorText
import com.webank.design_system.foundation.BFBTheme

object ComposableSingletonsDefaultConfirmPassCodeContentKt {

    /**
     * The AnimatedVisibilityScope receiver means this runs only inside scopes such as
     * AnimatedVisibility content. The link string goes in with a null onLinkClick, so no action is
     * supplied for it.
     */
    @JvmField
    val passCodeError: @Composable AnimatedVisibilityScope.() -> Unit = {
        ErrorText(
            text = stringResource(id = R.string.confirm_pass_code_screen_error), linkText = stringResource(id = R.string.confirm_pass_code_screen_error_link), onLinkClick = null, modifier = Modifier.padding(top = BFBTheme.spacing
                .errorTopSpacing)
        )
    }
}
