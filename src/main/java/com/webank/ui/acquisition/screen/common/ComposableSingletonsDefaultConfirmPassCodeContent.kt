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
     * AnimatedVisibility content. The link string goes in with a null onClickLink, so no action is
     * supplied for it.
     */
    @JvmField
    val passCodeError: @Composable AnimatedVisibilityScope.() -> Unit = {
        ErrorText(
            errorText = stringResource(id = R.string.confirm_pass_code_screen_error), link = stringResource(id = R.string.confirm_pass_code_screen_error_link), onClickLink = null, modifier = Modifier.padding(top = BFBTheme.spacing
                .errorTopPadding)
        )
    }
}
