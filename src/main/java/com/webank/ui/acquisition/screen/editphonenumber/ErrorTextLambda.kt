/*
 * Holds one shared composable lambda that shows the phone-input error text with the theme's top
 * padding. It runs inside an animated-visibility scope, so it can be passed as an animated block's
 * content.
 */
package com.webank.ui.acquisition.screen.editphonenumber

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.design_system.component.text.ErrorText
import com.webank.design_system.foundation.BFBTheme

internal object ErrorTextLambda {
    /**
     * Held as a single val in an object, so every caller gets the same lambda instance instead of
     * building a new one.
     */
    val instance: @Composable AnimatedVisibilityScope.() -> Unit = {
        ErrorText(
            modifier = Modifier.padding(top = BFBTheme.dimens.errorTextTopPadding),
            text =
                stringResource(
                    R.string.id_verification_input_phone_screen_phone_error_content,
                )
        )
    }
}
